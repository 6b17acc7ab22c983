/*
 * Provides AuthorizationDomainRepository to Dagger by passing an AuthorizationRepository from its
 * provider into RepositoryModule's providing method. get() resolves the provider, and the static
 * helper calls the module and rejects null, so both paths share the same check; create and the
 * constructor only store references.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.authorization.AuthorizationRepository;
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository;

public final class RepositoryModule_ProvidesAuthorizationDomainRepositoryFactory implements Factory<AuthorizationDomainRepository> {
  private final RepositoryModule module;

  /**
   * Looked up on each get(), so whether the same AuthorizationRepository is reused depends on this
   * provider.
   */
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  public RepositoryModule_ProvidesAuthorizationDomainRepositoryFactory(RepositoryModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  @Override
  public AuthorizationDomainRepository get() {
    return providesAuthorizationDomainRepository(module, authorizationRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesAuthorizationDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new RepositoryModule_ProvidesAuthorizationDomainRepositoryFactory(module, authorizationRepositoryProvider);
  }

  public static AuthorizationDomainRepository providesAuthorizationDomainRepository(
      RepositoryModule instance, AuthorizationRepository authorizationRepository) {
    // Null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesAuthorizationDomainRepository(authorizationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
