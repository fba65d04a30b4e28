/*
 * Shows a picked photo with a tattoo overlay on top, and exports the composed rl_last view as a
 * JPEG file, a share or a wallpaper. Loading runs in onCreate only in edit mode. The photo comes
 * from the intent's URI, downsampled to the display width, and the overlay is picked from a
 * category adapter's drawable array by CommonResources. Each export handler re-captures rl_last
 * into tatoosavebitmap before using it. The save, folder and wallpaper handlers then show ads and
 * request a new interstitial, and onRestart reloads both ad kinds.
 */
package com.velrania.spirit.coc;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class GalleryImageActivity extends Activity {
	
	
	/**
	 * Created with this activity at construction; onCreate loads it before any click handler can
	 * call showAd.
	 */
	private StartAppAd startAppAd = new StartAppAd(GalleryImageActivity.this);
	
	
	ImageView thisActivity;

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	private InterstitialAd interstitialAd;

	
	ImageView galleryimage, save_image, folder, share, setwallpaper, suiteview;
	
	Bitmap bitmap, tatoosavebitmap;
	
	SharedPreferences preferences;

	ImageView tatooimage; 
	
	RelativeLayout rl_last;
	
	String fileName;
	
	static Boolean clickontatooview = false, clickontatooingallery = false;
	
	int currentIndex = 0;
	int presentIndex = 29;
	
	/**
	 * Set from the launching intent's data only in edit mode; both the bounds decode and the pixel
	 * decode read from it.
	 */
	private Uri imageUri;
	
	/**
	 * The file name comes from the field fileName, so callers set it first. Output is always JPEG
	 * at quality 40, taken from a fresh drawing cache of rl_last. Returns whether the file was written.
	 */
	private boolean SaveImage(String fiName, int quality, Bitmap finalBitmap) {
		
		 	// Files go under DCIM/Camera/Tattoo on external storage; mkdirs creates every missing
		 	// folder in that chain on the first save.
		 	String SCREENSHOTS_LOCATIONS = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera/Tattoo/";
		 	
		 	View view = findViewById(R.id.rl_last);
			// With the drawing cache enabled, getDrawingCache returns rl_last as currently drawn,
			// so the saved image matches what is on screen.
			view.setDrawingCacheEnabled(true);
			tatoosavebitmap = view.getDrawingCache();
		 	  try {
						 	    
						 	    File sddir = new File(SCREENSHOTS_LOCATIONS);     
						 	   
						 	    if (!sddir.exists()) {
						 	        sddir.mkdirs();
						 	    }
						 	    
						 	   ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						 	    
						 	   // After the file is written, this broadcast asks the media scanner
						 	   // to index its URI so gallery apps can list it.
						 	   Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						       
						        File f = new File(SCREENSHOTS_LOCATIONS,fileName+".jpg");
						        
						        Uri contentUri = Uri.fromFile(f);  
						        mediaScanIntent.setData(contentUri);  
						 	    
						        
						 	    f.createNewFile();   
						 	    
						 	    // Opened in append mode, but a fresh UUID name means the file
						 	    // starts empty, so the JPEG bytes form the whole file.
						 	    FileOutputStream fo = new FileOutputStream(f,true);
						 	   
						 	    // Compressing into memory first lets the file get a single write
						 	    // of the finished bytes.
						 	    tatoosavebitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
						 	    fo.write(bytes.toByteArray());
						 	   fo.close();
						        this.sendBroadcast(mediaScanIntent); 
						 	   return true;

					 	  } catch (FileNotFoundException e1) {
					 		  						e1.printStackTrace();
					 					  } catch (IOException e1) {
					 		  							e1.printStackTrace();
					 					}
		 	return false;
   }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryimageactivity);
		
		// The SDK is initialised with IDs from string resources before the first loadAd call.
		StartAppSDK.init(this,getResources().getString(R.string.DeveloperID),getResources().getString(R.string.ApplicationID), true);
		
		
		startAppAd.loadAd();
		startAppAd.showSlider(GalleryImageActivity.this);
		

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		
		
		// The emulator and one listed device are registered as test devices, so requests from them
		// get test ads.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("190454E1D2488386E526E1AE68064059")
		.build();

		interstitialAd.loadAd(adRequest);
		
		
		galleryimage = (ImageView) findViewById(R.id.galleryimage);
		
		save_image = (ImageView) findViewById(R.id.glry_save_but);
		save_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				View view = findViewById(R.id.rl_last);
				view.setDrawingCacheEnabled(true);
				
				tatoosavebitmap = view.getDrawingCache();
				// A random UUID gives each save its own file name, so a new save never lands in an
				// earlier file.
				fileName = UUID.randomUUID().toString();
				
				boolean saved = SaveImage(fileName, 50, tatoosavebitmap);	
				
				Toast.makeText(getApplicationContext(), saved ? "Image saved" : "Image not saved", Toast.LENGTH_SHORT).show();
				
				startAppAd.showAd();
				// Loading right after showing keeps an ad ready for the next tap.
				startAppAd.loadAd();
				
				
				// If no interstitial has finished loading, nothing is shown; the request below
				// starts loading the next one either way.
				if(interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
				

				AdRequest adRequest = new AdRequest.Builder()
		      	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		      	.addTestDevice("190454E1D2488386E526E1AE68064059")
		      	.build();

		      	interstitialAd.loadAd(adRequest);
				
			}
		});
		
		folder = (ImageView) findViewById(R.id.glry_img_folder);
		folder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(GalleryImageActivity.this, FolderActivity.class);
				startActivity(i);
				
				// The ads run after FolderActivity is started, so they show on top of the new
				// screen.
				startAppAd.showAd();
				startAppAd.loadAd();
				
				if(interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
				

				AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("190454E1D2488386E526E1AE68064059")
		.build();

		interstitialAd.loadAd(adRequest);
			}
		});
		
		share = (ImageView) findViewById(R.id.glry_img_share);
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				View view = findViewById(R.id.rl_last);
				view.setDrawingCacheEnabled(true);
				
				tatoosavebitmap = view.getDrawingCache();
				
		        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		        sharingIntent.setType("image/jpeg");
		        // getImageUri inserts a copy into the shared image store on every share; if that
		        // insert fails, the stream extra is null.
		        sharingIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(GalleryImageActivity.this.getApplicationContext(), tatoosavebitmap));
		        startActivity(Intent.createChooser(sharingIntent, "Share image using"));
			
			}
		});
		
		setwallpaper = (ImageView) findViewById(R.id.glry_setwallpaper);
		setwallpaper.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				View view = findViewById(R.id.rl_last);
				view.setDrawingCacheEnabled(true);
				
				tatoosavebitmap = view.getDrawingCache();

				WallpaperManager wallpaperManager = WallpaperManager.getInstance(GalleryImageActivity.this);
		        	try {
					// An IOException here is only logged, and the success toast is skipped.
					wallpaperManager.setBitmap(tatoosavebitmap);
					Toast.makeText(GalleryImageActivity.this.getApplicationContext(), "Set as Wallpaper", Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					e.printStackTrace();
				}
		        
		        
		        
		        startAppAd.showAd();
		        startAppAd.loadAd();
		      	
		        
		        if(interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
				
		     
		        AdRequest adRequest = new AdRequest.Builder()
		      	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		      	.addTestDevice("190454E1D2488386E526E1AE68064059")
		      	.build();

		      	interstitialAd.loadAd(adRequest);
			}
		});
	

		
		
		Bundle bundle = getIntent().getExtras();

		// Unless the extras contain EditMode, nothing is decoded and the overlay gets no touch
		// listener.
		if (bundle!= null) {
			if (bundle.get("EditMode")!=null) {
				
				imageUri = getIntent().getData();		
						
				
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				
				try {
					
					// Bounds-only decode to read the source width
					BitmapFactory.decodeFile(getRealPathFromURI(imageUri), options);
					
					Display display = this.getWindowManager().getDefaultDisplay(); 	
					// Integer division happens before rounding. For example, a 3000 px wide image
					// on a 1080 px display gives 3000/1080 = 2, so it decodes at half size. An
					// image narrower than the display gives 0, which the next check raises to 1.
					options.inSampleSize = Math.round(options.outWidth / display.getWidth());
	            
					if (options.inSampleSize <= 1) {
			                options.inSampleSize = 1;
			            }
	            
			        options.inJustDecodeBounds = false;
				    
					// This full decode reads the URI stream with the computed sample size;
					// inJustDecodeBounds must be false by now, or no pixels are returned.
					InputStream in = getContentResolver().openInputStream(imageUri);
					bitmap = BitmapFactory.decodeStream(in, 
			        		null, options);
					in.close();
					
				    galleryimage.setBackgroundDrawable(new BitmapDrawable(bitmap));
				    
				    tatooimage = (ImageView) findViewById(R.id.tatooimage);
				    
				    
				    		
				   		  	// gettatoo names the category (btn1 to btn7), and gettatooId indexes
				   		  	// that category's array. An id at or past the array's length throws
				   		  	// ArrayIndexOutOfBoundsException, which the IOException catch does not
				   		  	// handle.
				   		  	String btn = CommonResources.gettatoo;
				   		  	
							ImageAdapter1 category1 = new ImageAdapter1(this);
							ImageAdapter2 category2 = new ImageAdapter2(this);
							ImageAdapter3 category3 = new ImageAdapter3(this);
							ImageAdapter4 category4 = new ImageAdapter4(this);
							ImageAdapter5 category5 = new ImageAdapter5(this);
							ImageAdapter6 category6 = new ImageAdapter6(this);
							ImageAdapter7 category7 = new ImageAdapter7(this);
				    		
							// TouchWithRotate handles the gestures that move the overlay over the
							// photo.
							tatooimage.setOnTouchListener(new TouchWithRotate());
				   		  
				   		    preferences = getApplicationContext().getSharedPreferences("MyIntPrefs", MODE_PRIVATE);
				            int stl_tatooId = bundle.getInt("tatoo_id");
				            
				            preferences.getString("category_btn1", "a");
				            preferences.getString("category_btn2", "b");
				            preferences.getString("category_btn3", "c");
				            preferences.getString("category_btn4", "d");
				            preferences.getString("category_btn5", "e");
				            
				            
				            if(btn.equalsIgnoreCase("btn1"))
				    		{
				            	// Besides showing the overlay, btn1 replaces the bitmap field,
				            	// which until now held the decoded photo; the background keeps the
				            	// drawable already made from it.
				            	tatooimage.setImageBitmap(BitmapFactory.decodeResource(getResources(), category1.mThumbIds1[CommonResources.gettatooId]));
				            	bitmap = BitmapFactory.decodeResource(getResources(), category1.mThumbIds1[CommonResources.gettatooId]);
				    		}
				    		
				    		if(btn.equalsIgnoreCase("btn2"))
				    		{
				    			tatooimage.setImageBitmap(BitmapFactory.decodeResource(getResources(), category2.mThumbIds2[CommonResources.gettatooId]));
				    			// Only btn2 also stores the chosen overlay in
				    			// CameraPreviewActivity's static bitmap field.
				    			CameraPreviewActivity.bitmap = BitmapFactory.decodeResource(getResources(), category2.mThumbIds2[CommonResources.gettatooId]);
				    		}
				    		
				    		if(btn.equalsIgnoreCase("btn3"))
				    		{
				    			tatooimage.setImageBitmap(BitmapFactory.decodeResource(getResources(), category3.mThumbIds3[CommonResources.gettatooId]));
				    		}
				    		
				    		if(btn.equalsIgnoreCase("btn4"))
				    		{
				    			tatooimage.setImageBitmap(BitmapFactory.decodeResource(getResources(), category4.mThumbIds4[CommonResources.gettatooId]));
				    		}
					
				    		if(btn.equalsIgnoreCase("btn5"))
				    		{
				    			tatooimage.setImageBitmap(BitmapFactory.decodeResource(getResources(), category5.mThumbIds5[CommonResources.gettatooId]));
				    		}
				    		if(btn.equalsIgnoreCase("btn6"))
				    		{
				    			tatooimage.setImageBitmap(BitmapFactory.decodeResource(getResources(), category6.mThumbIds6[CommonResources.gettatooId]));
				    		}
				    		if(btn.equalsIgnoreCase("btn7"))
				    		{
				    			tatooimage.setImageBitmap(BitmapFactory.decodeResource(getResources(), category7.mThumbIds7[CommonResources.gettatooId]));
				    		}
				} catch (IOException e) {
					e.printStackTrace();
					// Reached when the URI stream cannot be opened or closed; the screen stays
					// without the photo.
					Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public  Uri getImageUri(Context inContext, Bitmap inImage) {
	    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	    // insertImage writes the bitmap into the shared image store titled "Title" and returns its
	    // content URI as a string, or null on failure, which maps to a null Uri.
	    String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
	    return path == null ? null : Uri.parse(path);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	
	/**
	 * Returns the literal text "null" when the provider has no cursor, no row or no DATA column.
	 */
	private String getRealPathFromURI(Uri contentURI) {
	    Cursor cursor = getContentResolver().query(contentURI, null, null, null, null); 
	    if (cursor == null) {
	      return "null";
	    }
	    // The first row's DATA column holds a file path for media-store URIs; if the provider has
	    // no such column, its index is -1.
	    cursor.moveToFirst(); 
	    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
	    String path;
	    if(idx == -1 || cursor.getCount() == 0)
	    {
	      path = "null";
	    }
	    else
	    {
	      path = cursor.getString(idx);
	    }
	    cursor.close();
	    return path; 
	}

	@Override
    public void onBackPressed() { 
		
        // Both ads are offered before leaving. The activity then finishes and starts a new
        // CameraPreviewActivity, so back leads to the camera preview.
        startAppAd.showAd();
        if(interstitialAd.isLoaded()){
    		interstitialAd.show();
    	}
        finish();
        startActivity(new Intent(GalleryImageActivity.this, CameraPreviewActivity.class));
	     
	    super.onBackPressed();
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onRestart() {
		// Both ads are reloaded when the user comes back, for example from FolderActivity or the
		// share chooser, so the next tap has ads ready.
		startAppAd.loadAd();
		
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("190454E1D2488386E526E1AE68064059")
		.build();

		interstitialAd.loadAd(adRequest);

	    super.onRestart();
	}
	

}
