/*
 * Returns the Fragment it was built with on every call, acting as a zero-argument producer of that
 * same instance.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
