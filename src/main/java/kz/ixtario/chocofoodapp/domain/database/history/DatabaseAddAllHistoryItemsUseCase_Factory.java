/*
 * Builds DatabaseAddAllHistoryItemsUseCase instances for Dagger's Factory interface from two
 * Scheduler providers and one OrderHistoryDomainRepository provider. The providers are stored
 * unresolved and are only queried in get(), which hands the three resolved values to newInstance
 * and from there to the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.database.history;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DatabaseAddAllHistoryItemsUseCase_Factory implements Factory<DatabaseAddAllHistoryItemsUseCase> {
  /**
   * Both Scheduler providers share one type, so swapping them here or in create() would still
   * type-check but give the use case the wrong threads.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider;

  public DatabaseAddAllHistoryItemsUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderHistoryDomainRepositoryProvider = orderHistoryDomainRepositoryProvider;
  }

  @Override
  public DatabaseAddAllHistoryItemsUseCase get() {
    // Arguments are resolved in constructor order and each call yields a new use case, though the
    // schedulers and repository may be shared if their providers return the same objects.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderHistoryDomainRepositoryProvider.get());
  }

  public static DatabaseAddAllHistoryItemsUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider) {
    return new DatabaseAddAllHistoryItemsUseCase_Factory(executorThreadProvider, uiThreadProvider, orderHistoryDomainRepositoryProvider);
  }

  public static DatabaseAddAllHistoryItemsUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, OrderHistoryDomainRepository orderHistoryRepository) {
    return new DatabaseAddAllHistoryItemsUseCase(executorThread, uiThread, orderHistoryRepository);
  }
}
