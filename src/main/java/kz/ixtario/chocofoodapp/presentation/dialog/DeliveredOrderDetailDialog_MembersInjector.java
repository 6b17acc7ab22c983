/*
 * Fills a DeliveredOrderDetailDialog with two use cases, one that reads shared-preference data and
 * one that fetches an order receipt. The constructor stores one provider per field. injectMembers
 * then resolves each provider and writes the results through two static setters, the preference
 * use case first and the receipt use case second.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptStormyUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveredOrderDetailDialog_MembersInjector implements MembersInjector<DeliveredOrderDetailDialog> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider;

  public DeliveredOrderDetailDialog_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider) {
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.getOrderReceiptStormyUseCaseProvider = getOrderReceiptStormyUseCaseProvider;
  }

  // create mirrors the constructor but returns the MembersInjector interface type.
  public static MembersInjector<DeliveredOrderDetailDialog> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider) {
    return new DeliveredOrderDetailDialog_MembersInjector(getSharedPreferenceUseCaseProvider, getOrderReceiptStormyUseCaseProvider);
  }

  @Override
  public void injectMembers(DeliveredOrderDetailDialog instance) {
    // Each provider is asked once per injectMembers call, so injecting the same dialog twice
    // replaces both fields with new lookups.
    injectGetSharedPreferenceUseCase(instance, getSharedPreferenceUseCaseProvider.get());
    injectGetOrderReceiptStormyUseCase(instance, getOrderReceiptStormyUseCaseProvider.get());
  }

  public static void injectGetSharedPreferenceUseCase(DeliveredOrderDetailDialog instance,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    instance.getSharedPreferenceUseCase = getSharedPreferenceUseCase;
  }

  // Assigns the field directly with no null check, so a null argument leaves the field null.
  public static void injectGetOrderReceiptStormyUseCase(DeliveredOrderDetailDialog instance,
      GetOrderReceiptStormyUseCase getOrderReceiptStormyUseCase) {
    instance.getOrderReceiptStormyUseCase = getOrderReceiptStormyUseCase;
  }
}
