/*
 * Wraps one inflated layout so callers reach its child views through typed final fields instead of
 * repeated lookups. inflate and inflateInto build the view tree from LayoutIds.layout and pass its
 * root to bind. bind looks up every required child by its ViewIds constant in a fixed order, and
 * only when all of them are found does it call the private constructor, which stores each view in
 * a field. A missing child stops the lookups at that id and raises a NullPointerException naming
 * its resource, so a binding with absent views is never built. getRoot returns the root
 * FrameLayout for attaching or for setting as content.
 */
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
 * Implements ViewBinding so getRoot can be used wherever a binding's root is expected. Instances
 * come only from bind, because the constructor is private. Every view field is therefore non-null
 * and fixed for the binding's lifetime. The binding holds strong references to all these views, so
 * keeping it alive also keeps its view tree in memory.
 */
public final class LayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts it to FrameLayout only after every child has been found,
     * so a root of another type fails with ClassCastException at that point rather than earlier.
     */
    private final FrameLayout rootView;

    /**
     * Bound from the view under ViewIds.textB3. That is the first id bind checks, so it is the one
     * reported when none of the ids are present.
     */
    public final TextView currentCityText;

    /**
     * Bound from the view under ViewIds.textC, the second lookup in bind.
     */
    public final TextView cityNameText;

    /**
     * Bound from the view under ViewIds.textD; it must be a TextView or the generic lookup fails
     * its cast.
     */
    public final TextView temperatureText;

    /**
     * Bound from ViewIds.textE.
     */
    public final TextView precipitationText;

    /**
     * Bound from ViewIds.textF.
     */
    public final TextView windLevelText;

    /**
     * Bound from ViewIds.textG.
     */
    public final TextView uvText;

    /**
     * Bound from ViewIds.textH; it is paired in lookup order with sunsetText from ViewIds.textI.
     */
    public final TextView sunriseText;

    /**
     * Bound from ViewIds.textI.
     */
    public final TextView sunsetText;

    /**
     * Bound from ViewIds.textJ; it is paired in lookup order with sunsetAdviceText from
     * ViewIds.textK.
     */
    public final TextView sunriseAdviceText;

    /**
     * Bound from ViewIds.textK.
     */
    public final TextView sunsetAdviceText;

    /**
     * Bound from ViewIds.textL.
     */
    public final TextView dressTitleText;

    /**
     * Bound from ViewIds.textM, the last of the first run of TextView lookups.
     */
    public final TextView dressFooterText;

    /**
     * Bound from ViewIds.frameN. It is the only FrameLayout child field, so the view under that id
     * must be a FrameLayout or a subclass.
     */
    public final FrameLayout dressCard;

    /**
     * Bound from ViewIds.imageO, the first of three ImageView lookups that run top, middle,
     * bottom.
     */
    public final ImageView topIcon;

    /**
     * Bound from ViewIds.imageP.
     */
    public final ImageView middleIcon;

    /**
     * Bound from ViewIds.imageQ.
     */
    public final ImageView bottomIcon;

    /**
     * Bound from ViewIds.textR; textR and textS form the top title and detail pair.
     */
    public final TextView topTitleText;

    /**
     * Bound from ViewIds.textS.
     */
    public final TextView topDetailText;

    /**
     * Bound from ViewIds.textT; textT and textU form the middle pair.
     */
    public final TextView middleTitleText;

    /**
     * Bound from ViewIds.textU.
     */
    public final TextView middleDetailText;

    /**
     * Bound from ViewIds.textV; textV and textW form the bottom pair.
     */
    public final TextView bottomTitleText;

    /**
     * Bound from ViewIds.textW.
     */
    public final TextView bottomDetailText;

    /**
     * Bound from ViewIds.textX, the first of four tab lookups.
     */
    public final TextView tabCommute;

    /**
     * Bound from ViewIds.textY.
     */
    public final TextView tabOutdoor;

    /**
     * Bound from ViewIds.textZ.
     */
    public final TextView tabKeepWarm;

    /**
     * Bound from ViewIds.textA, the last tab lookup.
     */
    public final TextView tabKeepCool;

    /**
     * Bound from ViewIds.textB.
     */
    public final TextView temperatureAdviceText;

    /**
     * Bound from ViewIds.layoutC. It is typed as LinearLayout, so a view under that id that is not
     * a LinearLayout fails the cast in bind.
     */
    public final LinearLayout refreshButton;

    /**
     * Bound from ViewIds.textDUpper.
     */
    public final TextView humidityAdviceText;

    /**
     * Bound from ViewIds.layoutE, the second LinearLayout lookup.
     */
    public final LinearLayout detailButton;

    /**
     * Bound from ViewIds.textFUpper.
     */
    public final TextView windAdviceText;

    /**
     * Bound from ViewIds.textGUpper, the first of the four score lookups.
     */
    public final TextView outdoorScoreText;

    /**
     * Bound from ViewIds.textHUpper.
     */
    public final TextView warmScoreText;

    /**
     * Bound from ViewIds.textIUpper. The ScrollView lookup comes right after it and before the
     * last score.
     */
    public final TextView commuteScoreText;

    /**
     * Bound from ViewIds.scrollJ. It is the only ScrollView field, and the view under that id must
     * be a ScrollView.
     */
    public final ScrollView scrollView;

    /**
     * Bound from ViewIds.textKUpper, the last score lookup, which comes after scrollJ.
     */
    public final TextView coolScoreText;

    /**
     * Bound from ViewIds.textLUpper. The four label fields follow the same outdoor, warm, commute,
     * cool order as the score fields.
     */
    public final TextView outdoorLabelText;

    /**
     * Bound from ViewIds.textMUpper.
     */
    public final TextView warmLabelText;

    /**
     * Bound from ViewIds.textNUpper.
     */
    public final TextView commuteLabelText;

    /**
     * Bound from ViewIds.textOUpper.
     */
    public final TextView coolLabelText;

    /**
     * Bound from ViewIds.textPUpper, the first of eight consecutive TextView lookups ending at
     * textWUpper.
     */
    public final TextView pressureText;

    /**
     * Bound from ViewIds.textQUpper.
     */
    public final TextView windText;

    /**
     * Bound from ViewIds.textRUpper.
     */
    public final TextView aqiText;

    /**
     * Bound from ViewIds.textSUpper.
     */
    public final TextView feelsLikeText;

    /**
     * Bound from ViewIds.textTUpper.
     */
    public final TextView humidityText;

    /**
     * Bound from ViewIds.textUUpper.
     */
    public final TextView rainText;

    /**
     * Bound from ViewIds.textVUpper.
     */
    public final TextView extraHumidityText;

    /**
     * Bound from ViewIds.textWUpper.
     */
    public final TextView extraWindText;

    /**
     * Bound from ViewIds.layoutX, which must be a LinearLayout.
     */
    public final LinearLayout entryButton;

    /**
     * Bound from ViewIds.textYUpper; it is looked up together with solarTermOrder and
     * solarTermDate.
     */
    public final TextView solarTermName;

    /**
     * Bound from ViewIds.textZUpper.
     */
    public final TextView solarTermOrder;

    /**
     * Bound from ViewIds.textA0.
     */
    public final TextView solarTermDate;

    /**
     * Bound from ViewIds.layoutB0. This container is looked up before its name, icon and date
     * children.
     */
    public final LinearLayout solarItemFirst;

    /**
     * Bound from ViewIds.textC0.
     */
    public final TextView solarItemFirstName;

    /**
     * Bound from ViewIds.imageD0. The first item is the only one of the five with an ImageView
     * child and without a status TextView.
     */
    public final ImageView solarItemFirstIcon;

    /**
     * Bound from ViewIds.textE0.
     */
    public final TextView solarItemFirstDate;

    /**
     * Bound from ViewIds.layoutF0. It is looked up before its name, date and status children.
     */
    public final LinearLayout solarItemSecond;

    /**
     * Bound from ViewIds.textG0.
     */
    public final TextView solarItemSecondName;

    /**
     * Bound from ViewIds.textH0.
     */
    public final TextView solarItemSecondDate;

    /**
     * Bound from ViewIds.textI0.
     */
    public final TextView solarItemSecondStatus;

    /**
     * Bound from ViewIds.layoutJ0, the container for the textK0, textL0 and textM0 views.
     */
    public final LinearLayout solarItemThird;

    /**
     * Bound from ViewIds.textK0.
     */
    public final TextView solarItemThirdName;

    /**
     * Bound from ViewIds.textL0.
     */
    public final TextView solarItemThirdDate;

    /**
     * Bound from ViewIds.textM0.
     */
    public final TextView solarItemThirdStatus;

    /**
     * Bound from ViewIds.layoutN0, the container for the textO0, textP0 and textQ0 views.
     */
    public final LinearLayout solarItemFourth;

    /**
     * Bound from ViewIds.textO0.
     */
    public final TextView solarItemFourthName;

    /**
     * Bound from ViewIds.textP0.
     */
    public final TextView solarItemFourthDate;

    /**
     * Bound from ViewIds.textQ0.
     */
    public final TextView solarItemFourthStatus;

    /**
     * Bound from ViewIds.textR0. Unlike the first four items, the fifth item's children are looked
     * up before its container.
     */
    public final TextView solarItemFifthName;

    /**
     * Bound from ViewIds.textS0.
     */
    public final TextView solarItemFifthDate;

    /**
     * Bound from ViewIds.textT0.
     */
    public final TextView solarItemFifthStatus;

    /**
     * Bound from ViewIds.imageU0.
     */
    public final ImageView solarTermIcon;

    /**
     * Bound from ViewIds.textV0.
     */
    public final TextView solarTermDesc;

    /**
     * Bound from ViewIds.textW0.
     */
    public final TextView solarTermLabel;

    /**
     * Bound from ViewIds.layoutX0, the very last lookup in bind, so it is reported only when every
     * other child is present.
     */
    public final LinearLayout solarItemFifth;

    /**
     * Takes the root and seventy-five child views in the order bind passes them, and assigns each
     * argument to exactly one field. Most parameters share the TextView type, so swapping two
     * arguments here or in bind still compiles but wires a field to the wrong view. The parameter
     * list, the bind call and the assignments below must be kept in step.
     */
    private LayoutBinding(FrameLayout rootView, TextView textB3,
            TextView textC, TextView textD, TextView textE,
            TextView textF, TextView textG, TextView textH,
            TextView textI, TextView textJ, TextView textK,
            TextView textL, TextView textM, FrameLayout frameN,
            ImageView imageO, ImageView imageP, ImageView imageQ,
            TextView textR, TextView textS, TextView textT,
            TextView textU, TextView textV, TextView textW,
            TextView textX, TextView textY, TextView textZ,
            TextView textA, TextView textB, LinearLayout layoutC,
            TextView textDUpper, LinearLayout layoutE,
            TextView textFUpper, TextView textGUpper, TextView textHUpper,
            TextView textIUpper, ScrollView scrollJ, TextView textKUpper,
            TextView textLUpper, TextView textMUpper, TextView textNUpper,
            TextView textOUpper, TextView textPUpper, TextView textQUpper,
            TextView textRUpper, TextView textSUpper, TextView textTUpper,
            TextView textUUpper, TextView textVUpper, TextView textWUpper,
            LinearLayout layoutX, TextView textYUpper,
            TextView textZUpper, TextView textA0, LinearLayout layoutB0,
            TextView textC0, ImageView imageD0, TextView textE0,
            LinearLayout layoutF0, TextView textG0, TextView textH0,
            TextView textI0, LinearLayout layoutJ0, TextView textK0,
            TextView textL0, TextView textM0, LinearLayout layoutN0,
            TextView textO0, TextView textP0, TextView textQ0,
            TextView textR0, TextView textS0, TextView textT0,
            ImageView imageU0, TextView textV0, TextView textW0,
            LinearLayout layoutX0) {
        // Field names differ from parameter names, so this block is the only place that maps each
        // lookup id to its public field.
        this.rootView = rootView;
        // textB3 is the first lookup in bind, so a root containing none of these ids is reported
        // by this id.
        this.currentCityText = textB3;
        this.cityNameText = textC;
        this.temperatureText = textD;
        this.precipitationText = textE;
        this.windLevelText = textF;
        this.uvText = textG;
        this.sunriseText = textH;
        this.sunsetText = textI;
        this.sunriseAdviceText = textJ;
        this.sunsetAdviceText = textK;
        this.dressTitleText = textL;
        this.dressFooterText = textM;
        // dressCard is the one child field typed FrameLayout; its parameter sits between the textM
        // and imageO arguments.
        this.dressCard = frameN;
        this.topIcon = imageO;
        this.middleIcon = imageP;
        this.bottomIcon = imageQ;
        this.topTitleText = textR;
        this.topDetailText = textS;
        this.middleTitleText = textT;
        this.middleDetailText = textU;
        this.bottomTitleText = textV;
        this.bottomDetailText = textW;
        // The four tab fields take consecutive arguments textX, textY, textZ and textA.
        this.tabCommute = textX;
        this.tabOutdoor = textY;
        this.tabKeepWarm = textZ;
        this.tabKeepCool = textA;
        this.temperatureAdviceText = textB;
        // refreshButton and detailButton take the two LinearLayout arguments that sit between
        // TextView arguments, so their positions in the list must not shift.
        this.refreshButton = layoutC;
        this.humidityAdviceText = textDUpper;
        this.detailButton = layoutE;
        this.windAdviceText = textFUpper;
        this.outdoorScoreText = textGUpper;
        this.warmScoreText = textHUpper;
        this.commuteScoreText = textIUpper;
        // scrollView sits between the commute and cool score fields in parameter order, matching
        // the lookup order in bind.
        this.scrollView = scrollJ;
        this.coolScoreText = textKUpper;
        this.outdoorLabelText = textLUpper;
        this.warmLabelText = textMUpper;
        this.commuteLabelText = textNUpper;
        this.coolLabelText = textOUpper;
        this.pressureText = textPUpper;
        this.windText = textQUpper;
        this.aqiText = textRUpper;
        this.feelsLikeText = textSUpper;
        this.humidityText = textTUpper;
        this.rainText = textUUpper;
        this.extraHumidityText = textVUpper;
        this.extraWindText = textWUpper;
        this.entryButton = layoutX;
        this.solarTermName = textYUpper;
        this.solarTermOrder = textZUpper;
        this.solarTermDate = textA0;
        // From here the fields alternate between item containers and their children. The fifth
        // container is assigned last, although its children come before it in the parameter list.
        this.solarItemFirst = layoutB0;
        this.solarItemFirstName = textC0;
        this.solarItemFirstIcon = imageD0;
        this.solarItemFirstDate = textE0;
        this.solarItemSecond = layoutF0;
        this.solarItemSecondName = textG0;
        this.solarItemSecondDate = textH0;
        this.solarItemSecondStatus = textI0;
        this.solarItemThird = layoutJ0;
        this.solarItemThirdName = textK0;
        this.solarItemThirdDate = textL0;
        this.solarItemThirdStatus = textM0;
        this.solarItemFourth = layoutN0;
        this.solarItemFourthName = textO0;
        this.solarItemFourthDate = textP0;
        this.solarItemFourthStatus = textQ0;
        this.solarItemFifthName = textR0;
        this.solarItemFifthDate = textS0;
        this.solarItemFifthStatus = textT0;
        this.solarTermIcon = imageU0;
        this.solarTermDesc = textV0;
        this.solarTermLabel = textW0;
        // The last parameter matches the last lookup in bind.
        this.solarItemFifth = layoutX0;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root type
     * without a cast. It returns the same object bind received.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
     * apply the root element's layout_ attributes, so the caller supplies layout params when it
     * adds the root to a container.
     */
    public static LayoutBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. parent must be non-null
     * when attachToParent is true, because addView is called on it directly.
     */
    public static LayoutBinding inflateInto(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops inflate from attaching while still letting a non-null parent supply
        // layout params for the root. inflate then returns the layout's own root, which bind
        // needs; attaching through inflate would instead return parent.
        View root = inflater.inflate(LayoutIds.layout, parent, false);
        // Attaching by hand after inflating gives the same tree as attaching inside inflate, while
        // keeping the returned view the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Checks every required child before building anything. The id variable always holds the id of
     * the lookup just tried, so when a lookup returns null, control falls out of every enclosing
     * if with id still naming that view. For example, if textB3 and textC are found but textD is
     * not, id is ViewIds.textD when the throw at the end runs. Callers may bind a root they
     * inflated themselves, provided it is a FrameLayout containing every one of these ids.
     */
    public static LayoutBinding bind(View rootView) {
        // Has no initial value; the compiler accepts its use in the throw because the first
        // assignment runs before any branch.
        int id;
        id = ViewIds.textB3;
        // findChildViewById is generic, so the TextView target fixes the cast: a view with this id
        // of an unrelated class throws ClassCastException here instead of returning null. The
        // lookup searches only rootView's descendants, and a root that is not a ViewGroup yields
        // null at once, so bind then reports ViewIds.textB3.
        TextView textB3 = ViewBindings.findChildViewById(rootView, id);
        // Each check guards all later lookups; a null here skips every remaining lookup as well as
        // the constructor call.
        if (textB3 != null) {
            id = ViewIds.textC;
            TextView textC = ViewBindings.findChildViewById(rootView, id);
            if (textC != null) {
                id = ViewIds.textD;
                TextView textD = ViewBindings.findChildViewById(rootView, id);
                if (textD != null) {
                    id = ViewIds.textE;
                    TextView textE = ViewBindings.findChildViewById(rootView, id);
                    if (textE != null) {
                        id = ViewIds.textF;
                        TextView textF = ViewBindings.findChildViewById(rootView, id);
                        if (textF != null) {
                            id = ViewIds.textG;
                            TextView textG = ViewBindings.findChildViewById(rootView, id);
                            if (textG != null) {
                                id = ViewIds.textH;
                                TextView textH = ViewBindings.findChildViewById(rootView, id);
                                if (textH != null) {
                                    id = ViewIds.textI;
                                    TextView textI = ViewBindings.findChildViewById(rootView, id);
                                    if (textI != null) {
                                        id = ViewIds.textJ;
                                        TextView textJ = ViewBindings.findChildViewById(rootView, id);
                                        if (textJ != null) {
                                            id = ViewIds.textK;
                                            TextView textK = ViewBindings.findChildViewById(rootView, id);
                                            if (textK != null) {
                                                id = ViewIds.textL;
                                                TextView textL = ViewBindings.findChildViewById(rootView, id);
                                                if (textL != null) {
                                                    id = ViewIds.textM;
                                                    TextView textM = ViewBindings.findChildViewById(rootView, id);
                                                    if (textM != null) {
                                                        // This is the first lookup that is not a TextView;
                                                        // the view under frameN must be a FrameLayout to
                                                        // match the dressCard field's type.
                                                        id = ViewIds.frameN;
                                                        FrameLayout frameN = ViewBindings.findChildViewById(rootView, id);
                                                        if (frameN != null) {
                                                            id = ViewIds.imageO;
                                                            // imageO, imageP and imageQ fill topIcon, middleIcon
                                                            // and bottomIcon in that order.
                                                            ImageView imageO = ViewBindings.findChildViewById(rootView, id);
                                                            if (imageO != null) {
                                                                id = ViewIds.imageP;
                                                                ImageView imageP = ViewBindings.findChildViewById(rootView, id);
                                                                if (imageP != null) {
                                                                    id = ViewIds.imageQ;
                                                                    ImageView imageQ = ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageQ != null) {
                                                                        id = ViewIds.textR;
                                                                        // textR through textW fill the title and detail
                                                                        // fields in pairs: textR and textS for top, textT
                                                                        // and textU for middle, textV and textW for bottom.
                                                                        TextView textR = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textR != null) {
                                                                            id = ViewIds.textS;
                                                                            TextView textS = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textS != null) {
                                                                                id = ViewIds.textT;
                                                                                TextView textT = ViewBindings.findChildViewById(rootView, id);
                                                                                if (textT != null) {
                                                                                    id = ViewIds.textU;
                                                                                    TextView textU = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textU != null) {
                                                                                        id = ViewIds.textV;
                                                                                        TextView textV = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textV != null) {
                                                                                            id = ViewIds.textW;
                                                                                            TextView textW = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textW != null) {
                                                                                                id = ViewIds.textX;
                                                                                                // textX through textA fill tabCommute, tabOutdoor,
                                                                                                // tabKeepWarm and tabKeepCool in that order.
                                                                                                TextView textX = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textX != null) {
                                                                                                // The nesting continues one level per lookup from
                                                                                                // here on, although the indentation stops growing;
                                                                                                // each if still closes with one of the braces before
                                                                                                // the throw.
                                                                                                id = ViewIds.textY;
                                                                                                TextView textY = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textY != null) {
                                                                                                id = ViewIds.textZ;
                                                                                                TextView textZ = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textZ != null) {
                                                                                                id = ViewIds.textA;
                                                                                                TextView textA = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textA != null) {
                                                                                                id = ViewIds.textB;
                                                                                                TextView textB = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textB != null) {
                                                                                                // layoutC, layoutE, layoutX and every layout*0 id
                                                                                                // must name LinearLayouts, because the matching
                                                                                                // fields are typed that way; a view under these ids
                                                                                                // that is not a LinearLayout fails the cast.
                                                                                                id = ViewIds.layoutC;
                                                                                                LinearLayout layoutC = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutC != null) {
                                                                                                id = ViewIds.textDUpper;
                                                                                                TextView textDUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textDUpper != null) {
                                                                                                id = ViewIds.layoutE;
                                                                                                LinearLayout layoutE = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutE != null) {
                                                                                                id = ViewIds.textFUpper;
                                                                                                TextView textFUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textFUpper != null) {
                                                                                                // Score lookups are split by scrollJ: three come
                                                                                                // before it and the cool score comes after, and the
                                                                                                // constructor's parameter list keeps the same split.
                                                                                                id = ViewIds.textGUpper;
                                                                                                TextView textGUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textGUpper != null) {
                                                                                                id = ViewIds.textHUpper;
                                                                                                TextView textHUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textHUpper != null) {
                                                                                                id = ViewIds.textIUpper;
                                                                                                TextView textIUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textIUpper != null) {
                                                                                                // The only ScrollView lookup. Because each lookup
                                                                                                // searches the whole subtree by id, later views may
                                                                                                // sit inside it or outside it.
                                                                                                id = ViewIds.scrollJ;
                                                                                                ScrollView scrollJ = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollJ != null) {
                                                                                                id = ViewIds.textKUpper;
                                                                                                TextView textKUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textKUpper != null) {
                                                                                                id = ViewIds.textLUpper;
                                                                                                // textLUpper through textOUpper fill the label
                                                                                                // fields in the order outdoor, warm, commute, cool.
                                                                                                // This matches the score lookups textGUpper,
                                                                                                // textHUpper, textIUpper and textKUpper.
                                                                                                TextView textLUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textLUpper != null) {
                                                                                                id = ViewIds.textMUpper;
                                                                                                TextView textMUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textMUpper != null) {
                                                                                                id = ViewIds.textNUpper;
                                                                                                TextView textNUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textNUpper != null) {
                                                                                                id = ViewIds.textOUpper;
                                                                                                TextView textOUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textOUpper != null) {
                                                                                                id = ViewIds.textPUpper;
                                                                                                // textPUpper through textWUpper fill pressureText,
                                                                                                // windText, aqiText, feelsLikeText, humidityText,
                                                                                                // rainText, extraHumidityText and extraWindText in
                                                                                                // that order.
                                                                                                TextView textPUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textPUpper != null) {
                                                                                                id = ViewIds.textQUpper;
                                                                                                TextView textQUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textQUpper != null) {
                                                                                                id = ViewIds.textRUpper;
                                                                                                TextView textRUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textRUpper != null) {
                                                                                                id = ViewIds.textSUpper;
                                                                                                TextView textSUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textSUpper != null) {
                                                                                                id = ViewIds.textTUpper;
                                                                                                TextView textTUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textTUpper != null) {
                                                                                                id = ViewIds.textUUpper;
                                                                                                TextView textUUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textUUpper != null) {
                                                                                                id = ViewIds.textVUpper;
                                                                                                TextView textVUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textVUpper != null) {
                                                                                                id = ViewIds.textWUpper;
                                                                                                TextView textWUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textWUpper != null) {
                                                                                                id = ViewIds.layoutX;
                                                                                                LinearLayout layoutX = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutX != null) {
                                                                                                id = ViewIds.textYUpper;
                                                                                                // textYUpper, textZUpper and textA0 fill
                                                                                                // solarTermName, solarTermOrder and solarTermDate.
                                                                                                TextView textYUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textYUpper != null) {
                                                                                                id = ViewIds.textZUpper;
                                                                                                TextView textZUpper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textZUpper != null) {
                                                                                                id = ViewIds.textA0;
                                                                                                TextView textA0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textA0 != null) {
                                                                                                id = ViewIds.layoutB0;
                                                                                                // Five item groups follow. Each of the first four
                                                                                                // containers is looked up before its children; the
                                                                                                // fifth container, layoutX0, is the very last
                                                                                                // lookup, after its three TextViews.
                                                                                                LinearLayout layoutB0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutB0 != null) {
                                                                                                id = ViewIds.textC0;
                                                                                                TextView textC0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textC0 != null) {
                                                                                                id = ViewIds.imageD0;
                                                                                                // The first item's group has an ImageView here and
                                                                                                // no status text; items two to four each have name,
                                                                                                // date and status TextViews.
                                                                                                ImageView imageD0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (imageD0 != null) {
                                                                                                id = ViewIds.textE0;
                                                                                                TextView textE0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textE0 != null) {
                                                                                                id = ViewIds.layoutF0;
                                                                                                LinearLayout layoutF0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutF0 != null) {
                                                                                                id = ViewIds.textG0;
                                                                                                TextView textG0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textG0 != null) {
                                                                                                id = ViewIds.textH0;
                                                                                                TextView textH0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textH0 != null) {
                                                                                                id = ViewIds.textI0;
                                                                                                TextView textI0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textI0 != null) {
                                                                                                id = ViewIds.layoutJ0;
                                                                                                LinearLayout layoutJ0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutJ0 != null) {
                                                                                                id = ViewIds.textK0;
                                                                                                TextView textK0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textK0 != null) {
                                                                                                id = ViewIds.textL0;
                                                                                                TextView textL0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textL0 != null) {
                                                                                                id = ViewIds.textM0;
                                                                                                TextView textM0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textM0 != null) {
                                                                                                id = ViewIds.layoutN0;
                                                                                                LinearLayout layoutN0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutN0 != null) {
                                                                                                id = ViewIds.textO0;
                                                                                                TextView textO0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textO0 != null) {
                                                                                                id = ViewIds.textP0;
                                                                                                TextView textP0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textP0 != null) {
                                                                                                id = ViewIds.textQ0;
                                                                                                TextView textQ0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textQ0 != null) {
                                                                                                id = ViewIds.textR0;
                                                                                                // textR0, textS0 and textT0 fill the fifth item's
                                                                                                // name, date and status fields before its container
                                                                                                // is checked.
                                                                                                TextView textR0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textR0 != null) {
                                                                                                id = ViewIds.textS0;
                                                                                                TextView textS0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textS0 != null) {
                                                                                                id = ViewIds.textT0;
                                                                                                TextView textT0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textT0 != null) {
                                                                                                id = ViewIds.imageU0;
                                                                                                // imageU0, textV0 and textW0 fill solarTermIcon,
                                                                                                // solarTermDesc and solarTermLabel.
                                                                                                ImageView imageU0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (imageU0 != null) {
                                                                                                id = ViewIds.textV0;
                                                                                                TextView textV0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textV0 != null) {
                                                                                                id = ViewIds.textW0;
                                                                                                TextView textW0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textW0 != null) {
                                                                                                id = ViewIds.layoutX0;
                                                                                                // Last lookup: if it succeeds, every child is
                                                                                                // non-null and the binding can be built.
                                                                                                LinearLayout layoutX0 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutX0 != null) {
                                                                                                    // The argument list must match the constructor's
                                                                                                    // parameter order exactly. The root cast happens
                                                                                                    // here, after all lookups, so a wrong root type is
                                                                                                    // reported only once every child has been found.
                                                                                                    return new LayoutBinding((FrameLayout) rootView, textB3, textC, textD, textE, textF, textG, textH, textI, textJ, textK, textL, textM, frameN, imageO, imageP, imageQ, textR, textS, textT, textU, textV, textW, textX, textY, textZ, textA, textB, layoutC, textDUpper, layoutE, textFUpper, textGUpper, textHUpper, textIUpper, scrollJ, textKUpper, textLUpper, textMUpper, textNUpper, textOUpper, textPUpper, textQUpper, textRUpper, textSUpper, textTUpper, textUUpper, textVUpper, textWUpper, layoutX, textYUpper, textZUpper, textA0, layoutB0, textC0, imageD0, textE0, layoutF0, textG0, textH0, textI0, layoutJ0, textK0, textL0, textM0, layoutN0, textO0, textP0, textQ0, textR0, textS0, textT0, imageU0, textV0, textW0, layoutX0);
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
        // Resources.getResourceName throws Resources.NotFoundException for an id unknown to the
        // resources, and that exception then propagates instead of this one. For a known id, the
        // message ends with the name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
