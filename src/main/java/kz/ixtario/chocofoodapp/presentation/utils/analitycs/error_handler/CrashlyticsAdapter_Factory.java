/*
 * Creates CrashlyticsAdapter instances for Dagger from a provider of the shared-preference use
 * case. create wraps the provider. get resolves the provider on each call and hands the result to
 * newInstance, which calls the adapter constructor.
 */
package kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class CrashlyticsAdapter_Factory implements Factory<CrashlyticsAdapter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public CrashlyticsAdapter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public CrashlyticsAdapter get() {
    // Each call builds a new adapter; any reuse has to come from scoping outside this factory.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get());
  }

  public static CrashlyticsAdapter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new CrashlyticsAdapter_Factory(getSharedPreferenceDataUseCaseProvider);
  }

  public static CrashlyticsAdapter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new CrashlyticsAdapter(getSharedPreferenceDataUseCase);
  }
}
