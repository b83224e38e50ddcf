package statusbar

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * Pads a screen root (an activity's content view or a fragment's view) by the status-bar height,
 * for screens drawn under a transparent status bar. Any other view (rows, popups, dialogs) is left
 * as it is.
 */
object StatusBarHelper {
    fun applyTo(context: Context, view: View) {
        if (!isScreenRoot(view)) return
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    private fun isScreenRoot(view: View): Boolean {
        val parent = view.parent
        if (parent is View && parent.id == android.R.id.content) return true
        return runCatching { FragmentManager.findFragment<androidx.fragment.app.Fragment>(view).view === view }.getOrDefault(false)
    }
}
