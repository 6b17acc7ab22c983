/*
 * Pushes a fragment into the fcvContainer view, either on top of or in place of the current one,
 * and records each change on the back stack so Back undoes it.
 */
package kz.jalsavo.android.ioka.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kz.jalsavo.android.ioka.R

fun FragmentManager.addFragment(
    fragment: Fragment
) {
    beginTransaction().apply {
        addToBackStack(null)
        add(R.id.fcvContainer, fragment)
        setReorderingAllowed(true)
    }.commit()
}

fun FragmentManager.replaceFragment(
    fragment: Fragment
) {
    beginTransaction().apply {
        addToBackStack(null)
        replace(R.id.fcvContainer, fragment)
        setReorderingAllowed(true)
    }.commit()
}
