/*
 * Declares one method that takes a PaymentStatusFragment to inject its members.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface PaymentStatusFragment_GeneratedInjector {
  void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment);
}
