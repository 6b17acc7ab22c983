/*
 * Component hook that injects the fields of a given AddBankCardFragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface AddBankCardFragment_GeneratedInjector {
  void injectAddBankCardFragment(AddBankCardFragment addBankCardFragment);
}
