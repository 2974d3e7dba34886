/*
 * Receives screen paths, such as "/Settings", that screens report when resumed.
 */
package com.zalderix.zebrafart;

public interface Navigator {
	void navigate(String path);
}
