// Stand-in for the chart library, written for this app, with only the members the app calls. The
// chart draws no axes, so the settings are taken and left unused.
package com.github.mikephil.charting.components;

public class YAxis {
    public void setTextSize(float size) {}

    public void setGranularityEnabled(boolean enabled) {}
}
