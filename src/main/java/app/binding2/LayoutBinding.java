package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

/**
 * Holds typed references to the root and 75 child views of one layout. The constructor is private
 * and bind is its only caller, so every instance has all fields set and non-null. bind throws
 * rather than return a partial binding.
 */
public final class LayoutBinding implements ViewBinding {
    /**
     * This field is private and exposed through getRoot, whose FrameLayout return type is why bind
     * casts the root it is given.
     */
    private final FrameLayout rootView;

    /**
     * Every public field below is final, set once by the constructor, and never null on a
     * constructed instance.
     */
    public final TextView currentCityText;

    public final TextView cityNameText;

    public final TextView temperatureText;

    public final TextView precipitationText;

    public final TextView windLevelText;

    public final TextView uvText;

    public final TextView sunriseText;

    public final TextView sunsetText;

    public final TextView sunriseAdviceText;

    public final TextView sunsetAdviceText;

    public final TextView dressTitleText;

    public final TextView dressFooterText;

    /**
     * bind requires the view with this ID to be a FrameLayout or a subclass, or it throws
     * ClassCastException.
     */
    public final FrameLayout dressCard;

    public final ImageView topIcon;

    public final ImageView middleIcon;

    public final ImageView bottomIcon;

    public final TextView topTitleText;

    public final TextView topDetailText;

    public final TextView middleTitleText;

    public final TextView middleDetailText;

    public final TextView bottomTitleText;

    public final TextView bottomDetailText;

    public final TextView tabCommute;

    public final TextView tabOutdoor;

    public final TextView tabKeepWarm;

    public final TextView tabKeepCool;

    public final TextView temperatureAdviceText;

    public final LinearLayout refreshButton;

    public final TextView humidityAdviceText;

    public final LinearLayout detailButton;

    public final TextView windAdviceText;

    public final TextView outdoorScoreText;

    public final TextView warmScoreText;

    public final TextView commuteScoreText;

    /**
     * bind requires the view with this ID to be a ScrollView or a subclass, or it throws
     * ClassCastException.
     */
    public final ScrollView scrollView;

    public final TextView coolScoreText;

    public final TextView outdoorLabelText;

    public final TextView warmLabelText;

    public final TextView commuteLabelText;

    public final TextView coolLabelText;

    public final TextView pressureText;

    public final TextView windText;

    public final TextView aqiText;

    public final TextView feelsLikeText;

    public final TextView humidityText;

    public final TextView rainText;

    public final TextView extraHumidityText;

    public final TextView extraWindText;

    public final LinearLayout entryButton;

    public final TextView solarTermName;

    public final TextView solarTermOrder;

    public final TextView solarTermDate;

    public final LinearLayout solarItemFirst;

    public final TextView solarItemFirstName;

    public final ImageView solarItemFirstIcon;

    public final TextView solarItemFirstDate;

    public final LinearLayout solarItemSecond;

    public final TextView solarItemSecondName;

    public final TextView solarItemSecondDate;

    public final TextView solarItemSecondStatus;

    public final LinearLayout solarItemThird;

    public final TextView solarItemThirdName;

    public final TextView solarItemThirdDate;

    public final TextView solarItemThirdStatus;

    public final LinearLayout solarItemFourth;

    public final TextView solarItemFourthName;

    public final TextView solarItemFourthDate;

    public final TextView solarItemFourthStatus;

    public final TextView solarItemFifthName;

    public final TextView solarItemFifthDate;

    public final TextView solarItemFifthStatus;

    public final ImageView solarTermIcon;

    public final TextView solarTermDesc;

    public final TextView solarTermLabel;

    public final LinearLayout solarItemFifth;

