package toast

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Short toasts from anywhere, on the application context. */
class Toaster {
    companion object Logger {
        fun show(message: String) {
            Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
