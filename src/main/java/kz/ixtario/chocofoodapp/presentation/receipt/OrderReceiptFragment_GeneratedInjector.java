/*
 * Declares the method a component calls to inject an OrderReceiptFragment's members.
 */
package kz.ixtario.chocofoodapp.presentation.receipt;

public interface OrderReceiptFragment_GeneratedInjector {
  void injectOrderReceiptFragment(OrderReceiptFragment orderReceiptFragment);
}
