/*
 * Orders WeatherSummary items from earliest to latest by comparing their date keys in natural
 * order, with nulls first.
 */
package records.ui.history.overview;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import weather.WeatherSummary;

public final class AscendingByDate<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((WeatherSummary) a).getDateKey(), ((WeatherSummary) b).getDateKey());
    }
}
