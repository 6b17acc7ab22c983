/*
 * Provides SharedPreferencesDomainRepository for injection. get() resolves a
 * SharedPreferencesRepository through the provider, passes it to
 * RepositoryModule.providesSharedPreferencesDomainRepository, and rejects a null result.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesRepository;
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository;

public final class RepositoryModule_ProvidesSharedPreferencesDomainRepositoryFactory implements Factory<SharedPreferencesDomainRepository> {
  private final RepositoryModule module;

  /**
   * This is consulted on every get(). The SharedPreferencesRepository given to the module
   * therefore reflects that provider's scoping, not this factory's.
   */
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public RepositoryModule_ProvidesSharedPreferencesDomainRepositoryFactory(
      RepositoryModule module,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.module = module;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public SharedPreferencesDomainRepository get() {
    // The dependency is fetched before the module is called, so a failure inside the provider
    // stops the call before the module is reached.
    return providesSharedPreferencesDomainRepository(module, sharedPreferencesRepositoryProvider.get());
  }

  /**
   * This mirrors the constructor. It stores both arguments and defers every lookup until get().
   */
  public static RepositoryModule_ProvidesSharedPreferencesDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new RepositoryModule_ProvidesSharedPreferencesDomainRepositoryFactory(module, sharedPreferencesRepositoryProvider);
  }

  public static SharedPreferencesDomainRepository providesSharedPreferencesDomainRepository(
      RepositoryModule instance, SharedPreferencesRepository sharedPreferencesRepository) {
    // If the module method returns null, a NullPointerException with the quoted message is raised
    // instead of returning it.
    return Preconditions.checkNotNull(
        instance.providesSharedPreferencesDomainRepository(sharedPreferencesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
