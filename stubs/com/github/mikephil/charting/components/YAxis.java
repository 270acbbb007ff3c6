// Stand-in for the chart library, written for this app, with only the members the app calls.
package com.github.mikephil.charting.components;

public class YAxis {
    private float textSize;
    private boolean granularityEnabled;

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }
}
