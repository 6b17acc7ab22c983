/*
 * Entry point a Dagger component implements to inject a PromotionsListFragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist;

public interface PromotionsListFragment_GeneratedInjector {
  void injectPromotionsListFragment(PromotionsListFragment promotionsListFragment);
}
