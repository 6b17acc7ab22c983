/*
 * Supplies UnauthorizedUserDomainRepository values to a Dagger graph by delegating to
 * RepositoryModule.providesUnauthorizedUserDomainRepository. Each get() first takes an
 * UnauthorizedUserRepository from the injected provider. It then passes that repository and the
 * stored module to the static helper, which rejects a null result. Callers that already hold both
 * arguments can call the static helper directly.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.base.UnauthorizedUserRepository;
import kz.ixtario.chocofoodapp.domain.repository.base.UnauthorizedUserDomainRepository;

public final class RepositoryModule_ProvidesUnauthorizedUserDomainRepositoryFactory implements Factory<UnauthorizedUserDomainRepository> {
  private final RepositoryModule module;

  /**
   * This provider is asked again on every get() call, so whether the repository is shared or fresh
   * depends on how the provider is scoped.
   */
  private final Provider<UnauthorizedUserRepository> unauthorizedUserRepositoryProvider;

  public RepositoryModule_ProvidesUnauthorizedUserDomainRepositoryFactory(RepositoryModule module, Provider<UnauthorizedUserRepository> unauthorizedUserRepositoryProvider) {
    this.module = module;
    this.unauthorizedUserRepositoryProvider = unauthorizedUserRepositoryProvider;
  }

  @Override
  public UnauthorizedUserDomainRepository get() {
    return providesUnauthorizedUserDomainRepository(module, unauthorizedUserRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesUnauthorizedUserDomainRepositoryFactory create(RepositoryModule module, Provider<UnauthorizedUserRepository> unauthorizedUserRepositoryProvider) {
    return new RepositoryModule_ProvidesUnauthorizedUserDomainRepositoryFactory(module, unauthorizedUserRepositoryProvider);
  }

  public static UnauthorizedUserDomainRepository providesUnauthorizedUserDomainRepository(RepositoryModule instance, UnauthorizedUserRepository unauthorizedUserRepository) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.providesUnauthorizedUserDomainRepository(unauthorizedUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
