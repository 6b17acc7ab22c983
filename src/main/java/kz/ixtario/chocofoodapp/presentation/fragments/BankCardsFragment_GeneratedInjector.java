/*
 * Component hook that injects the fields of a given BankCardsFragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface BankCardsFragment_GeneratedInjector {
  void injectBankCardsFragment(BankCardsFragment bankCardsFragment);
}
