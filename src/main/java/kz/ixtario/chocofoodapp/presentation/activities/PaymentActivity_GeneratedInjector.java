/*
 * Declares one hook that takes a PaymentActivity for member injection.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

public interface PaymentActivity_GeneratedInjector {
  public void injectPaymentActivity(PaymentActivity paymentActivity);
}
