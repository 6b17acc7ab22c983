/*
 * Builds UserDomainRepository values through RepositoryModule.providesUserDomainRepository. On
 * each get() it feeds that method a UserRepository taken from the injected provider. A null return
 * from the module method becomes a NullPointerException instead of being passed on.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.user.UserRepository;
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;

public final class RepositoryModule_ProvidesUserDomainRepositoryFactory implements Factory<UserDomainRepository> {
  private final RepositoryModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public RepositoryModule_ProvidesUserDomainRepositoryFactory(RepositoryModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserDomainRepository get() {
    // The provider is queried on each call, so no UserRepository is cached here; any reuse comes
    // from the provider itself.
    return providesUserDomainRepository(module, userRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesUserDomainRepositoryFactory create(RepositoryModule module, Provider<UserRepository> userRepositoryProvider) {
    return new RepositoryModule_ProvidesUserDomainRepositoryFactory(module, userRepositoryProvider);
  }

  /**
   * Static, so a caller holding a module and a repository can get the same null-checked result
   * without a factory instance.
   */
  public static UserDomainRepository providesUserDomainRepository(RepositoryModule instance, UserRepository userRepository) {
    return Preconditions.checkNotNull(instance.providesUserDomainRepository(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
