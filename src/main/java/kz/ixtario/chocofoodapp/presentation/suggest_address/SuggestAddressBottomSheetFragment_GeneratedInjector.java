/*
 * Contract letting the Dagger component inject dependencies into a
 * SuggestAddressBottomSheetFragment instance.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address;

public interface SuggestAddressBottomSheetFragment_GeneratedInjector {
  void injectSuggestAddressBottomSheetFragment(
      SuggestAddressBottomSheetFragment suggestAddressBottomSheetFragment);
}
