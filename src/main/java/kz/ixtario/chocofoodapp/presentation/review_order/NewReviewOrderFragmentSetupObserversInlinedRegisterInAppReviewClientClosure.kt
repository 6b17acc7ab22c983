/*
 * Handles in-app review callbacks for a fragment by logging analytics events and trying to start
 * the review flow from its main activity.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper

class NewReviewOrderFragmentSetupObserversInlinedRegisterInAppReviewClientClosure(private val fragment: NewReviewOrderFragment) : InAppReviewHelper.InAppReviewClient {
            override fun onReviewAvailable(isInAppReviewAvailable: Boolean) {
                AnalyticsEventsHelper.appReviewAvailable(isInAppReviewAvailable)
                // The review is requested whatever the availability flag says; the returned
                // Boolean tells whether the flow launched.
                val isInAppReviewLaunched = fragment.inAppReview.requestInAppReview(fragment.mainActivity)
                // Only a failed launch logs false here; a true callback comes only from
                // onReviewSubmitted.
                if (!isInAppReviewLaunched) {
                    AnalyticsEventsHelper.appReviewCallBack(false)
                }
            }

            override fun onReviewSubmitted() {
                AnalyticsEventsHelper.appReviewCallBack(true)
            }

        }
