/*
 * Creates GetRestaurantReviews for Dagger from three providers: two Scheduler providers and a
 * repository provider. get() resolves all three in turn and forwards them to newInstance, which
 * calls the constructor in the same argument order.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantReviews_Factory implements Factory<GetRestaurantReviews> {
  /**
   * Both scheduler fields share the type Provider<Scheduler>, so the compiler cannot catch a swap;
   * the executor one must stay first in every constructor and call.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantReviews_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetRestaurantReviews get() {
    // Providers are resolved left to right in the order the constructor expects: executor
    // scheduler, UI scheduler, repository.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantReviews_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantReviews_Factory(executorThreadProvider, uiThreadProvider, restaurantDomainRepositoryProvider);
  }

  public static GetRestaurantReviews newInstance(Scheduler executorThread, Scheduler uiThread,
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantReviews(executorThread, uiThread, restaurantDomainRepository);
  }
}
