/*
 * Supplies OrderingDomainRepository to Dagger. On get(), an OrderingRepository comes from the
 * provider and goes into RepositoryModule.providesOrderingDomainRepository, and the returned
 * object is checked to be non-null.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.ordering.OrderingRepository;
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository;

public final class RepositoryModule_ProvidesOrderingDomainRepositoryFactory implements Factory<OrderingDomainRepository> {
  private final RepositoryModule module;

  /**
   * This is resolved on demand. Each get() asks it again for an OrderingRepository.
   */
  private final Provider<OrderingRepository> orderingRepositoryProvider;

  public RepositoryModule_ProvidesOrderingDomainRepositoryFactory(
      RepositoryModule module, Provider<OrderingRepository> orderingRepositoryProvider) {
    this.module = module;
    this.orderingRepositoryProvider = orderingRepositoryProvider;
  }

  @Override
  public OrderingDomainRepository get() {
    // The provider is called first, then the static helper does the module call and the null
    // check, with no caching in between.
    return providesOrderingDomainRepository(module, orderingRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesOrderingDomainRepositoryFactory create(
      RepositoryModule module, Provider<OrderingRepository> orderingRepositoryProvider) {
    return new RepositoryModule_ProvidesOrderingDomainRepositoryFactory(module, orderingRepositoryProvider);
  }

  /**
   * This is usable without a factory instance, given a module and an OrderingRepository.
   */
  public static OrderingDomainRepository providesOrderingDomainRepository(
      RepositoryModule instance, OrderingRepository orderingRepository) {
    // If the module yields null, a NullPointerException is thrown with the quoted message.
    return Preconditions.checkNotNull(instance.providesOrderingDomainRepository(orderingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
