/*
 * Supplies RemoveSharedPreferenceDataUseCase instances to Dagger. The only state is the
 * SharedPreferencesDomainRepository provider passed to the constructor or to create(). get() reads
 * one repository from it per call and builds the use case through newInstance(), so nothing is
 * cached between calls. The use case shares a repository with others only if the provider returns
 * the same one.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository;

public final class RemoveSharedPreferenceDataUseCase_Factory implements Factory<RemoveSharedPreferenceDataUseCase> {
  private final Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider;

  public RemoveSharedPreferenceDataUseCase_Factory(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    this.sharedPreferencesDomainRepositoryProvider = sharedPreferencesDomainRepositoryProvider;
  }

  @Override
  public RemoveSharedPreferenceDataUseCase get() {
    // One provider lookup and one new use case per call.
    return newInstance(sharedPreferencesDomainRepositoryProvider.get());
  }

  public static RemoveSharedPreferenceDataUseCase_Factory create(
      Provider<SharedPreferencesDomainRepository> sharedPreferencesDomainRepositoryProvider) {
    return new RemoveSharedPreferenceDataUseCase_Factory(sharedPreferencesDomainRepositoryProvider);
  }

  /**
   * Static helper that builds the use case from a repository the caller already has.
   */
  public static RemoveSharedPreferenceDataUseCase newInstance(
      SharedPreferencesDomainRepository sharedPreferencesDomainRepository) {
    return new RemoveSharedPreferenceDataUseCase(sharedPreferencesDomainRepository);
  }
}
