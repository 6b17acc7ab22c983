/*
 * Declares the hook through which Hilt's component injects an OrderCancelFragment's fields.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.orderCancel;

public interface OrderCancelFragment_GeneratedInjector {
  void injectOrderCancelFragment(OrderCancelFragment orderCancelFragment);
}
