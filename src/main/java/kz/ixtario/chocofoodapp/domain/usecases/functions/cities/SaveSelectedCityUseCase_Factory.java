/*
 * Builds SaveSelectedCityUseCase objects for Dagger from a single dependency, a use case that
 * saves shared preferences. The factory keeps only the provider. get asks the provider for a value
 * each time and passes it through newInstance to the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.cities;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class SaveSelectedCityUseCase_Factory implements Factory<SaveSelectedCityUseCase> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  public SaveSelectedCityUseCase_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider) {
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public SaveSelectedCityUseCase get() {
    // A new use case is built on every call; whether the saving dependency is shared depends on
    // how its provider is bound.
    return newInstance(saveSharedPreferenceDataUseCaseProvider.get());
  }

  public static SaveSelectedCityUseCase_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider) {
    return new SaveSelectedCityUseCase_Factory(saveSharedPreferenceDataUseCaseProvider);
  }

  public static SaveSelectedCityUseCase newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase) {
    return new SaveSelectedCityUseCase(saveSharedPreferenceDataUseCase);
  }
}
