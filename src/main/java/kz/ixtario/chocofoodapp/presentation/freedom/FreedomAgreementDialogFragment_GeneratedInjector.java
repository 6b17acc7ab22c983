/*
 * Declares the one method that injects dependencies into a FreedomAgreementDialogFragment.
 */
package kz.ixtario.chocofoodapp.presentation.freedom;

public interface FreedomAgreementDialogFragment_GeneratedInjector {
  void injectFreedomAgreementDialogFragment(FreedomAgreementDialogFragment freedomAgreementDialogFragment);
}
