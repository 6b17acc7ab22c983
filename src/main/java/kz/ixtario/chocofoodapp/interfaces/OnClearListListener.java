/*
 * No-argument callback invoked to request that a list be cleared.
 */
package kz.ixtario.chocofoodapp.interfaces;

public interface OnClearListListener {
    void onClearList();
}
