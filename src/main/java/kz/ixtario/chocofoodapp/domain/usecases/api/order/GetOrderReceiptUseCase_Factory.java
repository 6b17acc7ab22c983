/*
 * Produces GetOrderReceiptUseCase objects through Dagger's Factory interface from an executor
 * Scheduler, a UI Scheduler and an OrderDomainRepository. The providers are fixed at construction.
 * get reads them on demand and passes the values to newInstance, which is the only place that
 * calls the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository;

public final class GetOrderReceiptUseCase_Factory implements Factory<GetOrderReceiptUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderDomainRepository> orderDomainRepositoryProvider;

  public GetOrderReceiptUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderDomainRepository> orderDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderDomainRepositoryProvider = orderDomainRepositoryProvider;
  }

  @Override
  public GetOrderReceiptUseCase get() {
    // Builds a fresh use case on each call; the factory keeps no instance.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderDomainRepositoryProvider.get());
  }

  public static GetOrderReceiptUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderDomainRepository> orderDomainRepositoryProvider) {
    return new GetOrderReceiptUseCase_Factory(executorThreadProvider, uiThreadProvider, orderDomainRepositoryProvider);
  }

  /**
   * Builds the use case from ready values without going through providers. Both schedulers share
   * one type, so passing them in the wrong order still compiles.
   */
  public static GetOrderReceiptUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrderDomainRepository orderDomainRepository) {
    return new GetOrderReceiptUseCase(executorThread, uiThread, orderDomainRepository);
  }
}
