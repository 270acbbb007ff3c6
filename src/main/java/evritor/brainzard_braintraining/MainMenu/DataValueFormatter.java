/*
 * Formats chart point values for the chart library as whole numbers with grouping, ignoring the
 * entry, data set index and viewport that the interface also passes in.
 */
package evritor.brainzard_braintraining.MainMenu;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class DataValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public DataValueFormatter() {
        mFormat = new DecimalFormat("###,###,##0"); // whole numbers with grouping separators
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Rounding drops the fraction, so 1234.6 is shown as "1,235"; the grouping character
        // follows the default locale.
        return mFormat.format(value);
    }
}
