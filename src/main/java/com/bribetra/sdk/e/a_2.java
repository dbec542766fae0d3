package com.bribetra.sdk.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The ad's root view: holds the ad content and draws the close button a in its top right corner
 * while it is shown; a tap there calls b_3.
 */
public class a_2 extends FrameLayout {
    public com.bribetra.sdk.b.a_2 a;
    public a_3 b_3;
    public final Drawable.Callback c = this;

    public a_2(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void a(boolean shown) {
        this.a.setVisible(shown, false);
    }

    public void a(int flags) {
        setSystemUiVisibility(flags);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == this.a || super.verifyDrawable(who);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.a != null && this.a.isVisible()) {
            canvas.save();
            canvas.translate(getWidth() - this.a.getBounds().width(), 0);
            this.a.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.a != null && this.a.isVisible() && event.getX() >= getWidth() - this.a.getBounds().width()
                && event.getY() <= this.a.getBounds().height()) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && this.b_3 != null) {
                this.b_3.a();
            }
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public interface a_3 {
        void a();
    }
}
