// Stand-in for the chart library, written for this app, with only the members the app calls.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
