package com.velrania.spirit.coc;

import android.content.Context;

/**
 * Grid adapter for tattoo category 6: the cells of ImageAdapter7 over this category's tattoos.
 */
public class ImageAdapter6 extends ImageAdapter7 {
	public Integer[] mThumbIds6 = {
			R.drawable.cat6_1,
			R.drawable.cat6_2,
	};
	public ImageAdapter6(Context c) {
		super(c);
		mThumbIds7 = mThumbIds6;
	}
}
