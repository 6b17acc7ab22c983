/*
 * Builds PaymentChooserViewModel instances for Dagger from two providers: one for the
 * available-cards use case and one for reading shared preference data. The providers are stored at
 * construction. Each get call pulls one value from each provider and passes them to newInstance,
 * which calls the view model constructor. Nothing is cached, so each get yields a separate view
 * model.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableCardsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class PaymentChooserViewModel_Factory implements Factory<PaymentChooserViewModel> {
  private final Provider<GetAvailableCardsUseCase> getAvailableCardsUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public PaymentChooserViewModel_Factory(
      Provider<GetAvailableCardsUseCase> getAvailableCardsUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.getAvailableCardsUseCaseProvider = getAvailableCardsUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public PaymentChooserViewModel get() {
    // The cards use case comes first and the shared preference use case second, matching the
    // constructor.
    return newInstance(getAvailableCardsUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get());
  }

  public static PaymentChooserViewModel_Factory create(
      Provider<GetAvailableCardsUseCase> getAvailableCardsUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new PaymentChooserViewModel_Factory(getAvailableCardsUseCaseProvider, getSharedPreferenceDataUseCaseProvider);
  }

  /**
   * Lets callers build the view model directly from use cases they already hold.
   */
  public static PaymentChooserViewModel newInstance(
      GetAvailableCardsUseCase getAvailableCardsUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new PaymentChooserViewModel(getAvailableCardsUseCase, getSharedPreferenceDataUseCase);
  }
}
