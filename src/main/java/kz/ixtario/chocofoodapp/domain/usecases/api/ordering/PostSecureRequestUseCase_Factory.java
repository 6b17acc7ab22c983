/*
 * Produces PostSecureRequestUseCase objects for Dagger's Factory interface from an executor
 * Scheduler, a UI Scheduler and an OrderingDomainRepository. Either create or the constructor
 * stores three providers. get resolves them and delegates to newInstance, which builds the use
 * case with the values in that order.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository;

public final class PostSecureRequestUseCase_Factory implements Factory<PostSecureRequestUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderingDomainRepository> orderingDomainRepositoryProvider;

  public PostSecureRequestUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderingDomainRepositoryProvider = orderingDomainRepositoryProvider;
  }

  @Override
  public PostSecureRequestUseCase get() {
    // Returns a new use case per call, querying the providers every time rather than once at
    // construction.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderingDomainRepositoryProvider.get());
  }

  public static PostSecureRequestUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderingDomainRepository> orderingDomainRepositoryProvider) {
    return new PostSecureRequestUseCase_Factory(executorThreadProvider, uiThreadProvider, orderingDomainRepositoryProvider);
  }

  /**
   * Both Scheduler parameters share a type, so swapping the executor and UI schedulers would
   * compile without error.
   */
  public static PostSecureRequestUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrderingDomainRepository orderingDomainRepository) {
    return new PostSecureRequestUseCase(executorThread, uiThread, orderingDomainRepository);
  }
}
