/*
 * Fills a home screen with solar term and weather figures, and wires ten cards to open other
 * activities. initViews applies the status bar helper, sets each card's click handler and
 * registers reportListener with WeatherRepository; onDestroyView removes that same listener. Each
 * report passed to the listener goes to bindData. bindData reads the current and next solar term
 * from AlmanacCalculator, the first daily UV index from the report and the getSunDryingScore
 * value, and writes them into the binding's text views. Missing next-term, UV or score data shows
 * a placeholder text.
 */
package ui.home;

import app.weight.WeightConverterActivity;

import temperature.converter.TemperatureConverterActivity;

import ui.shichen.ShichenActivity;

import app.pressure.PressureConverterActivity;

import tenthpage.page.ui.TenthPageActivity;

import app.compass.CompassActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.almanac.AlmanacCalculator;

import app.weather.model.WeatherReport;

import kotlin.Unit;

import datecalc.ui.DateCalculatorActivity;

import app.fragment.BackInterceptFragment;

import daily.DailyForecast;

import java.util.Iterator;
import java.util.List;

import order.OrderSummary;

import app.termpage.SolarTermPage;

import l7.UvHomeBinding;

import app.dewpoint.DewPointActivity;

import app.obsalor.ui.WindSpeedConverterActivity;

import statusbar.StatusBarHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import repository.WeatherRepository;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

import ninthpage.tool.page.ui.NinthPageActivity;

import kotlin.text.StringsKt;

public final class UvHomeFragment extends BackInterceptFragment<UvHomeBinding> {
    /**
     * Kept in a field so that onDestroyView removes the same object that initViews added.
     */
    private final Function1<WeatherReport, Unit> reportListener;

    public UvHomeFragment() {
        // Adapts bindData to the one-argument Function1 that WeatherRepository takes; the 1 passed to
        // Lambda is that arity.
        final class WeatherListener extends Lambda implements Function1 {
            WeatherListener() {
                super(1);
            }

            @Override
            public Object invoke(Object deliveredReport) {
                onWeatherReport((WeatherReport) deliveredReport);
                // invoke must return an Object; Unit.INSTANCE is Kotlin's no-result value.
                return Unit.INSTANCE;
            }

            public final void onWeatherReport(WeatherReport it) {
                // Throws if null is delivered, before bindData is reached.
                Intrinsics.checkNotNullParameter(it, "it");
                UvHomeFragment.this.bindData(it);
            }
        }
        reportListener = new WeatherListener();
    }

