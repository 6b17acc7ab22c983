/*
 * Builds AuthorizationDataUseCase objects for Dagger from a provider of
 * SharedPreferencesDomainRepository. The provider is stored once at construction. Each get() asks
 * it for a repository and hands that to newInstance(), so every call produces a new use case. The
 * repository's lifetime is whatever the provider decides.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository;

public final class AuthorizationDataUseCase_Factory implements Factory<AuthorizationDataUseCase> {
  private final Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider;

  public AuthorizationDataUseCase_Factory(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    this.sharedPreferencesDomainRepositoryProvider = sharedPreferencesDomainRepositoryProvider;
  }

  @Override
  public AuthorizationDataUseCase get() {
    // The repository is fetched when an instance is requested, not when the factory is built.
    return newInstance(sharedPreferencesDomainRepositoryProvider.get());
  }

  public static AuthorizationDataUseCase_Factory create(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    return new AuthorizationDataUseCase_Factory(sharedPreferencesDomainRepositoryProvider);
  }

  /**
   * A static path that skips the provider, for callers that already hold a repository.
   */
  public static AuthorizationDataUseCase newInstance(
      SharedPreferencesDomainRepository sharedPreferencesDomainRepository) {
    return new AuthorizationDataUseCase(sharedPreferencesDomainRepository);
  }
}
