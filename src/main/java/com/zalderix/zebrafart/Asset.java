/*
 * Maps each asset constant to the string used to look it up, for example BUTT_LADY returns
 * "butt_zebra" from getAssetName.
 */
package com.zalderix.zebrafart;

public enum Asset {
	BTN_DEFAULT_NORMAL_DISABLE("btn_default_normal_disable"),
	BTN_DEFAULT_NORMAL_DISABLE_FOCUSED("btn_default_normal_disable_focused"),
	BUTT_LADY("butt_zebra"),
	CLOUD("cloud");

	private String assetName;

	Asset(String assetName) {
		this.assetName = assetName;
	}

	public String getAssetName() {
		return assetName;
	}
}
