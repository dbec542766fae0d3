/*
 * Downloads an ad image with connect and read timeouts, checks that it decodes to a positive size,
 * and hands the bytes and size to AdActivity in an Intent. download must succeed before launch
 * does anything. Because launch clears the flag, each successful download allows one launch.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;

import telvavan.image.BitmapDecoder;
import telvavan.image.ImageSize;
import telvavan.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * 広告画像をダウンロードし、AdActivityで表示するクラス. View化しない.
 */
public final class ImageAdLoader extends AdItem {
	private ImageSize	size;
	private byte[]	imageBytes;
	boolean loaded = false;
	
	public ImageAdLoader(Activity activity, int w, int h,
			String imageUrl, String packageName, String pardotUrl) {
		super(activity, w, h, imageUrl, packageName, pardotUrl);
	}
	/**
	 * 広告画像をダウンロードしてサイズを読み込む.
	 */
	public final void download() {
		// Reset first so an earlier success does not survive a failed retry.
		loaded = false;
		InputStream	is		= null;
		
		try {
			URLConnection	conn	= new URL(imageUrl).openConnection();
			conn.setConnectTimeout(30000);	// 30秒でタイムアウト
			conn.setReadTimeout(60000);		// 60秒でタイムアウト
			is		= conn.getInputStream();
			this.imageBytes	= AppUtils.readAll(is);
			if (imageBytes == null)	return;
			this.size		= BitmapDecoder.decodeSize(imageBytes);
			if (size == null || size.width <= 0 || size.height <= 0) {
				return;
			}
			loaded	= true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * 表示依頼があればこっち
	 */
	public final void launch() {
		if (!loaded)				return;
		if (activity == null)		return;
		// Cleared before the activity starts, so a second launch call does nothing until download
		// succeeds again.
		loaded	= false;
		
		final Intent intent	= new Intent(activity, AdActivity.class);
		// The extras carry the decoded pixel size of the image and its raw downloaded bytes, not
		// the slot size given to the constructor.
		intent.putExtra("w", size.width);
		intent.putExtra("h", size.height);
		intent.putExtra("image", imageBytes);
		// packageName and utmSource are joined with no separator into a single extra.
		intent.putExtra("gpurl", packageName + utmSource);
		activity.startActivity(intent);
	}
}
