// Stand-in for the chart library, written for this app, with only the members the app calls.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float textSize;
    private float axisMinimum;
    private boolean granularityEnabled;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public boolean isAxisMaxCustom() {
        return false;
    }
}
