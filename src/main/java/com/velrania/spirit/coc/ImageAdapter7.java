/*
 * Feeds the seventh tattoo category to a grid: each position becomes a centre-cropped square
 * ImageView sized by AndroidGridLayoutActivity.width. GalleryImageActivity also reads mThumbIds7
 * directly to pick an overlay by index.
 */
package com.velrania.spirit.coc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter7 extends BaseAdapter {
    private Context mContext7;
	public ImageAdapter7(Context c) {
        mContext7 = c;
    }
    public int getCount() {
        return mThumbIds7.length;
    }
    public Object getItem(int position) {

		return mThumbIds7[position];
    }

    public long getItemId(int position) {
		// Every item reports id 0, so callers must tell items apart by position.
		return 0;
	}

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is created on every call, and convertView is never reused.
        ImageView imageView = new ImageView(mContext7);
        imageView.setImageResource(mThumbIds7[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(AndroidGridLayoutActivity.width, AndroidGridLayoutActivity.width));
        
        return imageView;
    }
    // references to our images
    public Integer[] mThumbIds7 = {
    		R.drawable.sk1, 
    		R.drawable.sk2, 
    		R.drawable.sk3, 
    		R.drawable.sk4, 
    		R.drawable.sk5, 
    		R.drawable.sk6, 
    		R.drawable.sk7,
    		R.drawable.sk8,
    };
}
