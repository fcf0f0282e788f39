// Stand-in for AndroidPicker wheelpicker (OnOptionSelectedListener): written from this project's call sites, only the members it calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told the position and item each time the wheel moves to another item.
 */
public interface OnOptionSelectedListener {

    void onOptionSelected(int position, Object item);
}
