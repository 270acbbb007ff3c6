package evritor.brainzard_braintraining.Common;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Runs the runnable of a fling's main direction. Screen y grows downwards, so a fling with a
 * negative y velocity is a swipe up.
 */
public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener {
    private Runnable up, down, left, right;

    public OnSwipeListener(Runnable up, Runnable down, Runnable left, Runnable right) {
        this.up = up;
        this.down = down;
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Accepting the down event lets a view that returns the detector's result get the rest of
        // the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            (velocityX > 0 ? right : left).run();
        } else {
            (velocityY > 0 ? down : up).run();
        }
        return true;
    }
}
