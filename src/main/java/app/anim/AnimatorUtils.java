package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {
    /**
     * Plays the list of {@link Animator animators} together, preceded by a padding
     * {@link ValueAnimator} that lasts as long as the longest start delay plus duration.
     */
    public static void playTogetherPadded(AnimatorSet set,
                                          List<Animator> animators) {
        // The padding animator is inserted into the caller's list, so the list must be mutable and
        // grows by one. An empty list gives zero length.
        int animatorsSize = animators.size();
        long duration = 0;
        for (int i = 0; i < animatorsSize; i++) {
            Animator reveal = animators.get(i);
            duration = Math.max(duration, reveal.getStartDelay() + reveal.getDuration());
        }
        // Animating 0 to 0 changes nothing; only its length matters. Children of delay 100 + 300
        // and 0 + 350 give 400.
        Animator paddingAnimator =
            ValueAnimator.ofInt(0, 0);
        paddingAnimator.setDuration(duration);
        animators.add(0, paddingAnimator);
        set.playTogether(animators);
    }
}
