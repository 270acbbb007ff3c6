/*
 * Models one numbered ball as a rectangle on a RelativeLayout that can show either a white circle
 * with its number or a plain black circle. Each look is an ImageView drawn into its own bitmap and
 * built lazily on the first showBall or hideBall. Each of those calls removes the other view and
 * adds its own, so the two swap in place. overlaps compares the rectangles, while clicked and
 * attachListener act only on the black view, so they expect hideBall to have run.
 */
package evritor.brainzard_braintraining.MemoryGames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class Ball {
    private Canvas canvas, canvas_hidden;
    private Bitmap bitmap, bitmap_hidden;
    /**
     * X and Y are the top-left corner in layout pixels, and the rectangle spans to X + width and Y
     * + height.
     */
    private int X, Y, width, height;

    public int padding = 5;
    public int textSizeRatio = 2;

    public int number;

    private String TAG = "BallClass";

    private ImageView new_ball = null;
    private ImageView hidden_new_ball = null;
    private RelativeLayout relativeLayout = null;

    private Activity actCreated = null;

    public Ball(int X, int Y, int width, int height, int number, RelativeLayout relLayout, Activity activity) {
        this.X = X;
        this.Y = Y;
        this.width = width;
        this.height = height;
        this.number = number;

        this.relativeLayout = relLayout;
        this.actCreated = activity;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setX(int X) {
        this.X = X;
    }

    public void setY(int Y) {
        this.Y = Y;
    }

    public int getX1() {
        return X;
    }

    public int getX2() {
        return X + width;
    }

    public int getY1() {
        return Y;
    }

    public int getY2() {
        return Y + height;
    }

    private void createBallImageView() {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The radius is half the width minus padding, so width 200 with padding 5 gives radius 95
        // at centre (100, 100). The 6-pixel stroke drawn next straddles that edge by 3 pixels and
        // stays inside the bitmap.
        canvas.drawCircle(width / 2, height / 2, width / 2 - padding, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(6.0f);
        canvas.drawCircle(width / 2, height / 2, width / 2 - padding, paint);

        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(width / textSizeRatio);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        // The baseline moves down by half of ascent plus descent so the digits sit centred
        // vertically: ascent -40 and descent 10 put it 15 pixels below the middle.
        canvas.drawText("" + number, width / 2, height / 2 - ((paint.ascent() + paint.descent()) / 2), paint);

        new_ball = new ImageView(actCreated);
        new_ball.setImageBitmap(bitmap);
    }

    private void createHiddenBallImageView() {
        bitmap_hidden = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas_hidden = new Canvas(bitmap_hidden);
        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas_hidden.drawCircle(width / 2, height / 2, width / 2 - padding, paint);

        hidden_new_ball = new ImageView(actCreated);
        hidden_new_ball.setImageBitmap(bitmap_hidden);
    }

    public void showBall() {
        Log.d(TAG, "new_ball: " + new_ball);
        if (new_ball == null) {
            createBallImageView();
            // The position is copied only when the view is first created, so a later setX or setY
            // does not move it.
            new_ball.setX(getX1());
            new_ball.setY(getY1());
        }

        Log.d(TAG, "new_ball: " + new_ball);
        /* Removing hidden_ball if it has been created */
        if (hidden_new_ball != null) {
            relativeLayout.removeView(hidden_new_ball);
        }

        relativeLayout.addView(new_ball, getWidth(), getHeight());
    }

    public void hideBall() {
        Log.d(TAG, "hidden_new_ball: " + hidden_new_ball);
        if (hidden_new_ball == null) {
            createHiddenBallImageView();
            hidden_new_ball.setX(getX1());
            hidden_new_ball.setY(getY1());
        }

        Log.d(TAG, "hidden_new_ball: " + hidden_new_ball);
        /* Removing ball if it has been created */
        if (new_ball != null) {
            relativeLayout.removeView(new_ball);
        }

        relativeLayout.addView(hidden_new_ball, getWidth(), getHeight());
    }

    public boolean overlaps(Ball b) {
        // Strict comparisons mean rectangles that only share an edge do not overlap. A ball at X 0
        // with width 100 ends at 100, so one starting at X 100 is accepted.
        return getX1() < b.getX2() && getX2() > b.getX1() && getY1() < b.getY2() && getY2() > b.getY1();
    }

    public boolean clicked(View v) {
        return hidden_new_ball.equals(v);
    }

    public void attachListener(View.OnClickListener v) {
        hidden_new_ball.setOnClickListener(v);
    }

    public void destroy() {
        relativeLayout.removeView(new_ball);
        relativeLayout.removeView(hidden_new_ball);
        // Both bitmaps are recycled here, so this expects showBall and hideBall to have each run
        // at least once.
        bitmap.recycle();
        bitmap_hidden.recycle();
    }
}
