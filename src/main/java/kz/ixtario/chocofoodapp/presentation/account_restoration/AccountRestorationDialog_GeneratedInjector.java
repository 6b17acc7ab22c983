/*
 * Declares the method Dagger calls to inject an AccountRestorationDialog.
 */
package kz.ixtario.chocofoodapp.presentation.account_restoration;

public interface AccountRestorationDialog_GeneratedInjector {
  void injectAccountRestorationDialog(AccountRestorationDialog accountRestorationDialog);
}
