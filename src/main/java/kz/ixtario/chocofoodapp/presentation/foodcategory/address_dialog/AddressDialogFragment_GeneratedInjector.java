/*
 * Declares the method Hilt's component implements to inject AddressDialogFragment's fields.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.address_dialog;

public interface AddressDialogFragment_GeneratedInjector {
  void injectAddressDialogFragment(AddressDialogFragment addressDialogFragment);
}
