/*
 * Entry point through which a Dagger component injects an AddressListBookFragment.
 */
package kz.ixtario.chocofoodapp.presentation.profile;

public interface AddressListBookFragment_GeneratedInjector {
  void injectAddressListBookFragment(AddressListBookFragment addressListBookFragment);
}
