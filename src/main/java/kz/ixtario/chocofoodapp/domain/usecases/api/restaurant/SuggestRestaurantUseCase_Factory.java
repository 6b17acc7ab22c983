/*
 * Produces SuggestRestaurantUseCase objects for Dagger, taking an executor Scheduler, a UI
 * Scheduler and a RestaurantDomainRepository from providers. get() resolves all three each time it
 * runs. As a result, every call returns a separate use case built by newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class SuggestRestaurantUseCase_Factory implements Factory<SuggestRestaurantUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  /**
   * Stores the providers without calling them or checking for null.
   */
  public SuggestRestaurantUseCase_Factory(Provider<Scheduler> executorThreadProvider,
                                          Provider<Scheduler> uiThreadProvider,
                                          Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public SuggestRestaurantUseCase get() {
    // The providers are called left to right in parameter order, matching newInstance; because
    // both schedulers are Scheduler, only this position keeps the executor and UI schedulers
    // apart.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), restaurantDomainRepositoryProvider.get());
  }

  public static SuggestRestaurantUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new SuggestRestaurantUseCase_Factory(executorThreadProvider, uiThreadProvider, restaurantDomainRepositoryProvider);
  }

  public static SuggestRestaurantUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      RestaurantDomainRepository restaurantDomainRepository) {
    // A plain constructor call with the given values, with no provider involved.
    return new SuggestRestaurantUseCase(executorThread, uiThread, restaurantDomainRepository);
  }
}
