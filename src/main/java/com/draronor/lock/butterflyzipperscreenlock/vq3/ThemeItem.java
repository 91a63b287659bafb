package com.draronor.lock.butterflyzipperscreenlock.vq3;

/**
 * One background choice: its name and its drawable resource id.
 */
public class ThemeItem {
	private String name;
	private int drawable;

	public ThemeItem(String name, int drawable) {
		this.name = name;
		this.drawable = drawable;
	}

	public int getDrawable() {
		return drawable;
	}
}
