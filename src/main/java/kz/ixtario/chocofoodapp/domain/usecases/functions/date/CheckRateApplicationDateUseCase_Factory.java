/*
 * Builds CheckRateApplicationDateUseCase objects for Dagger from a use case that saves shared
 * preferences and one that reads them. Each get call asks both providers for a value and passes
 * them through newInstance to the use case constructor, so every call creates a new use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.date;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class CheckRateApplicationDateUseCase_Factory implements Factory<CheckRateApplicationDateUseCase> {
  /**
   * Unlike CheckCurrentAddressApproveUseCase_Factory, the save dependency comes first here in
   * every signature; the constructor, create, get and newInstance must all keep this same order.
   */
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public CheckRateApplicationDateUseCase_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public CheckRateApplicationDateUseCase get() {
    // The save provider is invoked before the read provider because Java evaluates arguments left
    // to right.
    return newInstance(saveSharedPreferenceDataUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get());
  }

  public static CheckRateApplicationDateUseCase_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new CheckRateApplicationDateUseCase_Factory(saveSharedPreferenceDataUseCaseProvider, getSharedPreferenceDataUseCaseProvider);
  }

  public static CheckRateApplicationDateUseCase newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new CheckRateApplicationDateUseCase(saveSharedPreferenceDataUseCase, getSharedPreferenceDataUseCase);
  }
}
