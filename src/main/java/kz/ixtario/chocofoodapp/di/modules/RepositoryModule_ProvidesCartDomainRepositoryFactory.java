/*
 * Supplies a CartDomainRepository to Dagger's object graph. Each get() asks a provider for a
 * CartRepository, passes it to RepositoryModule.providesCartDomainRepository, and returns the
 * result only if it is non-null.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.tableActions.cart.CartRepository;
import kz.ixtario.chocofoodapp.domain.database.cart.CartDomainRepository;

public final class RepositoryModule_ProvidesCartDomainRepositoryFactory implements Factory<CartDomainRepository> {
  /**
   * This is the module whose method builds the result. It is final, so every get() on this factory
   * delegates to the same module instance.
   */
  private final RepositoryModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  public RepositoryModule_ProvidesCartDomainRepositoryFactory(
      RepositoryModule module, Provider<CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public CartDomainRepository get() {
    // The provider is queried anew on each call, so whether CartRepository is shared between calls
    // depends on that provider's own scoping.
    return providesCartDomainRepository(module, cartRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesCartDomainRepositoryFactory create(
      RepositoryModule module, Provider<CartRepository> cartRepositoryProvider) {
    return new RepositoryModule_ProvidesCartDomainRepositoryFactory(module, cartRepositoryProvider);
  }

  public static CartDomainRepository providesCartDomainRepository(
      RepositoryModule instance, CartRepository cartRepository) {
    // If the module method returns null, this throws a NullPointerException with the quoted
    // message, so the null does not reach an injected consumer.
    return Preconditions.checkNotNull(
        instance.providesCartDomainRepository(cartRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
