/*
 * Draws one cloud-shaped tile showing an arithmetic prompt and tracks its rectangle inside a
 * RelativeLayout. The constructor only stores the geometry, the answer, the layout and the
 * activity. The ImageView is built lazily by showRaindrop, which decodes and scales the cloud
 * bitmap, writes the text, and adds the view at (X, Y). clicked and attachListener use that view,
 * so they need showRaindrop first. overlaps compares bounding boxes, and destroy removes the view
 * and recycles its bitmap.
 */
package evritor.brainzard_braintraining.ProblemSolvingGames;

import evritor.brainzard_braintraining.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class Raindrop {

    public int padding = 5;
    /**
     * Text height is the tile height divided by this, so a 120-pixel tile gets 30-pixel text.
     */
    public int textRatio = 4;
    private String TAG = "RaindropClass";
    private String operation_to_show = null;

    private ImageView new_raindrop = null;

    /**
     * X and Y are the top-left corner in layout pixels, and width and height give the extent used
     * by the edge getters.
     */
    private int X;
    private int Y;
    private int width;
    private int height;
    /**
     * The expected answer for the prompt, read directly by callers.
     */
    public int result;

    private RelativeLayout relativeLayout;
    private Bitmap bitmap;
    private Canvas canvas;
    private Activity actCreated;

    public Raindrop(int X,
                    int Y,
                    int width,
                    int height,
                    int result,
                    RelativeLayout relLayout,
                    String operation_to_show,
                    Activity activity) {
        this.X = X;
        this.Y = Y;
        this.width = width;
        this.height = height;
        this.result = result;
        this.relativeLayout = relLayout;
        this.actCreated = activity;
        this.operation_to_show = operation_to_show;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setX(int X) {
        this.X = X;
    }

    public void setY(int Y) {
        this.Y = Y;
    }

    public int getX1() {
        return this.X;
    }

    /**
     * Right edge, computed as X plus width; for example X 40 and width 100 give 140.
     */
    public int getX2() {
        return this.X + this.width;
    }

    public int getY1() {
        return this.Y;
    }

    public int getY2() {
        return this.Y + this.height;
    }

    /**
     * The decoded drawable is copied as ARGB_8888 and scaled to exactly width by height, and the
     * copy is recycled once the scaled version replaces it. The scaled bitmap backs the Canvas, so
     * the text is painted into the image itself.
     */
    private void createRaindropImageView() {
        Log.d(TAG, "fetching bitmap");
        this.bitmap = BitmapFactory.decodeResource(this.actCreated.getResources(), R.drawable.cloud_problem_solving);
        bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(this.bitmap, this.width, this.height, false);
        this.bitmap.recycle();
        this.bitmap = resizedBitmap;
        this.canvas = new Canvas(this.bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK); // Text Color
        paint.setAntiAlias(true);
        paint.setTextSize(this.height / textRatio);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        Log.d(TAG, "Writing " + operation_to_show + " width: " + this.width + " height " + this.height);
        Log.d(TAG, "Width " + this.bitmap.getWidth());
        this.canvas.drawText(operation_to_show,
                this.width / 2,
                this.height / 2 - (paint.ascent() + paint.descent()),
                paint);

        new_raindrop = new ImageView(this.actCreated);
        new_raindrop.setImageBitmap(this.bitmap);
    }

    /**
     * The view is created and positioned only on the first call, while every call adds it to the
     * layout with the tile's width and height.
     */
    public void showRaindrop() {
        Log.d(TAG, "new_raindrop: " + new_raindrop);
        if (new_raindrop == null) {
            createRaindropImageView();
            new_raindrop.setX(this.getX1());
            new_raindrop.setY(this.getY1());
        }
        this.relativeLayout.addView(new_raindrop, this.getWidth(), this.getHeight());
    }

    /**
     * Two boxes are disjoint when they are separated on either axis, and touching edges do not
     * count as overlap. For example, a box spanning 0 to 100 and one spanning 100 to 200 on X
     * return false.
     */
    public boolean overlaps(Raindrop b) {
        if (this.getX1() >= b.getX2() || this.getX2() <= b.getX1()) {
            return false;
        } else if (this.getY1() >= b.getY2() || this.getY2() <= b.getY1()) {
            return false;
        }
        return true;
    }

    /**
     * Compares the tapped view with this tile's ImageView, which exists only after showRaindrop
     * has run.
     */
    public boolean clicked(View v) {
        return new_raindrop.equals(v);
    }

    /**
     * Also depends on showRaindrop having created the view.
     */
    public void attachListener(View.OnClickListener v) {
        new_raindrop.setOnClickListener(v);
    }

    /**
     * Removes the view from the layout and recycles its bitmap, so the tile cannot be drawn again
     * after this.
     */
    public void destroy() {
        this.relativeLayout.removeView(this.new_raindrop);
        bitmap.recycle();
    }
}
