/*
 * Lists the fifteen fart sound files; getPath prefixes the folder, so FART_03 gives
 * "sounds/fart03.mp3". MainGame loads them in this order.
 */
package com.zalderix.zebrafart;

public enum FartSound {
	 FART_01("fart01.mp3"),
	 FART_02("fart02.mp3"),
	 FART_03("fart03.mp3"),
	 FART_04("fart04.mp3"),
	 FART_05("fart05.mp3"),
	 FART_06("fart06.mp3"),
	 FART_07("fart07.mp3"),
	 FART_08("fart08.mp3"),
	 FART_09("fart09.mp3"),
	 FART_10("fart10.mp3"),
	 FART_11("fart11.mp3"),
	 FART_12("fart12.mp3"),
	 FART_13("fart13.mp3"),
	 FART_14("fart14.mp3"),
	 FART_15("fart15.mp3");
	 
	 private String file;
	 
	 FartSound(String file) {
		this.file = file;
	}
	 
	 public String getPath() {
		 return "sounds/" + file;
	 }
}
