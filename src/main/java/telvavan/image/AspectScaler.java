package telvavan.image;

import android.app.Activity;

public final class AspectScaler {
	public float	scale;
	public float	offsetX = 0, offsetY = 0;
	private float	srcWidth, srcHeight;
	private float	srcRatio, dstRatio;
	private float	dstWidth, dstHeight;
	private float	scaledWidth, scaledHeight;
	
	/**
	 * Fits the w1 x h1 source inside w2 x h2 while keeping its aspect ratio, and centres it on the
	 * leftover axis. Example: 100x50 into 200x200 gives dstRatio 1 < srcRatio 2, scale 2, a
	 * 200x100 result and offsetY 50.
	 */
	public AspectScaler(float w1, float h1, float w2, float h2) {
		srcWidth	= w1;	srcHeight	= h1;
		dstWidth	= w2;	dstHeight	= h2;
		srcRatio	= srcWidth	/ srcHeight;
		dstRatio	= dstWidth	/ dstHeight;
		// The destination is wider than the source, so height limits the scale and the margins go
		// left and right.
		if (dstRatio	> srcRatio) {
			scale	= dstHeight	/ srcHeight;
			offsetX	= (w2 - srcWidth	* scale)	/ 2;
		} else if (dstRatio < srcRatio) {
			scale	= dstWidth	/ srcWidth;
			offsetY	= (h2 - srcHeight	* scale)	/ 2;
		} else {
			// Equal ratios, so both offsets stay 0.
			scale	= w2 / w1;
		}
		scaledWidth		= srcWidth	* scale;
		scaledHeight	= srcHeight	* scale;
	}
	/**
	 * 
	 * @param activity 親になるActivity
	 * @param imageX 表示位置X
	 * @param imageY 表示位置Y
	 * @param size_w　描画サイズ
	 * @param size_h
	 * @param image　描画画像
	 * @param layout
	 * @param offsetX ViewContainerを途中に挟んでいる時のオフセット
	 * @param offsetY
	 * @param scaleFactor = 画面解像度把握比率
	 * @return ImageView result
	 */
	public final static android.widget.ImageView	createImageView(
			Activity activity,
			int imageX,
			int imageY,
			int size_w,
			int size_h,
			android.graphics.drawable.BitmapDrawable image,
			android.widget.RelativeLayout layout,
			int offsetX,
			int offsetY,
			float scaleFactor) {
		android.widget.ImageView result	= new android.widget.ImageView(activity);
		result.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
		android.widget.RelativeLayout.LayoutParams lp	=
				new android.widget.RelativeLayout.LayoutParams(
					(int)(size_w * scaleFactor),
					(int)(size_h * scaleFactor));
		// Position and size are multiplied by scaleFactor, but offsetX and offsetY are added
		// unscaled after the cast.
		lp.leftMargin = (int) (imageX * scaleFactor) + offsetX;
		lp.topMargin = (int) (imageY * scaleFactor) + offsetY;
		result.setImageDrawable(image);
		// With a null layout, the view is returned unattached.
		if (layout != null)	layout.addView(result, lp);
		return	result;
	}
}
