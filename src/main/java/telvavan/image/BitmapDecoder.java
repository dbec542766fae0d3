/*
 * Decodes image bytes into Bitmaps for display by first reading only the header to choose a
 * power-of-two subsampling factor, then decoding the pixels. It can also read only the dimensions
 * when no pixels are needed. decodeScaled resizes the subsampled bitmap to exactly w x h, ignoring
 * aspect ratio, and frees the intermediate.
 */
package telvavan.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import telvavan.util.AppUtils;

public final class BitmapDecoder {
	/**
	 * Doubles the factor while both halved sides, divided by it, still exceed the request, so the
	 * sampled image stays at least the requested size. Example: 2000x1000 for 300x300 gives halves
	 * 1000x500; at factor 2, 250 is not above 300, so it returns 2 and samples 1000x500.
	 */
	private static int calculateSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
	public static Bitmap decodeScaled(byte[] src, int w, int h) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds	= true;
		BitmapFactory.decodeByteArray(src, 0, src.length, options);
		options.inSampleSize	= calculateSampleSize(options, w, h);
		options.inJustDecodeBounds	= false;
		// ImageDataからインスタンスを生成
		final Bitmap srcImage	=
				BitmapFactory.decodeByteArray(src, 0, src.length, options);
		// これ以上画像サイズは圧縮しないので、あとは拡大縮小処理をして終わり
		// Bytes that do not decode leave srcImage null, and the result is null too.
		final Bitmap result	= srcImage == null ? null : Bitmap.createScaledBitmap(srcImage, w, h, false);
		// 代入したインスタンスが元と違うなら元を解放する
		if ((srcImage != null) && (srcImage != result) && !srcImage.isRecycled()) {
			srcImage.recycle();
		}
		return result;
	}
	public static ImageSize decodeSize(byte[] bytes) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds	= true;
		// Only outWidth and outHeight are filled and no pixels are allocated; callers treat a
		// non-positive side as a failed decode.
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		return new ImageSize(options.outWidth, options.outHeight);
	}
	public static Bitmap decodeResource(Resources res, int id,
			int width, int height) {
		Bitmap result	= null;
		try {
			byte[]	srcBytes = AppUtils.readAll(res.openRawResource(id));
			// A negative width decodes at natural size; otherwise the image is sampled and scaled
			// to width x height. Any failure, including a failed resource read, is logged and
			// gives null.
			if (width < 0) {
				result	= BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.length, null);
			} else {
				result	= decodeScaled(srcBytes, width, height);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
