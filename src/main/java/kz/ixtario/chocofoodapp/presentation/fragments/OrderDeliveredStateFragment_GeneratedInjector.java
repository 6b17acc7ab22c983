/*
 * Declares one method that takes an OrderDeliveredStateFragment to inject its members.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface OrderDeliveredStateFragment_GeneratedInjector {
  void injectOrderDeliveredStateFragment(OrderDeliveredStateFragment orderDeliveredStateFragment);
}
