/*
 * Declares the method Dagger calls to inject an AccountDeletionDialog.
 */
package kz.ixtario.chocofoodapp.presentation.account_deletion;

public interface AccountDeletionDialog_GeneratedInjector {
  void injectAccountDeletionDialog(AccountDeletionDialog accountDeletionDialog);
}
