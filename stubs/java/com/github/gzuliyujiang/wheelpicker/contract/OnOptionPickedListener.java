// Stand-in for AndroidPicker wheelpicker (OnOptionPickedListener): written from this project's call sites, only the members it calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told the position and item under the wheel when the picker's confirm button is pressed.
 */
public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
