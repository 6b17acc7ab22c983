/*
 * Creates LogoutUseCase objects for Dagger. The factory holds a SharedPreferencesDomainRepository
 * provider from construction. On each get() it pulls a repository from that provider and passes it
 * to newInstance(), which calls the LogoutUseCase constructor, so each call gives a separate use
 * case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider;

  public LogoutUseCase_Factory(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    this.sharedPreferencesDomainRepositoryProvider = sharedPreferencesDomainRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Asking the provider at call time means the repository is resolved per request, under
    // whatever scope the provider applies.
    return newInstance(sharedPreferencesDomainRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    return new LogoutUseCase_Factory(sharedPreferencesDomainRepositoryProvider);
  }

  /**
   * Direct construction path that skips the provider.
   */
  public static LogoutUseCase newInstance(
      SharedPreferencesDomainRepository sharedPreferencesDomainRepository) {
    return new LogoutUseCase(sharedPreferencesDomainRepository);
  }
}
