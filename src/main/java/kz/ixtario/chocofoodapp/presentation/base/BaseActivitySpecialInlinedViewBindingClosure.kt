/*
 * Lambda that inflates the base activity's view binding from the given activity's layout inflater,
 * with no parent view.
 */
package kz.ixtario.chocofoodapp.presentation.base

import androidx.activity.ComponentActivity

import kz.ixtario.chocofoodapp.databinding.ActivityBaseBinding

class BaseActivitySpecialInlinedViewBindingClosure(
    private val activity: ComponentActivity,
) : () -> ActivityBaseBinding {

    override fun invoke(): ActivityBaseBinding = ActivityBaseBinding.inflate(
        activity.layoutInflater,
    )
}
