// Stand-in for the chart library, written for this app, with only the members the app calls. The
// chart draws no axes, so the settings are taken and left unused.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {}

    public void setTextSize(float size) {}

    public void setAxisMinimum(float min) {}

    public void setGranularityEnabled(boolean enabled) {}

    public void setPosition(XAxisPosition position) {}

    public boolean isAxisMaxCustom() {
        return false;
    }
}
