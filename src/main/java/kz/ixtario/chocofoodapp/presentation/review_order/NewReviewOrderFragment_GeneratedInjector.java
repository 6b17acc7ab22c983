/*
 * Declares the hook through which the injection component fills the fields of a
 * NewReviewOrderFragment.
 */
package kz.ixtario.chocofoodapp.presentation.review_order;

public interface NewReviewOrderFragment_GeneratedInjector {
  void injectNewReviewOrderFragment(NewReviewOrderFragment newReviewOrderFragment);
}
