/*
 * Wraps a callback that runs against whichever activity is passed when invoked.
 */
package kz.jalsavo.android.ioka.util

import androidx.fragment.app.FragmentActivity

open class ViewAction(open var singleAction: (FragmentActivity) -> Unit) {
    open operator fun invoke(activity: FragmentActivity) {
        singleAction(activity)
    }
}
