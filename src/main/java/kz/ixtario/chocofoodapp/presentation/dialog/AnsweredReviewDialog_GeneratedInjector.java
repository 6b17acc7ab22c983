/*
 * Declares the method a component calls to fill in an AnsweredReviewDialog's injected fields.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

public interface AnsweredReviewDialog_GeneratedInjector {
  void injectAnsweredReviewDialog(AnsweredReviewDialog answeredReviewDialog);
}
