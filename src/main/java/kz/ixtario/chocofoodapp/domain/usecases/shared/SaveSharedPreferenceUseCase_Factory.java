/*
 * Makes SaveSharedPreferenceUseCase objects for Dagger. The SharedPreferencesDomainRepository
 * provider is fixed at construction. Each get() resolves it and hands the result to newInstance(),
 * so a new use case is returned every time. create() is the static entry point that wraps a
 * provider in a new factory.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository;

public final class SaveSharedPreferenceUseCase_Factory implements Factory<SaveSharedPreferenceUseCase> {
  private final Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider;

  public SaveSharedPreferenceUseCase_Factory(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    this.sharedPreferencesDomainRepositoryProvider = sharedPreferencesDomainRepositoryProvider;
  }

  @Override
  public SaveSharedPreferenceUseCase get() {
    // The repository comes from the provider at each request, not from a stored instance.
    return newInstance(sharedPreferencesDomainRepositoryProvider.get());
  }

  public static SaveSharedPreferenceUseCase_Factory create(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    return new SaveSharedPreferenceUseCase_Factory(sharedPreferencesDomainRepositoryProvider);
  }

  /**
   * Builds the use case directly from a given repository, skipping the provider.
   */
  public static SaveSharedPreferenceUseCase newInstance(
      SharedPreferencesDomainRepository sharedPreferencesDomainRepository) {
    return new SaveSharedPreferenceUseCase(sharedPreferencesDomainRepository);
  }
}
