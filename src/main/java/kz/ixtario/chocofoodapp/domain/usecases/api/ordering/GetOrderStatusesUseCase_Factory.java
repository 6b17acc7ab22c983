/*
 * Supplies GetOrderStatusesUseCase objects for Dagger's Factory contract, taking an executor
 * Scheduler, a UI Scheduler and an OrderingDomainRepository from providers kept in final fields.
 * get reads each provider once per call and forwards the results to newInstance, the single place
 * that invokes the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository;

public final class GetOrderStatusesUseCase_Factory implements Factory<GetOrderStatusesUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderingDomainRepository> orderingDomainRepositoryProvider;

  public GetOrderStatusesUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderingDomainRepositoryProvider = orderingDomainRepositoryProvider;
  }

  @Override
  public GetOrderStatusesUseCase get() {
    // Nothing is cached: two calls to get give two distinct use case objects, each built from
    // whatever the providers return at that moment.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderingDomainRepositoryProvider.get());
  }

  public static GetOrderStatusesUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    return new GetOrderStatusesUseCase_Factory(executorThreadProvider, uiThreadProvider, orderingDomainRepositoryProvider);
  }

  /**
   * Can be called directly with plain values when no providers are at hand.
   */
  public static GetOrderStatusesUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrderingDomainRepository orderingDomainRepository) {
    return new GetOrderStatusesUseCase(executorThread, uiThread, orderingDomainRepository);
  }
}