    /**
     * Stores already-checked views without checking them again, because the non-null guarantee
     * comes from bind. The parameter order is the contract with the single call in bind.
     */
    private LayoutBinding(FrameLayout rootView, TextView currentCityText,
            TextView cityNameText, TextView temperatureText, TextView precipitationText,
            TextView windLevelText, TextView uvText, TextView sunriseText,
            TextView sunsetText, TextView sunriseAdviceText, TextView sunsetAdviceText,
            TextView dressTitleText, TextView dressFooterText, FrameLayout dressCard,
            ImageView topIcon, ImageView middleIcon, ImageView bottomIcon,
            TextView topTitleText, TextView topDetailText, TextView middleTitleText,
            TextView middleDetailText, TextView bottomTitleText, TextView bottomDetailText,
            TextView tabCommute, TextView tabOutdoor, TextView tabKeepWarm,
            TextView tabKeepCool, TextView temperatureAdviceText, LinearLayout refreshButton,
            TextView humidityAdviceText, LinearLayout detailButton,
            TextView windAdviceText, TextView outdoorScoreText, TextView warmScoreText,
            TextView commuteScoreText, ScrollView scrollView, TextView coolScoreText,
            TextView outdoorLabelText, TextView warmLabelText, TextView commuteLabelText,
            TextView coolLabelText, TextView pressureText, TextView windText,
            TextView aqiText, TextView feelsLikeText, TextView humidityText,
            TextView rainText, TextView extraHumidityText, TextView extraWindText,
            LinearLayout entryButton, TextView solarTermName,
            TextView solarTermOrder, TextView solarTermDate, LinearLayout solarItemFirst,
            TextView solarItemFirstName, ImageView solarItemFirstIcon, TextView solarItemFirstDate,
            LinearLayout solarItemSecond, TextView solarItemSecondName, TextView solarItemSecondDate,
            TextView solarItemSecondStatus, LinearLayout solarItemThird, TextView solarItemThirdName,
            TextView solarItemThirdDate, TextView solarItemThirdStatus, LinearLayout solarItemFourth,
            TextView solarItemFourthName, TextView solarItemFourthDate, TextView solarItemFourthStatus,
            TextView solarItemFifthName, TextView solarItemFifthDate, TextView solarItemFifthStatus,
            ImageView solarTermIcon, TextView solarTermDesc, TextView solarTermLabel,
            LinearLayout solarItemFifth) {
        this.rootView = rootView;
        this.currentCityText = currentCityText;
        this.cityNameText = cityNameText;
        this.temperatureText = temperatureText;
        this.precipitationText = precipitationText;
        this.windLevelText = windLevelText;
        this.uvText = uvText;
        this.sunriseText = sunriseText;
        this.sunsetText = sunsetText;
        this.sunriseAdviceText = sunriseAdviceText;
        this.sunsetAdviceText = sunsetAdviceText;
        this.dressTitleText = dressTitleText;
        this.dressFooterText = dressFooterText;
        this.dressCard = dressCard;
        this.topIcon = topIcon;
        this.middleIcon = middleIcon;
        this.bottomIcon = bottomIcon;
        this.topTitleText = topTitleText;
        this.topDetailText = topDetailText;
        this.middleTitleText = middleTitleText;
        this.middleDetailText = middleDetailText;
        this.bottomTitleText = bottomTitleText;
        this.bottomDetailText = bottomDetailText;
        this.tabCommute = tabCommute;
        this.tabOutdoor = tabOutdoor;
        this.tabKeepWarm = tabKeepWarm;
        this.tabKeepCool = tabKeepCool;
        this.temperatureAdviceText = temperatureAdviceText;
        this.refreshButton = refreshButton;
        this.humidityAdviceText = humidityAdviceText;
        this.detailButton = detailButton;
        this.windAdviceText = windAdviceText;
        this.outdoorScoreText = outdoorScoreText;
        this.warmScoreText = warmScoreText;
        this.commuteScoreText = commuteScoreText;
        this.scrollView = scrollView;
        this.coolScoreText = coolScoreText;
        this.outdoorLabelText = outdoorLabelText;
        this.warmLabelText = warmLabelText;
        this.commuteLabelText = commuteLabelText;
        this.coolLabelText = coolLabelText;
        this.pressureText = pressureText;
        this.windText = windText;
        this.aqiText = aqiText;
        this.feelsLikeText = feelsLikeText;
        this.humidityText = humidityText;
        this.rainText = rainText;
        this.extraHumidityText = extraHumidityText;
        this.extraWindText = extraWindText;
        this.entryButton = entryButton;
        this.solarTermName = solarTermName;
        this.solarTermOrder = solarTermOrder;
        this.solarTermDate = solarTermDate;
        this.solarItemFirst = solarItemFirst;
        this.solarItemFirstName = solarItemFirstName;
        this.solarItemFirstIcon = solarItemFirstIcon;
        this.solarItemFirstDate = solarItemFirstDate;
        this.solarItemSecond = solarItemSecond;
        this.solarItemSecondName = solarItemSecondName;
        this.solarItemSecondDate = solarItemSecondDate;
        this.solarItemSecondStatus = solarItemSecondStatus;
        this.solarItemThird = solarItemThird;
        this.solarItemThirdName = solarItemThirdName;
        this.solarItemThirdDate = solarItemThirdDate;
        this.solarItemThirdStatus = solarItemThirdStatus;
        this.solarItemFourth = solarItemFourth;
        this.solarItemFourthName = solarItemFourthName;
        this.solarItemFourthDate = solarItemFourthDate;
        this.solarItemFourthStatus = solarItemFourthStatus;
        this.solarItemFifthName = solarItemFifthName;
        this.solarItemFifthDate = solarItemFifthDate;
        this.solarItemFifthStatus = solarItemFifthStatus;
        this.solarTermIcon = solarTermIcon;
        this.solarTermDesc = solarTermDesc;
        this.solarTermLabel = solarTermLabel;
        this.solarItemFifth = solarItemFifth;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches. Root-level layout parameters from the XML get no
     * container to be resolved against, and the caller adds the root itself.
     */
    public static LayoutBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * Always inflates unattached and attaches by hand only when asked. A missing child surfaces as
     * a NullPointerException from bind.
     */
    public static LayoutBinding inflateInto(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater returns parent instead
        // of the inflated view. bind would then search parent's tree and cast parent to
        // FrameLayout. parent is still passed so the inflater can build the root's layout
        // parameters from it.
        View root = inflater.inflate(LayoutIds.layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException. root is added before bind runs, so if bind then throws, root
            // stays attached to parent.
            parent.addView(root);
        }
        // bind always receives the inflated view, never parent, so its FrameLayout cast applies to
        // the layout's own root.
        return bind(root);
    }

    public static LayoutBinding bind(View rootView) {
        // id is overwritten before every lookup and never reset, so after a failed check it still
        // names the view that was not found. For example, if currentCityText and cityNameText resolve but temperatureText
        // does not, id equals ViewIds.temperatureText when the throw at the end runs. Lookups run in
        // constructor-argument order, so only the first absent view of the 75 is reported.
        int id;
        id = ViewIds.currentCityText;
        // The result is cast to the declared type on assignment. A view with this ID of another
        // class throws ClassCastException here rather than being treated as missing. If the layout
        // repeats an ID, whichever match the search reaches first is the one bound.
        TextView currentCityText = ViewBindings.findChildViewById(rootView, id);
        // Each check gates the next lookup. Any null falls past every closing brace to the throw
        // at the end, which is the only way out besides the return.
        if (currentCityText != null) {
            id = ViewIds.cityNameText;
            TextView cityNameText = ViewBindings.findChildViewById(rootView, id);
            if (cityNameText != null) {
                id = ViewIds.temperatureText;
                TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
                if (temperatureText != null) {
                    id = ViewIds.precipitationText;
                    TextView precipitationText = ViewBindings.findChildViewById(rootView, id);
                    if (precipitationText != null) {
                        id = ViewIds.windLevelText;
                        TextView windLevelText = ViewBindings.findChildViewById(rootView, id);
                        if (windLevelText != null) {
                            id = ViewIds.uvText;
                            TextView uvText = ViewBindings.findChildViewById(rootView, id);
                            if (uvText != null) {
                                id = ViewIds.sunriseText;
                                TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
                                if (sunriseText != null) {
                                    id = ViewIds.sunsetText;
                                    TextView sunsetText = ViewBindings.findChildViewById(rootView, id);
                                    if (sunsetText != null) {
                                        id = ViewIds.sunriseAdviceText;
                                        TextView sunriseAdviceText = ViewBindings.findChildViewById(rootView, id);
                                        if (sunriseAdviceText != null) {
                                            id = ViewIds.sunsetAdviceText;
                                            TextView sunsetAdviceText = ViewBindings.findChildViewById(rootView, id);
                                            if (sunsetAdviceText != null) {
                                                id = ViewIds.dressTitleText;
                                                TextView dressTitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (dressTitleText != null) {
                                                    id = ViewIds.dressFooterText;
                                                    TextView dressFooterText = ViewBindings.findChildViewById(rootView, id);
                                                    if (dressFooterText != null) {
                                                        id = ViewIds.dressCard;
                                                        FrameLayout dressCard = ViewBindings.findChildViewById(rootView, id);
                                                        if (dressCard != null) {
                                                            id = ViewIds.topIcon;
                                                            ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (topIcon != null) {
                                                                id = ViewIds.middleIcon;
                                                                ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
                                                                if (middleIcon != null) {
                                                                    id = ViewIds.bottomIcon;
                                                                    ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomIcon != null) {
                                                                        id = ViewIds.topTitleText;
                                                                        TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (topTitleText != null) {
                                                                            id = ViewIds.topDetailText;
                                                                            TextView topDetailText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (topDetailText != null) {
                                                                                id = ViewIds.middleTitleText;
                                                                                TextView middleTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (middleTitleText != null) {
                                                                                    id = ViewIds.middleDetailText;
                                                                                    TextView middleDetailText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (middleDetailText != null) {
                                                                                        id = ViewIds.bottomTitleText;
                                                                                        TextView bottomTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (bottomTitleText != null) {
                                                                                            id = ViewIds.bottomDetailText;
                                                                                            TextView bottomDetailText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (bottomDetailText != null) {
                                                                                                id = ViewIds.tabCommute;
                                                                                                TextView tabCommute = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tabCommute != null) {
                                                                                                id = ViewIds.tabOutdoor;
                                                                                                TextView tabOutdoor = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tabOutdoor != null) {
                                                                                                id = ViewIds.tabKeepWarm;
                                                                                                TextView tabKeepWarm = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tabKeepWarm != null) {
                                                                                                id = ViewIds.tabKeepCool;
                                                                                                TextView tabKeepCool = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tabKeepCool != null) {
                                                                                                id = ViewIds.temperatureAdviceText;
                                                                                                TextView temperatureAdviceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (temperatureAdviceText != null) {
                                                                                                id = ViewIds.refreshButton;
                                                                                                LinearLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (refreshButton != null) {
                                                                                                id = ViewIds.humidityAdviceText;
                                                                                                TextView humidityAdviceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (humidityAdviceText != null) {
                                                                                                id = ViewIds.detailButton;
                                                                                                LinearLayout detailButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailButton != null) {
                                                                                                id = ViewIds.windAdviceText;
                                                                                                TextView windAdviceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (windAdviceText != null) {
                                                                                                id = ViewIds.outdoorScoreText;
                                                                                                TextView outdoorScoreText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (outdoorScoreText != null) {
                                                                                                id = ViewIds.warmScoreText;
                                                                                                TextView warmScoreText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (warmScoreText != null) {
                                                                                                id = ViewIds.commuteScoreText;
                                                                                                TextView commuteScoreText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (commuteScoreText != null) {
                                                                                                id = ViewIds.scrollView;
                                                                                                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollView != null) {
                                                                                                id = ViewIds.coolScoreText;
                                                                                                TextView coolScoreText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (coolScoreText != null) {
                                                                                                id = ViewIds.outdoorLabelText;
                                                                                                TextView outdoorLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (outdoorLabelText != null) {
                                                                                                id = ViewIds.warmLabelText;
                                                                                                TextView warmLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (warmLabelText != null) {
                                                                                                id = ViewIds.commuteLabelText;
                                                                                                TextView commuteLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (commuteLabelText != null) {
                                                                                                id = ViewIds.coolLabelText;
                                                                                                TextView coolLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (coolLabelText != null) {
                                                                                                id = ViewIds.pressureText;
                                                                                                TextView pressureText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (pressureText != null) {
                                                                                                id = ViewIds.windText;
                                                                                                TextView windText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (windText != null) {
                                                                                                id = ViewIds.aqiText;
                                                                                                TextView aqiText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (aqiText != null) {
                                                                                                id = ViewIds.feelsLikeText;
                                                                                                TextView feelsLikeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (feelsLikeText != null) {
                                                                                                id = ViewIds.humidityText;
                                                                                                TextView humidityText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (humidityText != null) {
                                                                                                id = ViewIds.rainText;
                                                                                                TextView rainText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rainText != null) {
                                                                                                id = ViewIds.extraHumidityText;
                                                                                                TextView extraHumidityText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (extraHumidityText != null) {
                                                                                                id = ViewIds.extraWindText;
                                                                                                TextView extraWindText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (extraWindText != null) {
                                                                                                id = ViewIds.entryButton;
                                                                                                LinearLayout entryButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (entryButton != null) {
                                                                                                id = ViewIds.solarTermName;
                                                                                                TextView solarTermName = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarTermName != null) {
                                                                                                id = ViewIds.solarTermOrder;
                                                                                                TextView solarTermOrder = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarTermOrder != null) {
                                                                                                id = ViewIds.solarTermDate;
                                                                                                TextView solarTermDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarTermDate != null) {
                                                                                                id = ViewIds.solarItemFirst;
                                                                                                LinearLayout solarItemFirst = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFirst != null) {
                                                                                                id = ViewIds.solarItemFirstName;
                                                                                                TextView solarItemFirstName = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFirstName != null) {
                                                                                                id = ViewIds.solarItemFirstIcon;
                                                                                                ImageView solarItemFirstIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFirstIcon != null) {
                                                                                                id = ViewIds.solarItemFirstDate;
                                                                                                TextView solarItemFirstDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFirstDate != null) {
                                                                                                id = ViewIds.solarItemSecond;
                                                                                                LinearLayout solarItemSecond = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemSecond != null) {
                                                                                                id = ViewIds.solarItemSecondName;
                                                                                                TextView solarItemSecondName = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemSecondName != null) {
                                                                                                id = ViewIds.solarItemSecondDate;
                                                                                                TextView solarItemSecondDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemSecondDate != null) {
                                                                                                id = ViewIds.solarItemSecondStatus;
                                                                                                TextView solarItemSecondStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemSecondStatus != null) {
                                                                                                id = ViewIds.solarItemThird;
                                                                                                LinearLayout solarItemThird = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemThird != null) {
                                                                                                id = ViewIds.solarItemThirdName;
                                                                                                TextView solarItemThirdName = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemThirdName != null) {
                                                                                                id = ViewIds.solarItemThirdDate;
                                                                                                TextView solarItemThirdDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemThirdDate != null) {
                                                                                                id = ViewIds.solarItemThirdStatus;
                                                                                                TextView solarItemThirdStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemThirdStatus != null) {
                                                                                                id = ViewIds.solarItemFourth;
                                                                                                LinearLayout solarItemFourth = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFourth != null) {
                                                                                                id = ViewIds.solarItemFourthName;
                                                                                                TextView solarItemFourthName = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFourthName != null) {
                                                                                                id = ViewIds.solarItemFourthDate;
                                                                                                TextView solarItemFourthDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFourthDate != null) {
                                                                                                id = ViewIds.solarItemFourthStatus;
                                                                                                TextView solarItemFourthStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFourthStatus != null) {
                                                                                                id = ViewIds.solarItemFifthName;
                                                                                                TextView solarItemFifthName = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFifthName != null) {
                                                                                                id = ViewIds.solarItemFifthDate;
                                                                                                TextView solarItemFifthDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFifthDate != null) {
                                                                                                id = ViewIds.solarItemFifthStatus;
                                                                                                TextView solarItemFifthStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFifthStatus != null) {
                                                                                                id = ViewIds.solarTermIcon;
                                                                                                ImageView solarTermIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarTermIcon != null) {
                                                                                                id = ViewIds.solarTermDesc;
                                                                                                TextView solarTermDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarTermDesc != null) {
                                                                                                id = ViewIds.solarTermLabel;
                                                                                                TextView solarTermLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarTermLabel != null) {
                                                                                                id = ViewIds.solarItemFifth;
                                                                                                LinearLayout solarItemFifth = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (solarItemFifth != null) {
                                                                                                    // The root is cast only after all 75 children are
                                                                                                    // found, so a missing child is reported before a
                                                                                                    // root of the wrong class. A root that is not a
                                                                                                    // FrameLayout fails here with ClassCastException,
                                                                                                    // not the NullPointerException below. The argument
                                                                                                    // order must match the constructor exactly. Many
                                                                                                    // neighbouring parameters share the TextView type,
                                                                                                    // so a swap still compiles and binds fields to the
                                                                                                    // wrong views.
                                                                                                    return new LayoutBinding((FrameLayout) rootView, currentCityText, cityNameText, temperatureText, precipitationText, windLevelText, uvText, sunriseText, sunsetText, sunriseAdviceText, sunsetAdviceText, dressTitleText, dressFooterText, dressCard, topIcon, middleIcon, bottomIcon, topTitleText, topDetailText, middleTitleText, middleDetailText, bottomTitleText, bottomDetailText, tabCommute, tabOutdoor, tabKeepWarm, tabKeepCool, temperatureAdviceText, refreshButton, humidityAdviceText, detailButton, windAdviceText, outdoorScoreText, warmScoreText, commuteScoreText, scrollView, coolScoreText, outdoorLabelText, warmLabelText, commuteLabelText, coolLabelText, pressureText, windText, aqiText, feelsLikeText, humidityText, rainText, extraHumidityText, extraWindText, entryButton, solarTermName, solarTermOrder, solarTermDate, solarItemFirst, solarItemFirstName, solarItemFirstIcon, solarItemFirstDate, solarItemSecond, solarItemSecondName, solarItemSecondDate, solarItemSecondStatus, solarItemThird, solarItemThirdName, solarItemThirdDate, solarItemThirdStatus, solarItemFourth, solarItemFourthName, solarItemFourthDate, solarItemFourthStatus, solarItemFifthName, solarItemFifthDate, solarItemFifthStatus, solarTermIcon, solarTermDesc, solarTermLabel, solarItemFifth);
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
        // Reached only when a required child view is missing; report its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName on the line above throws Resources.NotFoundException instead when id
        // names no resource, and then this message never appears. The message carries only the
        // resource name, not the class the view was expected to have.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
