/*
 * Provides GetRestaurantUseCase to Dagger by resolving an executor Scheduler, a UI Scheduler and a
 * RestaurantDomainRepository from their providers when get() runs, then passing them to
 * newInstance. The static create method is an alternative to the constructor and wraps the same
 * three providers without resolving them.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantUseCase_Factory implements Factory<GetRestaurantUseCase> {
  /**
   * Holds the scheduler handed to the use case as its first argument, with the UI scheduler
   * second; since both are Scheduler, only position tells them apart.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantUseCase_Factory(Provider<Scheduler> executorThreadProvider,
                                      Provider<Scheduler> uiThreadProvider,
                                      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetRestaurantUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
                                                    Provider<Scheduler> uiThreadProvider,
                                                    Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantUseCase_Factory(executorThreadProvider, uiThreadProvider, restaurantDomainRepositoryProvider);
  }

  /**
   * Constructs the use case directly from ready values, so tests or manual wiring can skip the
   * providers entirely.
   */
  public static GetRestaurantUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantUseCase(executorThread, uiThread, restaurantDomainRepository);
  }
}
