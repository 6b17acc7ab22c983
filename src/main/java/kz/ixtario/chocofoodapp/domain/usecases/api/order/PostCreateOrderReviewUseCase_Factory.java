/*
 * Creates PostCreateOrderReviewUseCase objects for Dagger through the Factory interface, combining
 * an executor Scheduler, a UI Scheduler and an OrderDomainRepository. create wraps three providers
 * in a new factory. get draws one value from each, and newInstance passes them to the use case
 * constructor in that order.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository;

public final class PostCreateOrderReviewUseCase_Factory implements Factory<PostCreateOrderReviewUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrderDomainRepository> orderDomainRepositoryProvider;

  public PostCreateOrderReviewUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderDomainRepository> orderDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.orderDomainRepositoryProvider = orderDomainRepositoryProvider;
  }

  @Override
  public PostCreateOrderReviewUseCase get() {
    // The providers are consulted on every call and a new use case results each time. Whether the
    // repository object is shared depends on its provider, not on this class.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), orderDomainRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static PostCreateOrderReviewUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrderDomainRepository> orderDomainRepositoryProvider) {
    return new PostCreateOrderReviewUseCase_Factory(executorThreadProvider, uiThreadProvider, orderDomainRepositoryProvider);
  }

  public static PostCreateOrderReviewUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrderDomainRepository orderDomainRepository) {
    return new PostCreateOrderReviewUseCase(executorThread, uiThread, orderDomainRepository);
  }
}
