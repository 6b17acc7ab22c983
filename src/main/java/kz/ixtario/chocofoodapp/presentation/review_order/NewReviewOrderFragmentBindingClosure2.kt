/*
 * Wraps FragmentNewReviewOrderBinding::bind as a singleton function object that turns a root View
 * into its binding.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentNewReviewOrderBinding

internal object NewReviewOrderFragmentBindingClosure2 : (View) -> FragmentNewReviewOrderBinding by FragmentNewReviewOrderBinding::bind
