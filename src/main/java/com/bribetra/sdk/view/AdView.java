/*
 * A FrameLayout that paints a CloseButtonDrawable over its children and claims touches in the
 * button's corner. dispatchDraw draws the button after the children so it stays on top, and
 * dispatchTouchEvent consumes every event inside that square while the button is visible, firing
 * the listener only on release. closeButton has to be set before setCloseButtonVisible is called.
 */
package com.bribetra.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The ad's root view: holds the ad content and draws the close button in its top right corner
 * while it is shown; a tap there calls the closeButtonListener.
 */
public class AdView extends FrameLayout {
    public CloseButtonDrawable closeButton;
    public CloseButtonListener closeButtonListener;
    public final Drawable.Callback drawableCallback = this;

    public AdView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setCloseButtonVisible(boolean shown) {
        this.closeButton.setVisible(shown, false);
    }

    public void setSystemUiFlags(int flags) {
        setSystemUiVisibility(flags);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the button lets its invalidation and scheduling requests reach this view once
        // the view is registered as its callback.
        return who == this.closeButton || super.verifyDrawable(who);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.closeButton != null && this.closeButton.isVisible()) {
            canvas.save();
            // Moves the origin so a button with bounds at (0,0) sits flush with the right edge:
            // width 1080 and a 110 px button draw from x=970.
            canvas.translate(getWidth() - this.closeButton.getBounds().width(), 0);
            this.closeButton.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.closeButton != null && this.closeButton.isVisible() && event.getX() >= getWidth() - this.closeButton.getBounds().width()
                && event.getY() <= this.closeButton.getBounds().height()) {
            // Down and move events in the square are consumed too, so content underneath never
            // sees them, but only the release closes.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && this.closeButtonListener != null) {
                this.closeButtonListener.onCloseButtonClicked();
            }
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public interface CloseButtonListener {
        void onCloseButtonClicked();
    }
}
