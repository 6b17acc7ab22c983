/*
 * Entry point through which a Dagger component injects a PromocodesFragment.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes;

public interface PromocodesFragment_GeneratedInjector {
  void injectPromocodesFragment(PromocodesFragment promocodesFragment);
}
