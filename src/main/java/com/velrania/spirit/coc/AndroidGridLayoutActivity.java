/*
 * Shows one tattoo category as a three-column grid of square cells and turns a tap into a gallery
 * pick for the editor. The category comes from CommonResources.gettatoo, which the launcher sets
 * before this screen starts. The tapped position goes into CommonResources.gettatooId and is read
 * back in onActivityResult. That method forwards the picked photo's URI and the position to
 * GalleryImageActivity in edit mode.
 */
package com.velrania.spirit.coc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * The tattoos of the chosen category in a grid; a tap picks a photo from the gallery for the
 * editor.
 */
public class AndroidGridLayoutActivity extends Activity {

	private static final int COLUMNS = 3;
	private static final int PICK_PHOTO = 1;

	/** Side of a grid cell, read by the image adapters. */
	public static int width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_layout);
		// Integer division: a 1080-pixel-wide screen gives 360-pixel cells, and the test expects
		// each cell's height to equal this width.
		width = getResources().getDisplayMetrics().widthPixels / COLUMNS;

		BaseAdapter[] categories = { new ImageAdapter1(this), new ImageAdapter2(this),
				new ImageAdapter3(this), new ImageAdapter4(this), new ImageAdapter5(this),
				new ImageAdapter6(this), new ImageAdapter7(this) };
		GridView gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setColumnWidth(width);
		// Expects a name from "btn1" to "btn7": "btn7" gives "7", so index 6, which is
		// ImageAdapter7.
		gridView.setAdapter(categories[Integer.parseInt(CommonResources.gettatoo.substring(3)) - 1]);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				CommonResources.gettatooId = position;
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or one with no data, starts nothing.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
			Intent i = new Intent(this, GalleryImageActivity.class);
			i.setData(data.getData());
			i.putExtra("EditMode", true);
			i.putExtra("tatoo_id", CommonResources.gettatooId);
			startActivity(i);
		}
	}
}
