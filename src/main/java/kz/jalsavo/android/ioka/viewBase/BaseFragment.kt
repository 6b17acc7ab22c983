/*
 * Base fragment that inflates the given layout and reads the Parcelable it was launched with.
 */
package kz.jalsavo.android.ioka.viewBase

import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId) {
    /**
     * Yields null when there are no arguments or the key is missing.
     */
    inline fun <reified T : Parcelable?> launcher() = arguments?.getParcelable<T>(FRAGMENT_LAUNCHER)

    companion object {
        const val FRAGMENT_LAUNCHER = "FRAGMENT_LAUNCHER"
    }
}
