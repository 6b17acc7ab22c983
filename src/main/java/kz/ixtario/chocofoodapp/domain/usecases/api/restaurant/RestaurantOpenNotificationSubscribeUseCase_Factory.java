/*
 * Builds RestaurantOpenNotificationSubscribeUseCase objects for Dagger from two Scheduler
 * providers and a RestaurantDomainRepository provider. get() goes through the static newInstance,
 * so injected and direct callers build the use case the same way.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class RestaurantOpenNotificationSubscribeUseCase_Factory implements Factory<RestaurantOpenNotificationSubscribeUseCase> {
  /**
   * Both Scheduler providers have the same type, so only their position tells them apart. Swapping
   * the executor and UI providers would still compile but would give the use case the wrong
   * scheduler.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public RestaurantOpenNotificationSubscribeUseCase_Factory(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public RestaurantOpenNotificationSubscribeUseCase get() {
    // Each call asks every provider again. Whether callers share one use case, or the same
    // schedulers and repository, depends on how the providers are scoped, not on this factory.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), restaurantDomainRepositoryProvider.get());
  }

  public static RestaurantOpenNotificationSubscribeUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new RestaurantOpenNotificationSubscribeUseCase_Factory(executorThreadProvider, uiThreadProvider, restaurantDomainRepositoryProvider);
  }

  /**
   * The argument order (executor, UI, repository) must match the use case constructor, because
   * both schedulers share a type.
   */
  public static RestaurantOpenNotificationSubscribeUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, RestaurantDomainRepository restaurantDomainRepository) {
    return new RestaurantOpenNotificationSubscribeUseCase(executorThread, uiThread, restaurantDomainRepository);
  }
}
