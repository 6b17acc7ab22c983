/*
 * Declares one hook that takes a BankCardActivity for member injection.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

public interface BankCardActivity_GeneratedInjector {
  public void injectBankCardActivity(BankCardActivity bankCardActivity);
}
