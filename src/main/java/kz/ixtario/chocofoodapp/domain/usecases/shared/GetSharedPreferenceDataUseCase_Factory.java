/*
 * Produces GetSharedPreferenceDataUseCase instances for Dagger. A
 * SharedPreferencesDomainRepository provider, kept from construction, is queried on every get().
 * The repository it returns goes straight into the use case's constructor through newInstance().
 * No instance is cached here, so each request yields a new use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository;

public final class GetSharedPreferenceDataUseCase_Factory implements Factory<GetSharedPreferenceDataUseCase> {
  /**
   * Set once in the constructor. It decides whether callers share one repository or get separate
   * ones.
   */
  private final Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider;

  public GetSharedPreferenceDataUseCase_Factory(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    this.sharedPreferencesDomainRepositoryProvider = sharedPreferencesDomainRepositoryProvider;
  }

  @Override
  public GetSharedPreferenceDataUseCase get() {
    return newInstance(sharedPreferencesDomainRepositoryProvider.get());
  }

  public static GetSharedPreferenceDataUseCase_Factory create(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    return new GetSharedPreferenceDataUseCase_Factory(sharedPreferencesDomainRepositoryProvider);
  }

  /**
   * Usable without a factory instance when a repository is already at hand.
   */
  public static GetSharedPreferenceDataUseCase newInstance(
      SharedPreferencesDomainRepository sharedPreferencesDomainRepository) {
    return new GetSharedPreferenceDataUseCase(sharedPreferencesDomainRepository);
  }
}
