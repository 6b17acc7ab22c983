/*
 * Creates GetQuasaViaStatusUseCase instances for Dagger by reading three providers fixed at
 * construction and passing their values to newInstance. The static create offers the same setup as
 * the constructor. newInstance is the only place the use case constructor is called, so a change
 * to that constructor's parameters needs matching edits in newInstance, get, create and this
 * class's constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository;

/**
 * Builds a GetQuasaViaStatusUseCase from an executor scheduler, a UI scheduler and an
 * OrderingDomainRepository, in that order. Swapping the two schedulers would not be caught by the
 * compiler.
 */
public final class GetQuasaViaStatusUseCase_Factory implements Factory<GetQuasaViaStatusUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderingDomainRepository> orderingDomainRepositoryProvider;

  public GetQuasaViaStatusUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderingDomainRepositoryProvider = orderingDomainRepositoryProvider;
  }

  @Override
  public GetQuasaViaStatusUseCase get() {
    // Each call reads all three providers and builds a new use case; this class keeps no instance
    // between calls.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderingDomainRepositoryProvider.get());
  }

  public static GetQuasaViaStatusUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    return new GetQuasaViaStatusUseCase_Factory(executorThreadProvider, uiThreadProvider, orderingDomainRepositoryProvider);
  }

  /**
   * Takes resolved values directly and bypasses the providers.
   */
  public static GetQuasaViaStatusUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrderingDomainRepository orderingDomainRepository) {
    return new GetQuasaViaStatusUseCase(executorThread, uiThread, orderingDomainRepository);
  }
}
