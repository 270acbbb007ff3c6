// Stand-in for the chart library, written for this app, with only the members the app calls. The
// chart draws no description, so the setting is taken and left unused.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {}
}
