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
	 * Fits the srcWidth x srcHeight source inside dstWidth x dstHeight while keeping its aspect
	 * ratio, and centres it on the leftover axis. Example: 100x50 into 200x200 gives dstRatio 1 <
	 * srcRatio 2, scale 2, a 200x100 result and offsetY 50.
	 */
	public AspectScaler(float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
		this.srcWidth	= srcWidth;	this.srcHeight	= srcHeight;
		this.dstWidth	= dstWidth;	this.dstHeight	= dstHeight;
		srcRatio	= srcWidth	/ srcHeight;
		dstRatio	= dstWidth	/ dstHeight;
		// The destination is wider than the source, so height limits the scale and the margins go
		// left and right.
		if (dstRatio	> srcRatio) {
			scale	= dstHeight	/ srcHeight;
			offsetX	= (dstWidth - srcWidth	* scale)	/ 2;
		} else if (dstRatio < srcRatio) {
			scale	= dstWidth	/ srcWidth;
			offsetY	= (dstHeight - srcHeight	* scale)	/ 2;
		} else {
			// Equal ratios, so both offsets stay 0.
			scale	= dstWidth / srcWidth;
		}
		scaledWidth		= srcWidth	* scale;
		scaledHeight	= srcHeight	* scale;
	}
	/**
	 * 
	 * @param activity 親になるActivity
	 * @param imageX 表示位置X
	 * @param imageY 表示位置Y
	 * @param width　描画サイズ
	 * @param height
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
			int width,
			int height,
			android.graphics.drawable.BitmapDrawable image,
			android.widget.RelativeLayout layout,
			int offsetX,
			int offsetY,
			float scaleFactor) {
		android.widget.ImageView result	= new android.widget.ImageView(activity);
		result.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
		android.widget.RelativeLayout.LayoutParams lp	=
				new android.widget.RelativeLayout.LayoutParams(
					(int)(width * scaleFactor),
					(int)(height * scaleFactor));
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
