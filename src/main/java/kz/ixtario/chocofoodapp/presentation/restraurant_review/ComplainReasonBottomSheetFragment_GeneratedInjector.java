/*
 * Declares the hook a component implements to inject a ComplainReasonBottomSheetFragment.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review;

public interface ComplainReasonBottomSheetFragment_GeneratedInjector {
  void injectComplainReasonBottomSheetFragment(ComplainReasonBottomSheetFragment fragment);
}
