/*
 * Creates GetRestaurantReviewDetail instances for Dagger from an executor Scheduler, a UI
 * Scheduler and a RestaurantDomainRepository, each held behind a Provider. Only get() reads the
 * providers, while create and the constructor store them untouched. newInstance does the actual
 * construction.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantReviewDetail_Factory implements Factory<GetRestaurantReviewDetail> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantReviewDetail_Factory(Provider<Scheduler> executorThreadProvider,
                                           Provider<Scheduler> uiThreadProvider,
                                           Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    // No null check is made on the providers, so a null one shows up as a NullPointerException
    // only when get() calls it.
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetRestaurantReviewDetail get() {
    // Arguments go in the order executor, UI, repository, which must match newInstance because
    // both schedulers share a type.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantReviewDetail_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantReviewDetail_Factory(executorThreadProvider, uiThreadProvider, restaurantDomainRepositoryProvider);
  }

  public static GetRestaurantReviewDetail newInstance(Scheduler executorThread,
                                                      Scheduler uiThread,
                                                      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantReviewDetail(executorThread, uiThread, restaurantDomainRepository);
  }
}
