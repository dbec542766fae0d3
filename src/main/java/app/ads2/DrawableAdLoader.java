/*
 * Downloads an ad banner image from imageUrl into memory and checks that the bytes decode to a
 * positive width and height, recording success in loaded. The constructor builds an AspectScaler
 * whose source and destination are both the slot size w x h, so for positive sizes it gets scale 1
 * and no offsets.
 */
package app.ads2;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import telvavan.image.AspectScaler;
import telvavan.image.BitmapDecoder;
import telvavan.image.ImageSize;
import telvavan.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

// 広告バナー画像を読み込むクラス
public final class DrawableAdLoader extends AdItem {
	private static final ArrayList<BitmapDrawable> drawableCache = 
			new ArrayList<BitmapDrawable>();
	private ImageSize	size;
	private byte[]		imageBytes;
	private boolean		loaded = false;
	private ImageView	imageView = null;
	private AspectScaler scaler;

	/*
	 *  activity :	baseActivity
	 *  w,h : 広告枠のサイズ
	 *  imageUrl : 広告画像のURL
	 * */
	public DrawableAdLoader(Activity activity, int w, int h,
			String imageUrl, String packageName, String pardotUrl) {
		super(activity, w, h, imageUrl, packageName, pardotUrl);
		this.scaler = new AspectScaler(w, h, w, h);
	}
	// 広告画像をダウンロードしてサイズを読み込む
	public final void load() {
		// Cleared first so a failed or repeated call leaves loaded false until a new image passes
		// both checks.
		loaded = false;
		
		InputStream	is = null;
		
		try {
			is = new URL(imageUrl).openStream();
			this.imageBytes = AppUtils.readAll(is);
			if (imageBytes == null)				return;
			this.size = BitmapDecoder.decodeSize(imageBytes);
			// A non-positive side means the bytes did not decode as an image, so loaded stays
			// false.
			if (size == null || size.width <= 0 || size.height <= 0)	return;
			loaded = true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on the early returns as well, so the stream is closed on every path.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
