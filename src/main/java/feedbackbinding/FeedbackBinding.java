/*
 * Binds a feedback layout: a back button, a submit text, seven radio buttons, a content field with
 * a counter text and a contact field. inflate inflates the layout without attaching, optionally
 * adds the root to a parent, and passes the root to bind. bind resolves each ID among the root's
 * descendants in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package feedbackbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds typed references to the views of R.layout.activity_feedback.
 */
public final class FeedbackBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, so bind's cast requires the layout's top element to be one.
     */
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView submitButton;
    /**
     * Each radio button is a separate field and the binding holds no group object, so callers
     * check or read each one individually.
     */
    public final RadioButton radioCrash;
    public final RadioButton radioBattery;
    public final RadioButton radioLag;
    public final RadioButton radioComplaint;
    public final RadioButton radioAdvice;
    public final RadioButton radioNotice;
    public final RadioButton radioOther;
    /**
     * Both inputs are EditText, so callers can read getText and attach TextWatchers without
     * casting.
     */
    public final EditText contentInput;
    public final TextView counterText;
    public final EditText contactInput;

    /**
     * Private, so bind is the only way to build an instance. Seven adjacent parameters share the
     * type RadioButton. Reordering the arguments at the call in bind would compile but attach the
     * wrong buttons to the fields.
     */
    private FeedbackBinding(LinearLayout rootView, ImageView backButton, TextView submitButton, RadioButton radioCrash, RadioButton radioBattery, RadioButton radioLag, RadioButton radioComplaint, RadioButton radioAdvice, RadioButton radioNotice, RadioButton radioOther, EditText contentInput, TextView counterText, EditText contactInput) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.radioCrash = radioCrash;
        this.radioBattery = radioBattery;
        this.radioLag = radioLag;
        this.radioComplaint = radioComplaint;
        this.radioAdvice = radioAdvice;
        this.radioNotice = radioNotice;
        this.radioOther = radioOther;
        this.contentInput = contentInput;
        this.counterText = counterText;
        this.contactInput = contactInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        // No parent, so root layout_ attributes are not resolved against one. The caller attaches
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind needs.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackBinding bind(View rootView) {
        int id;
        // id is left on the first view not found, so the message names it.
        missingId: {
            // The resource entries are snake_case while the fields are camelCase. The error
            // message shows the snake_case resource name.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.submit_button;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            id = R.id.radio_crash;
            // Assigned as RadioButton. Another widget class under this ID throws
            // ClassCastException here, before the null check.
            RadioButton radioCrash = ViewBindings.findChildViewById(rootView, id);
            if (radioCrash == null) break missingId;
            id = R.id.radio_battery;
            RadioButton radioBattery = ViewBindings.findChildViewById(rootView, id);
            if (radioBattery == null) break missingId;
            id = R.id.radio_lag;
            RadioButton radioLag = ViewBindings.findChildViewById(rootView, id);
            if (radioLag == null) break missingId;
            id = R.id.radio_complaint;
            RadioButton radioComplaint = ViewBindings.findChildViewById(rootView, id);
            if (radioComplaint == null) break missingId;
            id = R.id.radio_advice;
            RadioButton radioAdvice = ViewBindings.findChildViewById(rootView, id);
            if (radioAdvice == null) break missingId;
            id = R.id.radio_notice;
            RadioButton radioNotice = ViewBindings.findChildViewById(rootView, id);
            if (radioNotice == null) break missingId;
            id = R.id.radio_other;
            RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
            if (radioOther == null) break missingId;
            id = R.id.content_input;
            // Assigned as EditText. A plain TextView under this ID fails the cast even though the
            // ID exists.
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) break missingId;
            id = R.id.counter_text;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) break missingId;
            id = R.id.contact_input;
            EditText contactInput = ViewBindings.findChildViewById(rootView, id);
            if (contactInput == null) break missingId;
            // The root is cast only after all thirteen lookups succeed. A non-LinearLayout root
            // throws ClassCastException here.
            return new FeedbackBinding((LinearLayout) rootView, backButton, submitButton, radioCrash, radioBattery, radioLag, radioComplaint, radioAdvice, radioNotice, radioOther, contentInput, counterText, contactInput);
        }
        // If every view up to counter_text exists but content_input is missing, id is
        // R.id.content_input and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
