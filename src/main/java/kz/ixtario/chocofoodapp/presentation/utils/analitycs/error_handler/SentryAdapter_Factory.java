/*
 * Creates SentryAdapter instances for Dagger, fed by a provider of the shared-preference use case.
 * create stores the provider. get resolves it each time and passes it to newInstance, which runs
 * the adapter constructor.
 */
package kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class SentryAdapter_Factory implements Factory<SentryAdapter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public SentryAdapter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public SentryAdapter get() {
    // A fresh adapter is built per call; this factory caches nothing.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get());
  }

  public static SentryAdapter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new SentryAdapter_Factory(getSharedPreferenceDataUseCaseProvider);
  }

  public static SentryAdapter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new SentryAdapter(getSharedPreferenceDataUseCase);
  }
}
