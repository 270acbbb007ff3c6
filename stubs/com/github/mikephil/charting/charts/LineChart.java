// Stand-in for the chart library, written for this app, with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws each data set as a polyline scaled to the view, with each value's label at its point.
 */
public class LineChart extends View {
    private static final float PADDING = 0.1f; // fraction of each range added on both sides

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    // The chart takes no gestures: these settings are left unused.
    public void setDragEnabled(boolean enabled) {}

    public void setScaleEnabled(boolean enabled) {}

    public void setPinchZoom(boolean enabled) {}

    /**
     * Unlike the library's chart, this stub draws no axes, grid, legend or description. Settings
     * made on the objects returned by getXAxis, getAxisLeft, getAxisRight and getDescription are
     * never read here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas the library's chart writes its no-data
        // text in the view.
        if (data == null) {
            return;
        }

        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return; // no entries
        }

        float rangeX = maxX - minX == 0 ? 1f : maxX - minX;
        float rangeY = maxY - minY == 0 ? 1f : maxY - minY;
        minX -= rangeX * PADDING;
        minY -= rangeY * PADDING;
        rangeX *= 1 + 2 * PADDING;
        rangeY *= 1 + 2 * PADDING;

        float width = getWidth();
        float height = getHeight();
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            List<Entry> entries = set.getEntries();

            path.reset();
            for (int j = 0; j < entries.size(); j++) {
                Entry e = entries.get(j);
                float px = (e.getX() - minX) / rangeX * width;
                float py = height - (e.getY() - minY) / rangeY * height;
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);

            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(set.getValueTextSize());
            for (Entry e : entries) {
                float px = (e.getX() - minX) / rangeX * width;
                float py = height - (e.getY() - minY) / rangeY * height;
                String label = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, i, viewPortHandler)
                        : String.valueOf(e.getY());
                canvas.drawText(label, px, py - textPaint.getTextSize() / 2, textPaint);
            }
        }
    }
}
