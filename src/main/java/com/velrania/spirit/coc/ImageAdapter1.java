package com.velrania.spirit.coc;

import android.content.Context;

/**
 * Grid adapter for tattoo category 1: the cells of ImageAdapter7 over this category's tattoos.
 */
public class ImageAdapter1 extends ImageAdapter7 {
	public Integer[] mThumbIds1 = {
			R.drawable.cat1_1,
			R.drawable.cat1_2,
	};
	public ImageAdapter1(Context c) {
		super(c);
		mThumbIds7 = mThumbIds1;
	}
}
