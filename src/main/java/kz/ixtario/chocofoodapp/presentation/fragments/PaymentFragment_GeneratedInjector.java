/*
 * Declares one method that takes a PaymentFragment to inject its members.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
