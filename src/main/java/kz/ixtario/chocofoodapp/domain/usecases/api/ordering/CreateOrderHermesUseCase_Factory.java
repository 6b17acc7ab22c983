/*
 * Builds CreateOrderHermesUseCase instances for Dagger through the Factory interface from an
 * executor Scheduler, a UI Scheduler and an OrderingDomainRepository. Three providers are stored
 * at construction. get resolves them and delegates to newInstance, which calls the use case
 * constructor with the values in executor, UI, repository order.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository;

public final class CreateOrderHermesUseCase_Factory implements Factory<CreateOrderHermesUseCase> {
  /**
   * Both scheduler providers have the same type, so only the constructor's argument order tells
   * the executor thread from the UI thread.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderingDomainRepository> orderingDomainRepositoryProvider;

  public CreateOrderHermesUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderingDomainRepositoryProvider = orderingDomainRepositoryProvider;
  }

  @Override
  public CreateOrderHermesUseCase get() {
    // Each call yields a new use case built from freshly obtained provider values.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderingDomainRepositoryProvider.get());
  }

  public static CreateOrderHermesUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    return new CreateOrderHermesUseCase_Factory(executorThreadProvider, uiThreadProvider, orderingDomainRepositoryProvider);
  }

  public static CreateOrderHermesUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrderingDomainRepository orderingDomainRepository) {
    return new CreateOrderHermesUseCase(executorThread, uiThread, orderingDomainRepository);
  }
}
