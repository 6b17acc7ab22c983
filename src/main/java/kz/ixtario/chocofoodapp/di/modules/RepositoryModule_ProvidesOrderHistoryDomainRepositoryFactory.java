/*
 * Provides OrderHistoryDomainRepository objects for injection. get() pulls an
 * OrderHistoryRepository from the provider, passes it to
 * RepositoryModule.providesOrderHistoryDomainRepository, and rejects a null return.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.tableActions.history.OrderHistoryRepository;
import kz.ixtario.chocofoodapp.domain.database.history.OrderHistoryDomainRepository;

public final class RepositoryModule_ProvidesOrderHistoryDomainRepositoryFactory implements Factory<OrderHistoryDomainRepository> {
  private final RepositoryModule module;

  /**
   * This is the source of the OrderHistoryRepository argument. It is consulted each time get()
   * runs, not at construction.
   */
  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  public RepositoryModule_ProvidesOrderHistoryDomainRepositoryFactory(
      RepositoryModule module,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider) {
    this.module = module;
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
  }

  @Override
  public OrderHistoryDomainRepository get() {
    // The dependency lookup happens before the module call. If the provider throws, the module
    // method is never reached.
    return providesOrderHistoryDomainRepository(module, orderHistoryRepositoryProvider.get());
  }

  /**
   * This is the static equivalent of the constructor. It only stores the module and the provider.
   */
  public static RepositoryModule_ProvidesOrderHistoryDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider) {
    return new RepositoryModule_ProvidesOrderHistoryDomainRepositoryFactory(module, orderHistoryRepositoryProvider);
  }

  public static OrderHistoryDomainRepository providesOrderHistoryDomainRepository(
      RepositoryModule instance, OrderHistoryRepository orderHistoryRepository) {
    // The module's return value passes through unchanged unless it is null, in which case a
    // NullPointerException with the quoted message is thrown.
    return Preconditions.checkNotNull(instance.providesOrderHistoryDomainRepository(orderHistoryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
