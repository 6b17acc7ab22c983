/*
 * Declares one hook that takes an AccountDeletionActivity for member injection.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

public interface AccountDeletionActivity_GeneratedInjector {
  public void injectAccountDeletionActivity(AccountDeletionActivity accountDeletionActivity);
}
