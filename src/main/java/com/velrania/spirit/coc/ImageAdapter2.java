package com.velrania.spirit.coc;

import android.content.Context;

/**
 * Grid adapter for tattoo category 2: the cells of ImageAdapter7 over this category's tattoos.
 */
public class ImageAdapter2 extends ImageAdapter7 {
	public Integer[] mThumbIds2 = {
			R.drawable.cat2_1,
			R.drawable.cat2_2,
	};
	public ImageAdapter2(Context c) {
		super(c);
		mThumbIds7 = mThumbIds2;
	}
}
