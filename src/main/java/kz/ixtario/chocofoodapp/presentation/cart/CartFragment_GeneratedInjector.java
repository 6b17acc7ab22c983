/*
 * Declares one method that accepts a CartFragment so an implementing component can inject its
 * members.
 */
package kz.ixtario.chocofoodapp.presentation.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
