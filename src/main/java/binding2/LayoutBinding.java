/*
 * Wraps a layout whose root is a FrameLayout in one object holding typed references to forty of
 * its descendant views, so callers use fields instead of repeated findViewById calls. inflate and
 * inflateInto inflate LayoutIds.bindingLayout and pass the new view to bind. bind can also be
 * called on a view inflated elsewhere. bind finds each view by its ViewIds constant in a fixed
 * order and calls the private constructor only when every lookup succeeds. Otherwise it throws and
 * names the first id it could not find.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import chart.view.TrendChartView;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    /**
     * Every public field is final and set once in the constructor. bind passes only lookups that
     * were found, so no field is null on a constructed binding.
     */
    public final ImageView cityManageButton;
    public final ImageView moonPhaseImage;
    public final ImageView currentIcon;
    public final ImageView todayIcon;
    public final TextView airQualityText;
    /**
     * The LinearLayout fields are containers that this class only holds. Nothing here adds
     * children to them or clears them.
     */
    public final LinearLayout dailyList;
    public final LinearLayout dailyPanel;
    public final LinearLayout hourlyList;
    public final LinearLayout shichenList;
    public final LinearLayout metricsPanel;
    /**
     * Each TextView field is matched purely by its ViewIds constant. Putting two fields on the
     * same id would bind both to one view without any error.
     */
    public final TextView cityTitleText;
    public final TextView daylightChangeText;
    public final TextView daylightText;
    public final TextView feelsLikeValueText;
    public final TextView humidityLevelText;
    public final TextView humidityValueText;
    public final TextView moonPhaseText;
    public final TextView pm25Text;
    public final TextView windDirectionValueText;
    public final TextView currentShichenText;
    public final TextView sunriseTimeText;
    public final TextView sunsetTimeText;
    public final TextView dailyTab;
    public final TextView hourlyTab;
    public final TextView trendTab;
    public final TextView currentTempText;
    public final TextView tideText;
    public final TextView uvValueText;
    public final TextView uvLevelText;
    public final TextView comfortText;
    public final TextView warningText;
    public final TextView warningLevelText;
    public final TextView warningTitleText;
    public final TextView conditionText;
    public final TextView windGradeText;
    public final TextView airIndexText;
    /**
     * Both scroll views are bound the same way as the other fields, and nothing in this class
     * scrolls them or reads their position.
     */
    public final ScrollView scrollView;
    public final HorizontalScrollView horizontalScrollView;
    /**
     * This is the only field of a custom view type. Its lookup in bind must stay typed to
     * TrendChartView, or passing it to the constructor will not compile.
     */
    public final TrendChartView forecastTrendChart;
    public final FrameLayout trendPanel;
    /**
     * The root stays private and is reached through getRoot. trendPanel is a separate child
     * view.
     */
    private final FrameLayout rootLayout;

    /**
     * Many parameters share a type, so swapping two in the call in bind still compiles but binds
     * the wrong views. The order here must match that call exactly.
     */
    private LayoutBinding(FrameLayout rootLayout,
                          TextView airQualityText,
                          ImageView cityManageButton,
                          TextView cityTitleText,
                          LinearLayout dailyList,
                          LinearLayout dailyPanel,
                          TextView daylightChangeText,
                          TextView daylightText,
                          TextView feelsLikeValueText,
                          ScrollView scrollView,
                          LinearLayout hourlyList,
                          HorizontalScrollView horizontalScrollView,
                          TextView humidityLevelText,
                          TextView humidityValueText,
                          ImageView moonPhaseImage,
                          TextView moonPhaseText,
                          LinearLayout shichenList,
                          TextView pm25Text,
                          TextView windDirectionValueText,
                          TextView currentShichenText,
                          TextView sunriseTimeText,
                          TextView sunsetTimeText,
                          TextView dailyTab,
                          TextView hourlyTab,
                          TextView trendTab,
                          TextView currentTempText,
                          TextView tideText,
                          TrendChartView forecastTrendChart,
                          FrameLayout trendPanel,
                          TextView uvValueText,
                          TextView uvLevelText,
                          TextView comfortText,
                          LinearLayout metricsPanel,
                          TextView warningText,
                          TextView warningLevelText,
                          TextView warningTitleText,
                          TextView conditionText,
                          ImageView currentIcon,
                          ImageView todayIcon,
                          TextView windGradeText,
                          TextView airIndexText) {
        // The assignments follow parameter order rather than field declaration order. Each one
        // copies a parameter to the field of the same name, so reordering these lines is harmless,
        // unlike reordering the parameters.
        this.rootLayout = rootLayout;
        this.airQualityText = airQualityText;
        this.cityManageButton = cityManageButton;
        this.cityTitleText = cityTitleText;
        this.dailyList = dailyList;
        this.dailyPanel = dailyPanel;
        this.daylightChangeText = daylightChangeText;
        this.daylightText = daylightText;
        this.feelsLikeValueText = feelsLikeValueText;
        this.scrollView = scrollView;
        this.hourlyList = hourlyList;
        this.horizontalScrollView = horizontalScrollView;
        this.humidityLevelText = humidityLevelText;
        this.humidityValueText = humidityValueText;
        this.moonPhaseImage = moonPhaseImage;
        this.moonPhaseText = moonPhaseText;
        this.shichenList = shichenList;
        this.pm25Text = pm25Text;
        this.windDirectionValueText = windDirectionValueText;
        this.currentShichenText = currentShichenText;
        this.sunriseTimeText = sunriseTimeText;
        this.sunsetTimeText = sunsetTimeText;
        this.dailyTab = dailyTab;
        this.hourlyTab = hourlyTab;
        this.trendTab = trendTab;
        this.currentTempText = currentTempText;
        this.tideText = tideText;
        // forecastTrendChart and trendPanel sit between tideText and uvValueText in the parameter
        // list, which matches where bind passes them.
        this.forecastTrendChart = forecastTrendChart;
        this.trendPanel = trendPanel;
        this.uvValueText = uvValueText;
        this.uvLevelText = uvLevelText;
        this.comfortText = comfortText;
        this.metricsPanel = metricsPanel;
        this.warningText = warningText;
        this.warningLevelText = warningLevelText;
        this.warningTitleText = warningTitleText;
        this.conditionText = conditionText;
        this.currentIcon = currentIcon;
        this.todayIcon = todayIcon;
        this.windGradeText = windGradeText;
        this.airIndexText = airIndexText;
    }

    /**
     * Finds every required view under rootView and either returns a full binding or throws, so it
     * never returns null. ViewBindings.findChildViewById searches rootView's descendants but not
     * rootView itself. Because of the nested ifs, a lookup runs only after every earlier one has
     * succeeded.
     */
    public static LayoutBinding bind(View rootView) {
        // This is assigned only on the failure path, after control drops out of the nested checks.
        String missingId;
        // id is overwritten before each lookup, so when a check fails and control leaves the
        // nesting, id still holds the id of the view that was not found. Example: if
        // airQualityText is found but cityManageButton is not, id equals ViewIds.cityManageButton
        // when the exception is built.
        int id = ViewIds.airQualityText;
        // The result type is inferred from the local variable, so the compiler inserts a cast
        // here. A view of another class under this id throws ClassCastException at this point
        // instead of the missing-view error.
        TextView airQualityText = ViewBindings.findChildViewById(rootView, id);
        if (airQualityText != null) {
            id = ViewIds.cityManageButton;
            ImageView cityManageButton = ViewBindings.findChildViewById(rootView, id);
            if (cityManageButton != null) {
                id = ViewIds.cityTitleText;
                TextView cityTitleText = ViewBindings.findChildViewById(rootView, id);
                if (cityTitleText != null) {
                    id = ViewIds.dailyList;
                    // Each step repeats the same three moves: store the id, look the view up, and
                    // go deeper only when it was found. Adding a view means adding another level
                    // here, plus a field, a constructor parameter and an argument in the final
                    // call.
                    LinearLayout dailyList = ViewBindings.findChildViewById(rootView, id);
                    if (dailyList != null) {
                        id = ViewIds.dailyPanel;
                        LinearLayout dailyPanel = ViewBindings.findChildViewById(rootView, id);
                        if (dailyPanel != null) {
                            id = ViewIds.daylightChangeText;
                            TextView daylightChangeText = ViewBindings.findChildViewById(rootView, id);
                            if (daylightChangeText != null) {
                                id = ViewIds.daylightText;
                                TextView daylightText = ViewBindings.findChildViewById(rootView, id);
                                if (daylightText != null) {
                                    id = ViewIds.feelsLikeValueText;
                                    TextView feelsLikeValueText = ViewBindings.findChildViewById(rootView, id);
                                    if (feelsLikeValueText != null) {
                                        id = ViewIds.scrollView;
                                        // Matching is by id alone, so lookups find views at any
                                        // depth below rootView, including views inside this scroll
                                        // view and the horizontal one below.
                                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = ViewIds.hourlyList;
                                            LinearLayout hourlyList = ViewBindings.findChildViewById(rootView, id);
                                            if (hourlyList != null) {
                                                id = ViewIds.horizontalScrollView;
                                                HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
                                                if (horizontalScrollView != null) {
                                                    id = ViewIds.humidityLevelText;
                                                    TextView humidityLevelText = ViewBindings.findChildViewById(rootView, id);
                                                    if (humidityLevelText != null) {
                                                        id = ViewIds.humidityValueText;
                                                        TextView humidityValueText = ViewBindings.findChildViewById(rootView, id);
                                                        if (humidityValueText != null) {
                                                            id = ViewIds.moonPhaseImage;
                                                            ImageView moonPhaseImage = ViewBindings.findChildViewById(rootView, id);
                                                            if (moonPhaseImage != null) {
                                                                id = ViewIds.moonPhaseText;
                                                                TextView moonPhaseText = ViewBindings.findChildViewById(rootView, id);
                                                                if (moonPhaseText != null) {
                                                                    id = ViewIds.shichenList;
                                                                    // A LinearLayout lookup like this one needs the view
                                                                    // under that id to be a LinearLayout or a subclass
                                                                    // of it. Any other class fails the inserted cast.
                                                                    LinearLayout shichenList = ViewBindings.findChildViewById(rootView, id);
                                                                    if (shichenList != null) {
                                                                        id = ViewIds.pm25Text;
                                                                        TextView pm25Text = ViewBindings.findChildViewById(rootView, id);
                                                                        if (pm25Text != null) {
                                                                            id = ViewIds.windDirectionValueText;
                                                                            TextView windDirectionValueText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (windDirectionValueText != null) {
                                                                                id = ViewIds.currentShichenText;
                                                                                TextView currentShichenText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (currentShichenText != null) {
                                                                                    id = ViewIds.sunriseTimeText;
                                                                                    TextView sunriseTimeText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sunriseTimeText != null) {
                                                                                        id = ViewIds.sunsetTimeText;
                                                                                        TextView sunsetTimeText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sunsetTimeText != null) {
                                                                                            id = ViewIds.dailyTab;
                                                                                            TextView dailyTab = ViewBindings.findChildViewById(rootView, id);
                                                                                            // The three tab views are looked up one after
                                                                                            // another but bound independently. This class wires
                                                                                            // no click handling or selection state between them.
                                                                                            if (dailyTab != null) {
                                                                                                id = ViewIds.hourlyTab;
                                                                                                TextView hourlyTab = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (hourlyTab != null) {
                                                                                                    id = ViewIds.trendTab;
                                                                                                    TextView trendTab = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (trendTab != null) {
                                                                                                        id = ViewIds.currentTempText;
                                                                                                        TextView currentTempText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (currentTempText != null) {
                                                                                                            id = ViewIds.tideText;
                                                                                                            TextView tideText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tideText != null) {
                                                                                                                id = ViewIds.forecastTrendChart;
                                                                                                                // This lookup is typed to the chart view class.
                                                                                                                TrendChartView forecastTrendChart = ViewBindings.findChildViewById(rootView, id);
                                                                                                                // Getting past this check means the lookup above
                                                                                                                // produced a TrendChartView, because a view of
                                                                                                                // another class would already have failed the cast.
                                                                                                                if (forecastTrendChart != null) {
                                                                                                                    id = ViewIds.trendPanel;
                                                                                                                    // The root and trendPanel are both FrameLayouts, but
                                                                                                                    // findChildViewById skips rootView, so this id can
                                                                                                                    // never resolve to the root itself.
                                                                                                                    FrameLayout trendPanel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (trendPanel != null) {
                                                                                                                        id = ViewIds.uvValueText;
                                                                                                                        TextView uvValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (uvValueText != null) {
                                                                                                                            id = ViewIds.uvLevelText;
                                                                                                                            TextView uvLevelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (uvLevelText != null) {
                                                                                                                                id = ViewIds.comfortText;
                                                                                                                                TextView comfortText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (comfortText != null) {
                                                                                                                                    id = ViewIds.metricsPanel;
                                                                                                                                    // metricsPanel is checked only after every text view
                                                                                                                                    // before it has been found, so if several views are
                                                                                                                                    // missing, the error names the earliest one in this
                                                                                                                                    // order.
                                                                                                                                    LinearLayout metricsPanel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (metricsPanel != null) {
                                                                                                                                        id = ViewIds.warningText;
                                                                                                                                        TextView warningText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (warningText != null) {
                                                                                                                                            id = ViewIds.warningLevelText;
                                                                                                                                            TextView warningLevelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (warningLevelText != null) {
                                                                                                                                                id = ViewIds.warningTitleText;
                                                                                                                                                TextView warningTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (warningTitleText != null) {
                                                                                                                                                    id = ViewIds.conditionText;
                                                                                                                                                    TextView conditionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (conditionText != null) {
                                                                                                                                                        id = ViewIds.currentIcon;
                                                                                                                                                        // ImageView lookups need an ImageView or a subclass
                                                                                                                                                        // under the id. The binding does not touch their
                                                                                                                                                        // drawables.
                                                                                                                                                        ImageView currentIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (currentIcon != null) {
                                                                                                                                                            id = ViewIds.todayIcon;
                                                                                                                                                            ImageView todayIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (todayIcon != null) {
                                                                                                                                                                id = ViewIds.windGradeText;
                                                                                                                                                                TextView windGradeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (windGradeText != null) {
                                                                                                                                                                    id = ViewIds.airIndexText;
                                                                                                                                                                    // airIndexText is the last lookup, and only when it
                                                                                                                                                                    // is found as well is the binding constructed.
                                                                                                                                                                    TextView airIndexText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (airIndexText != null) {
                                                                                                                                                                        // rootView is cast to FrameLayout only here, after
                                                                                                                                                                        // all forty lookups, so a root of another class
                                                                                                                                                                        // passes every lookup and then fails with
                                                                                                                                                                        // ClassCastException. The arguments are positional
                                                                                                                                                                        // and must follow the constructor's parameter list
                                                                                                                                                                        // exactly.
                                                                                                                                                                        return new LayoutBinding((FrameLayout) rootView, airQualityText, cityManageButton, cityTitleText, dailyList, dailyPanel, daylightChangeText, daylightText, feelsLikeValueText, scrollView, hourlyList, horizontalScrollView, humidityLevelText, humidityValueText, moonPhaseImage, moonPhaseText, shichenList, pm25Text, windDirectionValueText, currentShichenText, sunriseTimeText, sunsetTimeText, dailyTab, hourlyTab, trendTab, currentTempText, tideText, forecastTrendChart, trendPanel, uvValueText, uvLevelText, comfortText, metricsPanel, warningText, warningLevelText, warningTitleText, conditionText, currentIcon, todayIcon, windGradeText, airIndexText);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some check failed. getResourceName turns the numeric id into
        // its resource name for the message, and it throws its own exception for an id these
        // resources don't know.
        missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException even though nothing was dereferenced,
        // so code that handles a bind failure has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
     * and the view is not attached anywhere.
     */
    public static LayoutBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static LayoutBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the new view. With true it would
        // return parent, and bind would search the wrong root. parent, when given, still supplies
        // the layout params.
        View v = inflater.inflate(LayoutIds.bindingLayout, parent, false);
        // With attachToParent true, parent must be non-null or addView throws. The view is added
        // before bind runs, so it stays added if bind then throws.
        if (attachToParent) parent.addView(v);
        // Any missing or mistyped view in the fresh tree surfaces here as the exception from bind.
        return bind(v);
    }

    @Override
    public FrameLayout getRoot() {
        // This narrows ViewBinding's View return type to FrameLayout. The cast in bind ensures the
        // stored root really is one.
        return rootLayout;
    }
}
