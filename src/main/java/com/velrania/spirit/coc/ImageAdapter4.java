package com.velrania.spirit.coc;

import android.content.Context;

/**
 * Grid adapter for tattoo category 4: the cells of ImageAdapter7 over this category's tattoos.
 */
public class ImageAdapter4 extends ImageAdapter7 {
	public Integer[] mThumbIds4 = {
			R.drawable.cat4_1,
			R.drawable.cat4_2,
	};
	public ImageAdapter4(Context c) {
		super(c);
		mThumbIds7 = mThumbIds4;
	}
}
