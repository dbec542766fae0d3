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

/**
 * Full-screen ad built from the intent extras "w", "h", "image" and "gpurl". Tapping the image or
 * the background opens the market; the close icon only finishes.
 */
public class AdActivity extends Activity {
	private RelativeLayout layout;
	private ArrayList<BitmapDrawable> bitmaps = new ArrayList<BitmapDrawable>();

	protected ArrayList<View> views = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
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

		Bundle bundle = this.getIntent().getExtras();
		final int iw = bundle.getInt("w");
		final int ih = bundle.getInt("h");
		byte[] ibytes = bundle.getByteArray("image");
		final String gpurl = bundle.getString("gpurl");

		AspectScaler scaler = new AspectScaler(width, height, width, height);

		int imgw = width;
		// Fits the image to the screen width, keeping the iw:ih ratio. For example, width 1080
		// with a 600x300 image gives imgh 540. iw and ih must be nonzero.
		int imgh = width * ih / iw;

		// In landscape the image is fitted to the height instead. For example, height 720 with a
		// 300x600 image gives imgw 360.
		if (width > height) {
			imgh = height;
			imgw = height * iw / ih;
		}

		int minlen = Math.min(width, height);

		// Centres the image. The offsets are negative when the image is larger than the screen.
		int x = (width - imgw) / 2;
		int y = (height - imgh) / 2;

		// Decodes at the scaled size, so the bitmap matches the pixels actually drawn.
		BitmapDrawable drawable = new BitmapDrawable(getResources(), BitmapDecoder.decodeScaled(ibytes,
				(int) (imgw * scaler.scale), (int) (imgh * scaler.scale)));

		if (bitmaps != null) {
			bitmaps.add(drawable);
		}
		ImageView image = AspectScaler.createImageView(this, x, y, imgw, imgh,
				drawable, layout, (int) scaler.offsetX, (int) scaler.offsetY,
				scaler.scale);

		// The close icon sits 2% of the shorter side from the top-left corner and is 7% wide and
		// tall. For example, minlen 1080 gives offset 21 and size 75.
		final int sx = minlen * 2 / 100;
		final int sy = minlen * 2 / 100;
		final int sw = minlen * 7 / 100;
		final int sh = minlen * 7 / 100;

		BitmapDrawable drawable2 = new BitmapDrawable(getResources(), BitmapDecoder.decodeResource(getResources(),
				AdRes.Images.closex, (int) (sw * scaler.scale), (int) (sh * scaler.scale)));

		if (bitmaps != null) {
			bitmaps.add(drawable2);
		}
		ImageView close = AspectScaler.createImageView(this, sx, sy, sw, sh,
				drawable2, layout, (int) scaler.offsetX, (int) scaler.offsetY,
				scaler.scale);

		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtils.openMarket(AdActivity.this, gpurl);
				finish();
			}
		});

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
		// Each recycle is caught on its own, so one failure does not stop the remaining bitmaps
		// from being released.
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
