/*
 * Supplies GetRestaurantLocationPinsUseCase to Dagger by pairing two Scheduler providers with a
 * RestaurantLocationPinsDomainRepository provider. create and the constructor just keep the three
 * providers. get() resolves them in that order and passes the results through newInstance to the
 * use case constructor. A caller that already holds plain values can call newInstance directly and
 * skip the providers.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.map.RestaurantLocationPinsDomainRepository;

public final class GetRestaurantLocationPinsUseCase_Factory implements Factory<GetRestaurantLocationPinsUseCase> {
  /**
   * The executor and UI schedulers have the same type, so only position keeps their order in the
   * constructor, create and newInstance; swapping them would still compile.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<RestaurantLocationPinsDomainRepository> restaurantLocationPinsRepositoryProvider;

  public GetRestaurantLocationPinsUseCase_Factory(Provider<Scheduler> executorThreadProvider,
                                                  Provider<Scheduler> uiThreadProvider,
                                                  Provider<RestaurantLocationPinsDomainRepository> restaurantLocationPinsRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.restaurantLocationPinsRepositoryProvider = restaurantLocationPinsRepositoryProvider;
  }

  @Override
  public GetRestaurantLocationPinsUseCase get() {
    // The providers are queried on every call, so each get() builds a new use case instance.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), restaurantLocationPinsRepositoryProvider.get());
  }

  public static GetRestaurantLocationPinsUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<RestaurantLocationPinsDomainRepository> restaurantLocationPinsRepositoryProvider) {
    return new GetRestaurantLocationPinsUseCase_Factory(executorThreadProvider, uiThreadProvider, restaurantLocationPinsRepositoryProvider);
  }

  public static GetRestaurantLocationPinsUseCase newInstance(Scheduler executorThread,
                                                             Scheduler uiThread,
                                                             RestaurantLocationPinsDomainRepository restaurantLocationPinsRepository) {
    return new GetRestaurantLocationPinsUseCase(executorThread, uiThread, restaurantLocationPinsRepository);
  }
}
