/*
 * Declares the method Hilt uses to inject the dependencies of PaymentChooserFragment.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist;

public interface PaymentChooserFragment_GeneratedInjector {
  void injectPaymentChooserFragment(PaymentChooserFragment paymentChooserFragment);
}
