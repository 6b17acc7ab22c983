/*
 * Declares the single injection method that receives a ReceiptFragment instance.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

public interface ReceiptFragment_GeneratedInjector {
  void injectReceiptFragment(ReceiptFragment receiptFragment);
}
