/*
 * Lists the files under DCIM/Camera/Tattoo on external storage and stacks one ImageView per file,
 * each showing that file decoded as a bitmap.
 */
package com.velrania.spirit.coc;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Shows the images that the editor saved in DCIM/Camera/Tattoo.
 */
public class FolderActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folder);

		LinearLayout images = (LinearLayout) findViewById(R.id.folder_images);
		File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/Tattoo").listFiles();
		// listFiles gives null when the folder does not exist yet, as before the first save, and
		// the list then stays empty.
		if (files != null) {
			for (File f : files) {
				ImageView imageView = new ImageView(this);
				imageView.setImageBitmap(BitmapFactory.decodeFile(f.getPath()));
				images.addView(imageView);
			}
		}
	}
}
