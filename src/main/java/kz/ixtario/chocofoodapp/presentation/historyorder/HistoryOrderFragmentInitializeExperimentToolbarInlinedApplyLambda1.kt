/*
 * Click listener that, on any click, reports a RETURN_REVIEW result with an empty Bundle to the
 * fragment's main activity, tagged with the toolbar's class name.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.os.Bundle
import android.view.View

import kz.ixtario.chocofoodapp.presentation.base.FragmentResult
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

internal class HistoryOrderFragmentInitializeExperimentToolbarInlinedApplyLambda1(private val toolbar: CenteredToolbar, private val fragment: HistoryOrderFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.mainActivity.onFragmentResult(FragmentResult.RETURN_REVIEW, Bundle(), toolbar.javaClass.name)
    }
}
