/*
 * Wires GetRestaurantsUseCase for Dagger from two Scheduler providers and a
 * RestaurantDomainRepository provider. Creating the factory only stores references. Each get()
 * fetches one value per provider and builds a new use case through newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantsUseCase_Factory implements Factory<GetRestaurantsUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * This provider is read only inside get(), so the repository is not needed until the first use
   * case is requested.
   */
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantsUseCase_Factory(Provider<Scheduler> executorThreadProvider,
                                       Provider<Scheduler> uiThreadProvider,
                                       Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetRestaurantsUseCase get() {
    // The order is executor scheduler, UI scheduler, repository; the two schedulers share a type,
    // so a swap here would compile yet hand the use case each other's scheduler.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), restaurantDomainRepositoryProvider.get());
  }

  /**
   * Gives the same result as the public constructor, and neither of them calls any provider.
   */
  public static GetRestaurantsUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
                                                     Provider<Scheduler> uiThreadProvider,
                                                     Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantsUseCase_Factory(executorThreadProvider, uiThreadProvider, restaurantDomainRepositoryProvider);
  }

  public static GetRestaurantsUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantsUseCase(executorThread, uiThread, restaurantDomainRepository);
  }
}
