/*
 * Supplies OrderDomainRepository to Dagger. Each get() pulls an OrderRepository from the provider,
 * passes it to RepositoryModule.providesOrderDomainRepository, and verifies that the result is not
 * null.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.order.OrderRepository;
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository;

public final class RepositoryModule_ProvidesOrderDomainRepositoryFactory implements Factory<OrderDomainRepository> {
  private final RepositoryModule module;

  /**
   * The OrderRepository is fetched lazily through this provider, once per get() call.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public RepositoryModule_ProvidesOrderDomainRepositoryFactory(
      RepositoryModule module, Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDomainRepository get() {
    // This does not memoise anything. Two calls perform two provider lookups and two module calls.
    return providesOrderDomainRepository(module, orderRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesOrderDomainRepositoryFactory create(
      RepositoryModule module, Provider<OrderRepository> orderRepositoryProvider) {
    return new RepositoryModule_ProvidesOrderDomainRepositoryFactory(module, orderRepositoryProvider);
  }

  public static OrderDomainRepository providesOrderDomainRepository(
      RepositoryModule instance, OrderRepository orderRepository) {
    // This static form lets code with a module and an OrderRepository in hand skip the factory. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesOrderDomainRepository(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
