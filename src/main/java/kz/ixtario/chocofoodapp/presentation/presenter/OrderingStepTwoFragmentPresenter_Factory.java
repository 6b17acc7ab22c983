/*
 * Builds OrderingStepTwoFragmentPresenter from four providers, for the shared-preference reader
 * and saver, the SendFcmToken use case and ErrorHelper. The providers are stored once. Each get()
 * resolves all four in order and passes them to newInstance, which creates a new presenter per
 * call with no caching.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class OrderingStepTwoFragmentPresenter_Factory implements Factory<OrderingStepTwoFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<SendFcmToken> sendFcmTokenUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  public OrderingStepTwoFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<SendFcmToken> sendFcmTokenUseCaseProvider, Provider<ErrorHelper> errorHelperProvider) {
    // No null checks are made. A null provider only surfaces as a NullPointerException when get()
    // calls it.
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.sendFcmTokenUseCaseProvider = sendFcmTokenUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public OrderingStepTwoFragmentPresenter get() {
    // The four lookups happen left to right on every call, so two calls cost eight lookups and
    // give two presenters. An exception from one provider skips the providers after it.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), sendFcmTokenUseCaseProvider.get(), errorHelperProvider.get());
  }

  public static OrderingStepTwoFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<SendFcmToken> sendFcmTokenUseCaseProvider, Provider<ErrorHelper> errorHelperProvider) {
    return new OrderingStepTwoFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, sendFcmTokenUseCaseProvider, errorHelperProvider);
  }

  /**
   * Builds the presenter from instances the caller already holds. Parameter order must match the
   * presenter constructor, and get() depends on that same order.
   */
  public static OrderingStepTwoFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase, SendFcmToken sendFcmTokenUseCase,
      ErrorHelper errorHelper) {
    return new OrderingStepTwoFragmentPresenter(getSharedPreferenceDataUseCase, saveSharedPreferenceDataUseCase, sendFcmTokenUseCase, errorHelper);
  }
}
