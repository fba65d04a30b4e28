package com.velrania.spirit.coc;

import android.content.Context;

/**
 * Grid adapter for tattoo category 3: the cells of ImageAdapter7 over this category's tattoos.
 */
public class ImageAdapter3 extends ImageAdapter7 {
	public Integer[] mThumbIds3 = {
			R.drawable.cat3_1,
			R.drawable.cat3_2,
	};
	public ImageAdapter3(Context c) {
		super(c);
		mThumbIds7 = mThumbIds3;
	}
}
