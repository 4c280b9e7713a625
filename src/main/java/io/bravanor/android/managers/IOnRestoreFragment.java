/*
 * Callback that asks a screen to redraw itself from data it already holds.
 */
package io.bravanor.android.managers;

public interface IOnRestoreFragment {
    void onRestoreFragment();
}
