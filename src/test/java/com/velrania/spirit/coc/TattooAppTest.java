/*
 * Runs the app's screens end to end under Robolectric: launcher to category grid to gallery pick
 * to editor. It then covers the editor's touch handling, save, share, wallpaper, the
 * back-to-camera path and the saved-images folder. Before each test the content resolver serves
 * PHOTO as a one-row cursor plus an image stream.
 */
package com.velrania.spirit.coc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TattooAppTest {

	private static final Uri PHOTO = Uri.parse("content://gallery/photo");

	/** The gallery is the host here: it serves one photo, 120 pixels wide, with no file path. */
	@Before
	public void galleryServesPhoto() throws Exception {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		shadowOf(resolver).setCursor(PHOTO, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public int getColumnIndex(String column) {
				// Every column is reported missing, so the photo can only be read through the
				// stream registered below.
				return -1;
			}

			@Override
			public void close() {
			}
		});
		shadowOf(resolver).registerInputStream(PHOTO, new FileInputStream("src/main/res/drawable/share.png"));
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() drives the activity through create, start and resume, so its views and listeners
		// are ready.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static GalleryImageActivity editor(String category, int position) {
		// Sets the shared choice the way the launcher and grid would; the editor reads it, so
		// ("btn2", 1) makes it show cat2_2, as the back-button test checks.
		CommonResources.gettatoo = category;
		CommonResources.gettatooId = position;
		return open(GalleryImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), GalleryImageActivity.class)
				.setData(PHOTO).putExtra("EditMode", true).putExtra("tatoo_id", position));
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void launcherCategoryGridAndPickedPhotoOpenTheEditor() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// All seven category buttons share btn1's parent.
		assertEquals(7, ((ViewGroup) main.findViewById(R.id.btn1).getParent()).getChildCount());
		main.findViewById(R.id.btn7).performClick();
		assertEquals("btn7", CommonResources.gettatoo);

		AndroidGridLayoutActivity grid = open(AndroidGridLayoutActivity.class, shadowOf(main).getNextStartedActivity());
		GridView cells = grid.findViewById(R.id.grid_view);
		// Category 7's grid holds eight cells, each a square whose height is the static width.
		assertEquals(8, cells.getAdapter().getCount());
		assertTrue(AndroidGridLayoutActivity.width > 0);
		assertEquals(AndroidGridLayoutActivity.width, cells.getAdapter().getView(0, null, cells).getLayoutParams().height);

		// Taps position 2 with no cell view; the listener uses only the position.
		cells.performItemClick(null, 2, 0);
		assertEquals(2, CommonResources.gettatooId);
		ShadowActivity shadowGrid = shadowOf(grid);
		Intent pick = shadowGrid.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A cancelled result must start nothing; only the OK result with a URI leads to the
		// editor.
		shadowGrid.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowGrid.getNextStartedActivity());
		shadowGrid.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PHOTO));
		Intent edit = shadowGrid.getNextStartedActivity();
		assertEquals(2, edit.getIntExtra("tatoo_id", -1));

		GalleryImageActivity editor = open(GalleryImageActivity.class, edit);
		assertEquals(R.drawable.sk3, shadowOf(shown(editor.findViewById(R.id.tatooimage))).getCreatedFromResId());
		// The gallery photo becomes the editor's background at its own 120-pixel width.
		assertEquals(120, ((BitmapDrawable) editor.findViewById(R.id.galleryimage).getBackground()).getBitmap().getWidth());
	}

	@Test
	public void oneFingerDragsTheTattooAndTwoTurnIt() {
		View tattoo = editor("btn1", 1).findViewById(R.id.tatooimage);
		float x = tattoo.getX(), y = tattoo.getY();
		tattoo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Raw and event coordinates coincide here. DOWN at (10, 10) stores dx = x - 10, and MOVE
		// to (40, 30) sets X to 40 + x - 10, which is x + 30. Y moves by 20 the same way.
		tattoo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
		assertEquals(x + 30, tattoo.getX(), 0.01);
		assertEquals(y + 20, tattoo.getY(), 0.01);

		tattoo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN, 100, 0));
		// With the first finger at the origin, the second at (100, 0) reads 0 degrees on
		// POINTER_DOWN. Moved to (0, 100), it reads atan2(100, 0) = 90, so the rotation goes from
		// 0 to 90.
		tattoo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 100));
		assertEquals(90, tattoo.getRotation(), 0.01);
		// The view now turned, fingers that stay put read 90 degrees less in its frame.
		tattoo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100, 0));
		assertEquals(90, tattoo.getRotation(), 0.01);
	}

	/** The first finger at the view's origin, the second at (x, y). */
	private static MotionEvent twoFingers(int action, float x, float y) {
		MotionEvent.PointerProperties[] fingers = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		// Distinct pointer ids 0 and 1; both coordinates start at (0, 0), so only the second
		// finger is placed.
		fingers[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[1].x = x;
		at[1].y = y;
		// Time 0, meta and button state 0, precision 1 on both axes, and device, edge flags,
		// source and flags all 0.
		return MotionEvent.obtain(0, 0, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void saveWritesTheComposedJpegThatTheFolderShowsAndRunsTheAds() throws Exception {
		GalleryImageActivity editor = editor("btn7", 2);
		editor.findViewById(R.id.glry_save_but).performClick();
		assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/Tattoo").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		byte[] bytes = Files.readAllBytes(saved[0].toPath());
		// Exactly one file is written, and it is a JPEG: its first two bytes are the
		// start-of-image marker FF D8.
		assertEquals((byte) 0xFF, bytes[0]);
		assertEquals((byte) 0xD8, bytes[1]);
		// Saving also shows one interstitial and one StartApp ad, checked through their log lines.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.equals("show")));
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.equals("showAd")));

		// The folder button opens FolderActivity, which shows the one saved file.
		editor.findViewById(R.id.glry_img_folder).performClick();
		FolderActivity folder = open(FolderActivity.class, shadowOf(editor).getNextStartedActivity());
		assertEquals(1, ((ViewGroup) folder.findViewById(R.id.folder_images)).getChildCount());
	}

	@Test
	public void shareSendsAndWallpaperSetsTheComposedImage() {
		GalleryImageActivity editor = editor("btn7", 0);
		editor.findViewById(R.id.glry_img_share).performClick();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, which must carry the composed image as its stream.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Setting the wallpaper shows a toast and leaves a bitmap on the system wallpaper.
		editor.findViewById(R.id.glry_setwallpaper).performClick();
		assertEquals("Set as Wallpaper", ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf(WallpaperManager.getInstance(editor)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void withoutEditModeOrSavesTheScreensStayEmpty() {
		// An intent with no EditMode and no data: neither the tattoo nor the photo is shown.
		GalleryImageActivity editor = open(GalleryImageActivity.class, new Intent());
		assertNull(((ImageView) editor.findViewById(R.id.tatooimage)).getDrawable());
		assertNull(editor.findViewById(R.id.galleryimage).getBackground());
		// No save has run in this test, so the folder has nothing to list.
		FolderActivity folder = Robolectric.setupActivity(FolderActivity.class);
		assertEquals(0, ((ViewGroup) folder.findViewById(R.id.folder_images)).getChildCount());
	}

	@Test
	public void backOpensTheCameraPreviewWithTheTattooOverIt() {
		GalleryImageActivity editor = editor("btn2", 1);
		// Back finishes the editor and starts the camera preview, with the chosen tattoo, cat2_2,
		// in CameraPreviewActivity.bitmap.
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
		CameraPreviewActivity preview = open(CameraPreviewActivity.class, shadowOf(editor).getNextStartedActivity());
		assertEquals(R.drawable.cat2_2, shadowOf(CameraPreviewActivity.bitmap).getCreatedFromResId());
		assertSame(CameraPreviewActivity.bitmap, shown(preview.findViewById(R.id.camera_tatoo)));

		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) preview.findViewById(R.id.camera_surface)).getFakeSurfaceHolder();
		// The test fires surfaceCreated on each callback the preview registered, which opens the
		// camera and starts its preview.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// The camera field is private, so it is read by reflection.
		Camera camera = ReflectionHelpers.getField(preview, "camera");
		assertTrue(shadowOf(camera).isPreviewing());
	}
}
