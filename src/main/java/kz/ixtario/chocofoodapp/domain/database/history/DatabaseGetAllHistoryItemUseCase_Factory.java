/*
 * Produces DatabaseGetAllHistoryItemUseCase instances for Dagger from three providers kept in
 * final fields: executor Scheduler, UI Scheduler and OrderHistoryDomainRepository. create() and
 * the public constructor only store the providers, and nothing is resolved until get() runs.
 */
package kz.ixtario.chocofoodapp.domain.database.history;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DatabaseGetAllHistoryItemUseCase_Factory implements Factory<DatabaseGetAllHistoryItemUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider;

  public DatabaseGetAllHistoryItemUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderHistoryDomainRepositoryProvider = orderHistoryDomainRepositoryProvider;
  }

  @Override
  public DatabaseGetAllHistoryItemUseCase get() {
    // Each call resolves all three providers again and constructs a fresh use case; the factory
    // caches no result itself.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderHistoryDomainRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the given providers as they are.
   */
  public static DatabaseGetAllHistoryItemUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider) {
    return new DatabaseGetAllHistoryItemUseCase_Factory(executorThreadProvider, uiThreadProvider, orderHistoryDomainRepositoryProvider);
  }

  /**
   * The repository parameter is named orderHistoryRepository here, but get() fills it from
   * orderHistoryDomainRepositoryProvider.
   */
  public static DatabaseGetAllHistoryItemUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, OrderHistoryDomainRepository orderHistoryRepository) {
    return new DatabaseGetAllHistoryItemUseCase(executorThread, uiThread, orderHistoryRepository);
  }
}
