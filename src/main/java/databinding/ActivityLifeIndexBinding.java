/*
 * Gives the daily record entry screen typed fields for all 37 of its views. inflate creates
 * activity_life_index and passes its root to bind. bind looks up every child by ID in declaration
 * order. It returns a binding only if all 37 are found, and otherwise throws NullPointerException
 * with the resource name of the first one missing. The views fall into groups: a header of texts
 * with a weather icon, four buttons typed as plain View, rows of option TextViews for temperature
 * feel, humidity feel, laundry, fishing and outdoor conditions, and three EditTexts. The binding
 * holds references only; filling text and handling clicks is left to the code that owns it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Binding for R.layout.activity_life_index, the daily record entry form.
 */
public final class ActivityLifeIndexBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * cityText through weekdayText make up the header. bind only finds these views and sets no text,
   * so they show whatever the layout defines until the owner fills them.
   */
  public final TextView cityText;

  public final TextView temperatureText;

  public final TextView humidityText;

  public final TextView weatherText;

  public final TextView windLevelText;

  public final TextView windDirectionText;

  public final TextView dateText;

  public final TextView weekdayText;

  /**
   * Only the reference is held here. Whatever image it shows is set by the owner.
   */
  public final ImageView weatherIcon;

  /**
   * The four buttons are typed as View, so any widget under these IDs will bind. Listeners such as
   * setOnClickListener need no cast.
   */
  public final View backButton;

  public final View locationButton;

  public final View saveButton;

  public final View settingsButton;

  /**
   * tempFeelCold to tempFeelMuggy are five separate TextViews. The binding does not group them, so
   * any rule that only one may be chosen has to be kept by the owner.
   */
  public final TextView tempFeelCold;

  public final TextView tempFeelCool;

  public final TextView tempFeelComfort;

  public final TextView tempFeelHot;

  public final TextView tempFeelMuggy;

  /**
   * The five humidity-feel options are held separately in the same way, with no grouping or
   * selection state.
   */
  public final TextView humidityFeelNormal;

  public final TextView humidityFeelDry;

  public final TextView humidityFeelWet;

  public final TextView humidityFeelAllergy;

  public final TextView humidityFeelCold;

  /**
   * The three laundry options are separate TextViews, with no choice tracked here.
   */
  public final TextView laundryGood;

  public final TextView laundryNormal;

  public final TextView laundryBad;

  /**
   * The four fishing options are separate TextViews, with no choice tracked here.
   */
  public final TextView fishingGreat;

  public final TextView fishingNormal;

  public final TextView fishingGeneral;

  public final TextView fishingPoor;

  /**
   * The four outdoor fields are separate TextViews, with no choice tracked here.
   */
  public final TextView outdoorComfort;

  public final TextView outdoorUv;

  public final TextView outdoorWind;

  public final TextView outdoorHumidity;

  /**
   * The three inputs are typed EditText, so the owner reads their contents through getText. The
   * contents can be empty if the user typed nothing.
   */
  public final EditText noteInput;

  public final EditText moodInput;

  public final EditText fishingNoteInput;

  /**
   * Most parameters share the TextView type, so two swapped arguments would still compile and land
   * in the wrong field. bind passes them in exactly the order the fields are declared.
   */
  private ActivityLifeIndexBinding(ConstraintLayout rootView, TextView cityText, TextView temperatureText, TextView humidityText, TextView weatherText, TextView windLevelText, TextView windDirectionText, TextView dateText, TextView weekdayText, ImageView weatherIcon, View backButton, View locationButton, View saveButton, View settingsButton, TextView tempFeelCold, TextView tempFeelCool, TextView tempFeelComfort, TextView tempFeelHot, TextView tempFeelMuggy, TextView humidityFeelNormal, TextView humidityFeelDry, TextView humidityFeelWet, TextView humidityFeelAllergy, TextView humidityFeelCold, TextView laundryGood, TextView laundryNormal, TextView laundryBad, TextView fishingGreat, TextView fishingNormal, TextView fishingGeneral, TextView fishingPoor, TextView outdoorComfort, TextView outdoorUv, TextView outdoorWind, TextView outdoorHumidity, EditText noteInput, EditText moodInput, EditText fishingNoteInput) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.temperatureText = temperatureText;
    this.humidityText = humidityText;
    this.weatherText = weatherText;
    this.windLevelText = windLevelText;
    this.windDirectionText = windDirectionText;
    this.dateText = dateText;
    this.weekdayText = weekdayText;
    this.weatherIcon = weatherIcon;
    this.backButton = backButton;
    this.locationButton = locationButton;
    this.saveButton = saveButton;
    this.settingsButton = settingsButton;
    this.tempFeelCold = tempFeelCold;
    this.tempFeelCool = tempFeelCool;
    this.tempFeelComfort = tempFeelComfort;
    this.tempFeelHot = tempFeelHot;
    this.tempFeelMuggy = tempFeelMuggy;
    this.humidityFeelNormal = humidityFeelNormal;
    this.humidityFeelDry = humidityFeelDry;
    this.humidityFeelWet = humidityFeelWet;
    this.humidityFeelAllergy = humidityFeelAllergy;
    this.humidityFeelCold = humidityFeelCold;
    this.laundryGood = laundryGood;
    this.laundryNormal = laundryNormal;
    this.laundryBad = laundryBad;
    this.fishingGreat = fishingGreat;
    this.fishingNormal = fishingNormal;
    this.fishingGeneral = fishingGeneral;
    this.fishingPoor = fishingPoor;
    this.outdoorComfort = outdoorComfort;
    this.outdoorUv = outdoorUv;
    this.outdoorWind = outdoorWind;
    this.outdoorHumidity = outdoorHumidity;
    this.noteInput = noteInput;
    this.moodInput = moodInput;
    this.fishingNoteInput = fishingNoteInput;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static ActivityLifeIndexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. The root is attached by addView, which
   * throws if attachToParent is true while parent is null.
   */
  public static ActivityLifeIndexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_life_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to the type of the local it is assigned
   * to. If the layout holds a different widget under one of these IDs, bind throws
   * ClassCastException at that line instead of NullPointerException.
   */
  public static ActivityLifeIndexBinding bind(View rootView) {
    // id keeps the last ID looked up, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.humidityText;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.windLevelText;
      TextView windLevelText = ViewBindings.findChildViewById(rootView, id);
      if (windLevelText == null) {
        break missingId;
      }

      id = R.id.windDirectionText;
      TextView windDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.weekdayText;
      TextView weekdayText = ViewBindings.findChildViewById(rootView, id);
      if (weekdayText == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The four buttons are looked up as plain View, so the cast above can never fail for them.
      // Only their absence stops bind.
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.locationButton;
      View locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      View settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The option rows start here. Each must be a TextView or a subclass of it, or the assignment
      // fails its cast.
      id = R.id.tempFeelCold;
      TextView tempFeelCold = ViewBindings.findChildViewById(rootView, id);
      if (tempFeelCold == null) {
        break missingId;
      }

      id = R.id.tempFeelCool;
      TextView tempFeelCool = ViewBindings.findChildViewById(rootView, id);
      if (tempFeelCool == null) {
        break missingId;
      }

      id = R.id.tempFeelComfort;
      TextView tempFeelComfort = ViewBindings.findChildViewById(rootView, id);
      if (tempFeelComfort == null) {
        break missingId;
      }

      id = R.id.tempFeelHot;
      TextView tempFeelHot = ViewBindings.findChildViewById(rootView, id);
      if (tempFeelHot == null) {
        break missingId;
      }

      id = R.id.tempFeelMuggy;
      TextView tempFeelMuggy = ViewBindings.findChildViewById(rootView, id);
      if (tempFeelMuggy == null) {
        break missingId;
      }

      id = R.id.humidityFeelNormal;
      TextView humidityFeelNormal = ViewBindings.findChildViewById(rootView, id);
      if (humidityFeelNormal == null) {
        break missingId;
      }

      id = R.id.humidityFeelDry;
      TextView humidityFeelDry = ViewBindings.findChildViewById(rootView, id);
      if (humidityFeelDry == null) {
        break missingId;
      }

      id = R.id.humidityFeelWet;
      TextView humidityFeelWet = ViewBindings.findChildViewById(rootView, id);
      if (humidityFeelWet == null) {
        break missingId;
      }

      id = R.id.humidityFeelAllergy;
      TextView humidityFeelAllergy = ViewBindings.findChildViewById(rootView, id);
      if (humidityFeelAllergy == null) {
        break missingId;
      }

      id = R.id.humidityFeelCold;
      TextView humidityFeelCold = ViewBindings.findChildViewById(rootView, id);
      if (humidityFeelCold == null) {
        break missingId;
      }

      id = R.id.laundryGood;
      TextView laundryGood = ViewBindings.findChildViewById(rootView, id);
      if (laundryGood == null) {
        break missingId;
      }

      id = R.id.laundryNormal;
      TextView laundryNormal = ViewBindings.findChildViewById(rootView, id);
      if (laundryNormal == null) {
        break missingId;
      }

      id = R.id.laundryBad;
      TextView laundryBad = ViewBindings.findChildViewById(rootView, id);
      if (laundryBad == null) {
        break missingId;
      }

      id = R.id.fishingGreat;
      TextView fishingGreat = ViewBindings.findChildViewById(rootView, id);
      if (fishingGreat == null) {
        break missingId;
      }

      id = R.id.fishingNormal;
      TextView fishingNormal = ViewBindings.findChildViewById(rootView, id);
      if (fishingNormal == null) {
        break missingId;
      }

      id = R.id.fishingGeneral;
      TextView fishingGeneral = ViewBindings.findChildViewById(rootView, id);
      if (fishingGeneral == null) {
        break missingId;
      }

      id = R.id.fishingPoor;
      TextView fishingPoor = ViewBindings.findChildViewById(rootView, id);
      if (fishingPoor == null) {
        break missingId;
      }

      id = R.id.outdoorComfort;
      TextView outdoorComfort = ViewBindings.findChildViewById(rootView, id);
      if (outdoorComfort == null) {
        break missingId;
      }

      id = R.id.outdoorUv;
      TextView outdoorUv = ViewBindings.findChildViewById(rootView, id);
      if (outdoorUv == null) {
        break missingId;
      }

      id = R.id.outdoorWind;
      TextView outdoorWind = ViewBindings.findChildViewById(rootView, id);
      if (outdoorWind == null) {
        break missingId;
      }

      id = R.id.outdoorHumidity;
      TextView outdoorHumidity = ViewBindings.findChildViewById(rootView, id);
      if (outdoorHumidity == null) {
        break missingId;
      }

      // These three must be EditText in the layout. A plain TextView under these IDs would fail
      // the cast at the assignment.
      id = R.id.noteInput;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.moodInput;
      EditText moodInput = ViewBindings.findChildViewById(rootView, id);
      if (moodInput == null) {
        break missingId;
      }

      id = R.id.fishingNoteInput;
      EditText fishingNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (fishingNoteInput == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned a view. The cast of rootView can still throw if
      // bind is given the root of another layout.
      return new ActivityLifeIndexBinding((ConstraintLayout) rootView, cityText, temperatureText, humidityText, weatherText, windLevelText, windDirectionText, dateText, weekdayText, weatherIcon, backButton, locationButton, saveButton, settingsButton, tempFeelCold, tempFeelCool, tempFeelComfort, tempFeelHot, tempFeelMuggy, humidityFeelNormal, humidityFeelDry, humidityFeelWet, humidityFeelAllergy, humidityFeelCold, laundryGood, laundryNormal, laundryBad, fishingGreat, fishingNormal, fishingGeneral, fishingPoor, outdoorComfort, outdoorUv, outdoorWind, outdoorHumidity, noteInput, moodInput, fishingNoteInput);
    }
    // id is left on the ID that came back null. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
