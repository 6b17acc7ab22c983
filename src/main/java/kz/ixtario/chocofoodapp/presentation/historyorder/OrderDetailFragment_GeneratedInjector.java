/*
 * Declares the single injection method that receives an OrderDetailFragment instance.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

public interface OrderDetailFragment_GeneratedInjector {
  void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment);
}
