package com.velrania.spirit.coc;

import android.content.Context;

/**
 * Grid adapter for tattoo category 5: the cells of ImageAdapter7 over this category's tattoos.
 */
public class ImageAdapter5 extends ImageAdapter7 {
	public Integer[] mThumbIds5 = {
			R.drawable.cat5_1,
			R.drawable.cat5_2,
	};
	public ImageAdapter5(Context c) {
		super(c);
		mThumbIds7 = mThumbIds5;
	}
}
