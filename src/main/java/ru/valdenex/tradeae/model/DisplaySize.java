package ru.valdenex.tradeae.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Display width and height in pixels, saved by the activities and read by the bottom sheets and
 * charts. Both are 0 until saved.
 */
@Getter
@Setter
public class DisplaySize {

	private int width;

	private int height;

	private static class DisplaySizeHelper {
		public static final DisplaySize INSTANCE = new DisplaySize();
	}

	public static DisplaySize getInstance() {
		return DisplaySizeHelper.INSTANCE;
	}

}