    // First item after the current one with a non-negative day count, else the first one with a positive count.
    private final OrderSummary findNextValidItem(List<OrderSummary> list, int currentIndex) {
        Object found;
        OrderSummary orderSummary;
        // drop skips indices 0 through currentIndex. With daysAway values [-30, -5, 10, 25] and
        // currentIndex 1, the scan starts at 10 and returns that item. A currentIndex of -1 scans
        // the whole list, and an index at or past the last one gives an empty scan. An index below
        // -1 makes drop throw for its negative count.
        Iterator it = CollectionsKt.drop(list, currentIndex + 1).iterator();
        while (true) {
            // Reset on every pass so that running off the end leaves found null for the fallback
            // check.
            found = null;
            if (it.hasNext()) {
                Object candidate = it.next();
                if (((OrderSummary) candidate).getDaysAway() >= 0) {
                    found = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        orderSummary = (OrderSummary) found;
        if (orderSummary == null) {
            // The fallback scans from the start, so it can return an item at or before
            // currentIndex. Zero days away is accepted in the first pass but not here. The result is
            // null when nothing matches.
            Iterator<OrderSummary> fallbackIterator = list.iterator();
            while (true) {
                if (fallbackIterator.hasNext()) {
                    Object fallback = fallbackIterator.next();
                    if (((OrderSummary) fallback).getDaysAway() > 0) {
                        found = fallback;
                        break;
                    }
                } else {
                    break;
                }
            }
            // With the example list and currentIndex 3, the first pass sees nothing, so this
            // returns the item with 10.
            return (OrderSummary) found;
        }
        return orderSummary;
    }

    private final void bindData(WeatherReport weatherReport) {
        UvHomeBinding binding = getBinding();
        // A null binding means there is no view to write into, so the report is dropped.
        if (binding == null) {
            return;
        }
        AlmanacCalculator almanacCalculator = AlmanacCalculator.INSTANCE;
        Number uvValue = null;
        SolarTermPage termPage = almanacCalculator.getSolarTermPage();
        // current is used without a null check, unlike the next item.
        OrderSummary current = termPage.getCurrent();
        OrderSummary nextValidItem = findNextValidItem(termPage.getItems(), termPage.getSelectedIndex());
        binding.nameText.setText(current.getName());
        TextView nextNameView = binding.nextNameText;
        String name = nextValidItem != null ? nextValidItem.getName() : null;
        // A missing next item and a null name both show "--".
        if (name == null) {
            name = "--";
        }
        nextNameView.setText(name);
        TextView nextDaysView = binding.nextDaysText;
        String daysText = "--";
        if (nextValidItem != null) {
            // findNextValidItem only returns items whose daysAway is 0 or more, so this clamp is a
            // guard. For example, a daysAway of 12 shows as "12" followed by the day suffix.
            int days = RangesKt.coerceAtLeast(nextValidItem.getDaysAway(), 0);
            daysText = days + "\u5929";
        }
        nextDaysView.setText(daysText);
        // UV and lux are read only when WeatherRepository reports data. Otherwise both keep their
        // "--" placeholders, and the sunscreen line shows the fallback text.
        boolean weatherAvailable = WeatherRepository.INSTANCE.isLoaded();
        if (weatherAvailable) {
            // Only the first daily entry is read; an empty list or a null uvIndex leaves uvValue
            // null.
            DailyForecast todayForecast = (DailyForecast) CollectionsKt.firstOrNull(weatherReport.getDaily());
            if (todayForecast != null) {
                String uvIndex = todayForecast.getUvIndex();
                if (uvIndex != null) {
                    // toIntOrNull accepts whole numbers only: "6" becomes 6, while "6.5" or an
                    // empty string gives null and so the "UV--" text.
                    uvValue = StringsKt.toIntOrNull(uvIndex);
                }
            }
        }
        TextView uvIndexView = binding.uvIndexText;
        String uvText;
        if (uvValue != null) {
            int uvLevel = uvValue.intValue();
            // A value of 7 gives "UV7" followed directly by the label for the 6 to 7 band.
            uvText = "UV" + uvLevel + getUvStrengthLabel(uvLevel);
        } else {
            uvText = "UV--";
        }
        uvIndexView.setText(uvText);
        TextView luxView = binding.luxText;
        String luxText = "--lux";
        if (weatherAvailable) {
            // Like UV, this depends on isLoaded. intValue drops any fraction, so a floating score
            // of 812.6 is shown as 812.
            Number sunDryingScore = almanacCalculator.getSunDryingScore(weatherReport);
            if (sunDryingScore != null) {
                luxText = "\u7ea6 " + sunDryingScore.intValue() + "lux";
            }
        }
        luxView.setText(luxText);
        // The advice uses the same parsed UV number as the index text, so both show data or both
        // show their fallback.
        binding.sunscreenText.setText(uvValue != null ? getSunscreenAdvice(uvValue.intValue()) : "\u6682\u65e0");
    }

    private final String getSunscreenAdvice(int uvLevel) {
        // The bands are 0-2, 3-5 and 6-7. Every other value, including 8 and above and any
        // negative number, returns the last text. UV 5 falls in the second band and gets the
        // SPF30+ text.
        if (uvLevel >= 0 && uvLevel < 3) {
            return "\u57fa\u7840\u9632\u6652";
        }
        if (3 <= uvLevel && uvLevel < 6) {
            return "\u5efa\u8baeSPF30+";
        }
        if (6 <= uvLevel && uvLevel < 8) {
            return "\u5efa\u8baeSPF50";
        }
        return "SPF50+";
    }

    private final String getUvStrengthLabel(int uvLevel) {
        // Five bands: 0-2, 3-5, 6-7, 8-10, and a final one for 11 and above that also catches
        // negative values. UV 10 gets the fourth label.
        if (uvLevel >= 0 && uvLevel < 3) {
            return "\u504f\u5f31";
        }
        if (3 <= uvLevel && uvLevel < 6) {
            return "\u4e2d\u7b49";
        }
        if (6 <= uvLevel && uvLevel < 8) {
            return "\u504f\u5f3a";
        }
        if (8 <= uvLevel && uvLevel < 11) {
            return "\u5f88\u5f3a";
        }
        return "\u6781\u5f3a";
    }

    /**
     * Each of the ten handlers opens one activity with an explicit Intent built from
     * requireContext(), which throws if the fragment is not attached to a context.
     */
    private static final void onViewCreated$lambda$0(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) TemperatureConverterActivity.class));
    }

