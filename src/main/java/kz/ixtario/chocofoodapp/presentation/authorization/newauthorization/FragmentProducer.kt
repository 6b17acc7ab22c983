/*
 * Wraps a fragment as a no-argument function that returns that same instance on every call.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
