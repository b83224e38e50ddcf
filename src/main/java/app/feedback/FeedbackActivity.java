/*
 * Feedback form screen with exclusive category chips, a live character counter and a throttled
 * submit. setupRadioButtons and updateRadioStyles keep one chip checked and styled, the text
 * watcher refreshes the counter on each edit, and submitFeedback clears both inputs and shows a
 * confirmation.
 */
package app.feedback;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioButton;

import app.R;
import app.base.BaseBindingActivity;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.collections.CollectionsKt;

import feedbackbinding.FeedbackBinding;

import java.util.List;

import statusbar.StatusBarHelper;
import toast.Toaster;

public final class FeedbackActivity extends BaseBindingActivity<FeedbackBinding> {
    /**
     * Starts at 0, so the first submit always passes the two-second check.
     */
    private long lastSubmitTime;

    /**
     * A new list is built on every call, but it holds the same binding views, which lets the click
     * handler compare chips with equals.
     */
    private List<RadioButton> getRadioButtons() {
        return CollectionsKt.listOf(
                getBinding().radioCrash,
                getBinding().radioBattery,
                getBinding().radioLag,
                getBinding().radioComplaint,
                getBinding().radioAdvice,
                getBinding().radioNotice,
                getBinding().radioOther
        );
    }

    @Override
    protected FeedbackBinding createBinding() {
        return FeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, getBinding().getRoot());

        getBinding().backButton.setOnClickListener(view -> finish());
        setupRadioButtons();
        setupTextCounter();
        getBinding().submitButton.setOnClickListener(view -> submitFeedback());
    }

    private void setupRadioButtons() {
        List<RadioButton> chips = getRadioButtons();
        for (RadioButton chip : chips) {
            // Each click checks only the tapped chip, unchecks every other one, and then restyles
            // all seven.
            chip.setOnClickListener(view -> {
                for (RadioButton button : chips) {
                    button.setChecked(button.equals(chip));
                }
                updateRadioStyles();
            });
        }
        // Applies the styles for the initial checked state before any click.
        updateRadioStyles();
    }

    private void updateRadioStyles() {
        for (RadioButton chip : getRadioButtons()) {
            boolean checked = chip.isChecked();
            chip.setBackgroundResource(checked ? R.drawable.bg_radio_live : R.drawable.bg_custom_live);
            chip.setTextColor(Color.parseColor(checked ? "#FFFF6F91" : "#FF8A8A8A"));
        }
    }

    private void setupTextCounter() {
        getBinding().contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 160; a null text counts as zero.
                getBinding().counterText.setText((s != null ? s.length() : 0) + "/160");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void submitFeedback() {
        long now = System.currentTimeMillis();
        // Ignore repeated submits within two seconds
        if (now - lastSubmitTime <= 2000L) {
            return;
        }
        // Only accepted submits move the timestamp, so the two-second window is measured from the
        // last submit that went through.
        lastSubmitTime = now;
        getBinding().contentInput.setText("");
        getBinding().contactInput.setText("");
        Toaster.Logger.show("已提交");
    }

}
