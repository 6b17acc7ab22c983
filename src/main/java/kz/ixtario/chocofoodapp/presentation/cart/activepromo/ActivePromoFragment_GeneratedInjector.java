/*
 * Declares one method that accepts an ActivePromoFragment so an implementing component can inject
 * its members.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo;

public interface ActivePromoFragment_GeneratedInjector {
  void injectActivePromoFragment(ActivePromoFragment activePromoFragment);
}
