/*
 * Entry point through which a Dagger component injects an ActivatePromocodeBottomSheetFragment's
 * fields.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes;

public interface ActivatePromocodeBottomSheetFragment_GeneratedInjector {
  void injectActivatePromocodeBottomSheetFragment(
      ActivatePromocodeBottomSheetFragment activatePromocodeBottomSheetFragment);
}
