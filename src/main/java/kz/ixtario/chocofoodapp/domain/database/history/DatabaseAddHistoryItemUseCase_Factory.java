/*
 * Supplies DatabaseAddHistoryItemUseCase objects to Dagger by holding providers for an executor
 * Scheduler, a UI Scheduler and an OrderHistoryDomainRepository. get() pulls one value from each
 * provider and forwards them through newInstance, so dependency lookup waits until a use case is
 * actually requested.
 */
package kz.ixtario.chocofoodapp.domain.database.history;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DatabaseAddHistoryItemUseCase_Factory implements Factory<DatabaseAddHistoryItemUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider;

  public DatabaseAddHistoryItemUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderHistoryDomainRepositoryProvider = orderHistoryDomainRepositoryProvider;
  }

  @Override
  public DatabaseAddHistoryItemUseCase get() {
    // A new use case is built per call; the executor scheduler must come first and the UI
    // scheduler second, matching newInstance's parameter order.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderHistoryDomainRepositoryProvider.get());
  }

  public static DatabaseAddHistoryItemUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<OrderHistoryDomainRepository> orderHistoryDomainRepositoryProvider) {
    return new DatabaseAddHistoryItemUseCase_Factory(executorThreadProvider, uiThreadProvider, orderHistoryDomainRepositoryProvider);
  }

  /**
   * Static entry that skips the providers, letting callers pass already resolved dependencies
   * straight to the constructor.
   */
  public static DatabaseAddHistoryItemUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, OrderHistoryDomainRepository orderHistoryRepository) {
    return new DatabaseAddHistoryItemUseCase(executorThread, uiThread, orderHistoryRepository);
  }
}
