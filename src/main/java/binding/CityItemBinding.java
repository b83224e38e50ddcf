package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the city item layout. Instances come only from bind, whose root must be a
 * ConstraintLayout.
 */
public final class CityItemBinding implements ViewBinding {

    private final ConstraintLayout rootConstraintLayout;

    public  final ImageView iconImage;

    public  final ImageView weatherIcon;

    public  final ImageView windIcon;

    public  final FrameLayout forecastContainer;

    public  final TextView cityName;

    public  final TextView temperatureText;

    public  final TextView descriptionText;

    public  final TextView updateTime;

    public  final TextView humidityText;

    private CityItemBinding(ConstraintLayout rootConstraintLayout, ImageView iconImage, ImageView weatherIcon, ImageView windIcon, FrameLayout forecastContainer, TextView cityName, TextView temperatureText, TextView descriptionText, TextView updateTime, TextView humidityText) {
        this.rootConstraintLayout = rootConstraintLayout;
        this.iconImage = iconImage;
        this.weatherIcon = weatherIcon;
        this.windIcon = windIcon;
        this.forecastContainer = forecastContainer;
        this.cityName = cityName;
        this.temperatureText = temperatureText;
        this.descriptionText = descriptionText;
        this.updateTime = updateTime;
        this.humidityText = humidityText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootConstraintLayout;
    }

    /**
     * Looks up the nine required views in a fixed order and stops at the first one that is absent,
     * so later views are never looked up.
     */
    public static CityItemBinding bind(View rootView) {

        // iconImage
        int i = ViewIds.iconImage;

        ImageView iconImage = ViewBindings.findChildViewById(rootView, i);

        if (iconImage != null) {
            // weatherIcon
            i = ViewIds.weatherIcon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, i);

            if (weatherIcon != null) {
                // windIcon
                i = ViewIds.windIcon;
                ImageView windIcon = ViewBindings.findChildViewById(rootView, i);

                if (windIcon != null) {
                    // forecastContainer
                    i = ViewIds.forecastContainer;
                    FrameLayout forecastContainer = ViewBindings.findChildViewById(rootView, i);

                    if (forecastContainer != null) {
                        // cityName
                        i = ViewIds.cityName;
                        TextView cityName = ViewBindings.findChildViewById(rootView, i);

                        if (cityName != null) {
                            // temperatureText
                            i = ViewIds.temperatureText;
                            TextView temperatureText = ViewBindings.findChildViewById(rootView, i);

                            if (temperatureText != null) {
                                // descriptionText
                                i = ViewIds.descriptionText;
                                TextView descriptionText = ViewBindings.findChildViewById(rootView, i);

                                if (descriptionText != null) {
                                    // updateTime
                                    i = ViewIds.updateTime;
                                    TextView updateTime = ViewBindings.findChildViewById(rootView, i);

                                    if (updateTime != null) {
                                        // humidityText
                                        i = ViewIds.humidityText;
                                        TextView humidityText = ViewBindings.findChildViewById(rootView, i);

                                        if (humidityText != null) {
                                            // The cast throws ClassCastException if the layout
                                            // root is not a ConstraintLayout.
                                            return new CityItemBinding(
                                                    (ConstraintLayout) rootView,
                                                    iconImage,
                                                    weatherIcon,
                                                    windIcon,
                                                    forecastContainer,
                                                    cityName,
                                                    temperatureText,
                                                    descriptionText,
                                                    updateTime,
                                                    humidityText
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    public static CityItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params of the inflated root are not applied until the view is
        // added to a parent.
        return inflate(inflater, null, false);
    }

    public static CityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Always inflates unattached and adds the view afterwards, so the parent still supplies
        // layout params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.cityItem, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
