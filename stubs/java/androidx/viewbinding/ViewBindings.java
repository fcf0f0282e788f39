// Stand-in for androidx.viewbinding (ViewBindings): written from this project's call sites, only the members it calls.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookup used by the generated *Binding.bind methods.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Searches each direct child of rootView (and that child's own views) for the id; rootView
     * itself is not matched. Returns null when rootView is not a ViewGroup or no child holds the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
