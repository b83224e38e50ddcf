// Stand-in for androidx.viewbinding.ViewBinding: the androidx viewbinding library is not served by
// the package registries reachable here, so its one type is written out with the same name.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
