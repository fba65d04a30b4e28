package com.velrania.spirit.coc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: one button for each of the seven tattoo categories.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	/** Set as android:onClick of btn1..btn7 in the layout. */
	public void openCategory(View v) {
		CommonResources.gettatoo = getResources().getResourceEntryName(v.getId());
		startActivity(new Intent(this, AndroidGridLayoutActivity.class));
	}
}
