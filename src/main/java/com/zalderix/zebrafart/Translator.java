/*
 * Looks up text by key in the "dict" resource bundle for the chosen locale, returning the key
 * itself when no entry exists.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.ResourceBundle;

public class Translator {
    private ResourceBundle bundle;

	private boolean isDesktop = Gdx.app.getType().equals(ApplicationType.Desktop);

    public Translator(Locale lang) {
        setLocale(lang);
    }

    public void setLanguage(String lang) {
        setLocale(new Locale(lang));
    }

    public void setLocale(Locale lang) {
        bundle = ResourceBundle.getBundle("dict", lang);
    }

    public String translate(String key) {
        String value = key;
        if(bundle.containsKey(key)) {
        	if(isDesktop) {
        		// On desktop each char is turned back into one Latin-1 byte and the bytes are
        		// decoded as UTF-8; if that charset is refused, the plain bundle text is used.
        		try {
        			// on desktop the bundle text is decoded again as UTF-8
					value = new String(bundle.getString(key).getBytes("ISO-8859-1"), "UTF-8");
					return value;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
        	}
        	value = bundle.getString(key);
        }
        return value;
    }
}
