/*
 * A function object that turns an inflated root View into its TrackOrderBinding through
 * TrackOrderBinding.bind.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder

import android.view.View

import kz.ixtario.chocofoodapp.databinding.TrackOrderBinding

internal object AlternativeTrackOrderFragmentBindingClosure2 : (View) -> TrackOrderBinding {
    override fun invoke(p0: View): TrackOrderBinding = TrackOrderBinding.bind(p0)
}
