/*
 * Stands in for androidx.viewbinding:viewbinding (ViewBinding), which no registry here serves.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * What every generated binding class implements, so that an activity can hand its root to
 * setContentView without knowing the layout.
 */
public interface ViewBinding {

    /**
     * The outermost view of the bound layout.
     */
    @NonNull
    View getRoot();
}