    private static final void onViewCreated$lambda$1(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) WindSpeedConverterActivity.class));
    }

    private static final void onViewCreated$lambda$2(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) PressureConverterActivity.class));
    }

    private static final void onViewCreated$lambda$3(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) DewPointActivity.class));
    }

    private static final void onViewCreated$lambda$4(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) WeightConverterActivity.class));
    }

    private static final void onViewCreated$lambda$5(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) ShichenActivity.class));
    }

    private static final void onViewCreated$lambda$6(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) DateCalculatorActivity.class));
    }

    private static final void onViewCreated$lambda$7(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) CompassActivity.class));
    }

    private static final void onViewCreated$lambda$8(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) NinthPageActivity.class));
    }

    private static final void onViewCreated$lambda$9(UvHomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), (Class<?>) TenthPageActivity.class));
    }

    @Override
    public void onDestroyView() {
        // Undoes the addListener call in initViews, using the same object, before the base class
        // tears the view down.
        WeatherRepository.INSTANCE.removeListener(this.reportListener);
        super.onDestroyView();
    }

    @Override
    public void initViews() {
        UvHomeBinding binding = getBinding();
        // With no binding nothing is wired, including the repository listener.
        if (binding == null) {
            return;
        }
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "b.root");
        // Applied to the root FrameLayout before any click handler is set.
        statusBarHelper.applyTo(context, root);
        // Cards map to the handlers in order: the first card uses handler 0, the second handler 1,
        // and so on through the tenth.
        binding.firstPageCard.setOnClickListener(view -> onViewCreated$lambda$0(this, view));
        binding.secondPageCard.setOnClickListener(view -> onViewCreated$lambda$1(this, view));
        binding.thirdPageCard.setOnClickListener(view -> onViewCreated$lambda$2(this, view));
        binding.fourthPageCard.setOnClickListener(view -> onViewCreated$lambda$3(this, view));
        binding.fifthPageCard.setOnClickListener(view -> onViewCreated$lambda$4(this, view));
        binding.sixthPageCard.setOnClickListener(view -> onViewCreated$lambda$5(this, view));
        binding.seventhPageCard.setOnClickListener(view -> onViewCreated$lambda$6(this, view));
        binding.eighthPageCard.setOnClickListener(view -> onViewCreated$lambda$7(this, view));
        binding.ninthPageCard.setOnClickListener(view -> onViewCreated$lambda$8(this, view));
        binding.tenthPageCard.setOnClickListener(view -> onViewCreated$lambda$9(this, view));
        // This listener is the only caller of bindData in this class, so the term and weather
        // texts are filled only once a report is delivered.
        WeatherRepository.INSTANCE.addListener(this.reportListener);
    }

    @Override
    public UvHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the root to the caller; the container only supplies
        // layout parameters.
        UvHomeBinding inflated = UvHomeBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        return inflated;
    }
}
