package app.anim;

import android.view.View;

/**
 * Marker interface typed by the kind of {@link View} it applies to.
 */
public interface ViewTarget<T extends View> {
}
