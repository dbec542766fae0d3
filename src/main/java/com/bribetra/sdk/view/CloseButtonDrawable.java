/*
 * Draws the close button as a dark-grey filled circle with a white X centred in its bounds; its
 * visibility doubles as the permission to close, and the hosting view decides where it sits.
 */
package com.bribetra.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The close button: a dark disc with a white "X". Closing is allowed while it is shown. */
public class CloseButtonDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public CloseButtonDrawable(Context context) {
        // 40 dp in pixels: at density 2.75 this is 110.
        this.size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        this.paint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean isCloseAllowed() {
        return isVisible();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        this.paint.setColor(Color.DKGRAY);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f, this.paint);
        this.paint.setColor(Color.WHITE);
        // The text size is half the bounds height, e.g. 55 px for a 110 px button.
        this.paint.setTextSize(bounds.height() / 2f);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyph is centred vertically.
        canvas.drawText("X", bounds.exactCenterX(), bounds.exactCenterY() - (this.paint.ascent() + this.paint.descent()) / 2, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
