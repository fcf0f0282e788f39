// Stand-in for androidx.viewbinding (ViewBinding): written from this project's call sites, only the members it calls.
package androidx.viewbinding;

import android.view.View;

/**
 * A class bound to one inflated layout; getRoot() returns that layout's root view.
 */
public interface ViewBinding {

    View getRoot();
}
