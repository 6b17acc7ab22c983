package kz.ixtario.chocofoodapp.presentation.base

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

import kz.ixtario.chocofoodapp.databinding.ActivityBaseBinding

class BaseActivitySpecialInlinedViewBindingClosure(
    private val activity: ComponentActivity,
) : () -> ViewBinding {

    /**
     * Inflates the base activity layout from the activity's own inflater, so the binding follows
     * its theme and locale context.
     */
    override fun invoke(): ViewBinding = ActivityBaseBinding.inflate(
        activity.layoutInflater,
    )
}
