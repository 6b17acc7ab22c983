/*
 * Declares the single injection method that receives an ErrorReasonBottomSheet instance.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

public interface ErrorReasonBottomSheet_GeneratedInjector {
  void injectErrorReasonBottomSheet(ErrorReasonBottomSheet errorReasonBottomSheet);
}
