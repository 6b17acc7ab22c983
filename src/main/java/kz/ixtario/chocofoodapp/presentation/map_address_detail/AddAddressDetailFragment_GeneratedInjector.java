/*
 * Declares the hook Hilt uses to inject fields into AddAddressDetailFragment.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail;

public interface AddAddressDetailFragment_GeneratedInjector {
  void injectAddAddressDetailFragment(AddAddressDetailFragment addAddressDetailFragment);
}
