/*
 * Entry point a Dagger component implements to inject a CheapDeliveryListFragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery;

public interface CheapDeliveryListFragment_GeneratedInjector {
  void injectCheapDeliveryListFragment(CheapDeliveryListFragment cheapDeliveryListFragment);
}
