/*
 * Gives each fragment a layout and a setup hook: onCreateView inflates the id from setLayout() and
 * passes the new view to initView before returning it, so subclasses find their widgets on that
 * view rather than through the activity.
 */
package com.allavex.app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates setLayout() and calls initView(view) with it.
 */
public abstract class BaseFragemnt extends Fragment {

    protected abstract int setLayout();

    public void initView(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayout(), container, false);
        initView(view);
        return view;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * The bundle becomes the started screen's extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        // Intents are built from the hosting activity, so these helpers are meant to be called
        // while the fragment is attached.
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
