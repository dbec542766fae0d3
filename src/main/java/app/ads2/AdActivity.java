/*
 * Shows one image ad full screen, with the screen kept on, using the launching intent's extras:
 * the image bytes, its width and height under "w" and "h", and a store link under "gpurl". The
 * image is centred on a black RelativeLayout and a small close icon sits near the top-left corner.
 * Tapping the image or the background opens the link and finishes, while tapping the close icon
 * only finishes. Each decoded drawable goes into bitmaps so onDestroy can recycle its bitmap.
 */
package app.ads2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import telvavan.image.AspectScaler;
import telvavan.image.BitmapDecoder;
import telvavan.util.AppUtils;
import telvavan.util.res.AdRes;

public class AdActivity extends Activity {
	/**
	 * Root view holding the ad image and close icon; its own click listener makes taps on empty
	 * background act as the link.
	 */
	private RelativeLayout layout;
	/**
	 * Drawables decoded in onCreate, kept so onDestroy can recycle their bitmaps.
	 */
	private ArrayList<BitmapDrawable> bitmaps = new ArrayList<BitmapDrawable>();

	protected ArrayList<View> views = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, which runs only at the end of
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int width = dm.widthPixels;
		final int height = dm.heightPixels;
		layout = new RelativeLayout(this);
		layout.setBackgroundColor(Color.BLACK);

		if (bitmaps != null) {
			bitmaps = new ArrayList<>();
		} else {
			bitmaps.clear();
		}

		// The intent must carry extras; missing "w" or "h" read as 0 and a missing "gpurl" reads
		// as null.
		Bundle bundle = this.getIntent().getExtras();
		final int imageWidth = bundle.getInt("w");
		final int imageHeight = bundle.getInt("h");
		byte[] imageBytes = bundle.getByteArray("image");
		final String gpurl = bundle.getString("gpurl");

		// The scale and offsets from this scaler are applied both to the decode size and to the
		// placement of each image view.
		AspectScaler scaler = new AspectScaler(width, height, width, height);

		int viewWidth = width;
		// Fits the image to the screen width, keeping the imageWidth:imageHeight ratio. For
		// example, width 1080 with a 600x300 image gives viewHeight 540. imageWidth and
		// imageHeight must be nonzero.
		int viewHeight = width * imageHeight / imageWidth;

		// In landscape the image is fitted to the height instead. For example, height 720 with a
		// 300x600 image gives viewWidth 360.
		if (width > height) {
			viewHeight = height;
			viewWidth = height * imageWidth / imageHeight;
		}

		// Sizing the close icon from the shorter side keeps it the same size in portrait and
		// landscape.
		int shortSide = Math.min(width, height);

		// Centres the image. For example, a 1080x1920 screen with viewHeight 540 gives x 0 and y
		// 690.
		int x = (width - viewWidth) / 2;
		int y = (height - viewHeight) / 2;

		// Decoding at the view size times scaler.scale makes the bitmap's pixel size match the
		// size it is shown at.
		BitmapDrawable drawable = new BitmapDrawable(getResources(), BitmapDecoder.decodeScaled(imageBytes,
				(int) (viewWidth * scaler.scale), (int) (viewHeight * scaler.scale)));

		if (bitmaps != null) {
			bitmaps.add(drawable);
		}
		ImageView image = AspectScaler.createImageView(this, x, y, viewWidth, viewHeight,
				drawable, layout, (int) scaler.offsetX, (int) scaler.offsetY,
				scaler.scale);

		// The close icon sits 2% of the shorter side from the top-left corner and is 7% wide and
		// tall. For example, shortSide 1080 gives offset 21 and size 75.
		final int closeX = shortSide * 2 / 100;
		final int closeY = shortSide * 2 / 100;
		final int closeWidth = shortSide * 7 / 100;
		final int closeHeight = shortSide * 7 / 100;

		BitmapDrawable closeDrawable = new BitmapDrawable(getResources(), BitmapDecoder.decodeResource(getResources(),
				AdRes.Images.closex, (int) (closeWidth * scaler.scale), (int) (closeHeight * scaler.scale)));

		if (bitmaps != null) {
			bitmaps.add(closeDrawable);
		}
		ImageView close = AspectScaler.createImageView(this, closeX, closeY, closeWidth, closeHeight,
				closeDrawable, layout, (int) scaler.offsetX, (int) scaler.offsetY,
				scaler.scale);

		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtils.openMarket(AdActivity.this, gpurl);
				finish();
			}
		});

		// The close icon has its own listener, so only taps that fall on neither view reach this
		// one.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtils.openMarket(AdActivity.this, gpurl);
				finish();
			}
		});

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		this.setContentView(layout);
	}

	@Override
	protected void onDestroy() {
		// Each bitmap is recycled in its own try, so one failure does not stop the others; the
		// list is cleared before the activity is torn down.
		int len = this.bitmaps.size();
		for (int i = 0; i < len; i++) {
			try {
				if (bitmaps.get(i) != null && bitmaps.get(i).getBitmap() != null) {
					bitmaps.get(i).getBitmap().recycle();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		bitmaps.clear();
		super.onDestroy();
	}
}
