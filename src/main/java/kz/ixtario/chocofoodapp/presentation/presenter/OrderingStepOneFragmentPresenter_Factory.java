/*
 * Builds OrderingStepOneFragmentPresenter from six providers, covering shared-preference read and
 * save, current-address lookup, address checking, username update and error handling. The
 * providers are fixed at construction. Each get() resolves all six in declaration order and passes
 * the instances to newInstance, which creates a new presenter every time. Because nothing is
 * cached, whether two presenters share a use case depends only on the providers.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class OrderingStepOneFragmentPresenter_Factory implements Factory<OrderingStepOneFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressUseCaseProvider;

  private final Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Assigns each provider to a final field with no null check. A null provider is detected only on
   * the first get() call, as a NullPointerException.
   */
  public OrderingStepOneFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressUseCaseProvider,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressUseCaseProvider = checkAddressUseCaseProvider;
    this.updateUsernameUseCaseProvider = updateUsernameUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public OrderingStepOneFragmentPresenter get() {
    // The six provider lookups run left to right, so for example three get() calls produce three
    // presenters from eighteen lookups. If a lookup throws, the providers after it are skipped and
    // no presenter is returned.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), getCurrentAddressUseCaseProvider.get(), checkAddressUseCaseProvider.get(), updateUsernameUseCaseProvider.get(), errorHelperProvider.get());
  }

  public static OrderingStepOneFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressUseCaseProvider,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    // Static wrapper around the constructor that passes the same six providers in the same order
    // and returns a new factory on every call.
    return new OrderingStepOneFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, getCurrentAddressUseCaseProvider, checkAddressUseCaseProvider, updateUsernameUseCaseProvider, errorHelperProvider);
  }

  /**
   * Takes resolved dependencies directly and is the single construction path that get() also uses.
   * Keep its parameter order in step with the presenter constructor.
   */
  public static OrderingStepOneFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      GetCurrentAddressUseCase getCurrentAddressUseCase, CheckAddressDataUseCase checkAddressUseCase,
      UpdateUsernameUseCase updateUsernameUseCase, ErrorHelper errorHelper) {
    return new OrderingStepOneFragmentPresenter(getSharedPreferenceDataUseCase, saveSharedPreferenceDataUseCase, getCurrentAddressUseCase, checkAddressUseCase, updateUsernameUseCase, errorHelper);
  }
}
