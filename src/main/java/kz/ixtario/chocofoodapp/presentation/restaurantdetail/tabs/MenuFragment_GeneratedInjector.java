/*
 * Declares the hook a dependency-injection component implements to fill a MenuFragment's fields.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
