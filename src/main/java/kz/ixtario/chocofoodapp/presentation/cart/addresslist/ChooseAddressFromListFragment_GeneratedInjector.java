/*
 * Declares the method Hilt uses to inject the dependencies of ChooseAddressFromListFragment.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist;

public interface ChooseAddressFromListFragment_GeneratedInjector {
  void injectChooseAddressFromListFragment(ChooseAddressFromListFragment chooseAddressFromListFragment);
}
