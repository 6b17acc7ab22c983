/*
 * Creates RepayOrderUseCase instances for Dagger through the Factory interface, using an executor
 * Scheduler, a UI Scheduler and an OrderingDomainRepository taken from providers held in final
 * fields. get obtains one value from each provider per call and hands them to newInstance, which
 * invokes the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository;

public final class RepayOrderUseCase_Factory implements Factory<RepayOrderUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderingDomainRepository> orderingDomainRepositoryProvider;

  public RepayOrderUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderingDomainRepositoryProvider = orderingDomainRepositoryProvider;
  }

  @Override
  public RepayOrderUseCase get() {
    // No instance is kept, so every call returns a distinct use case.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderingDomainRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same executor, UI,
   * repository order.
   */
  public static RepayOrderUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    return new RepayOrderUseCase_Factory(executorThreadProvider, uiThreadProvider, orderingDomainRepositoryProvider);
  }

  public static RepayOrderUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrderingDomainRepository orderingDomainRepository) {
    return new RepayOrderUseCase(executorThread, uiThread, orderingDomainRepository);
  }
}
