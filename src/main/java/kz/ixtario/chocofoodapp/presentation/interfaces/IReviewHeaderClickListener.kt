/*
 * Click callback for a review header, passing the clicked view and a ReviewStatus.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

import android.view.View
import kz.ixtario.chocofoodapp.domain.models.ReviewStatus

interface IReviewHeaderClickListener {
    fun onViewClicked(view: View, status: ReviewStatus)
}
