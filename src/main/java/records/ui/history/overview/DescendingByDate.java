/*
 * Orders WeatherSummary items newest first by comparing their date keys with the arguments
 * swapped, with nulls last.
 */
package records.ui.history.overview;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import weather.WeatherSummary;

public final class DescendingByDate<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((WeatherSummary) b).getDateKey(), ((WeatherSummary) a).getDateKey());
    }
}
