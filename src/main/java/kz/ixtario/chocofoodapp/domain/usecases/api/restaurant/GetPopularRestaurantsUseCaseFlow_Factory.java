/*
 * Builds GetPopularRestaurantsUseCaseFlow objects for injection from a RestaurantDomainRepository
 * provider and a GetSharedPreferenceDataUseCase provider. The constructor stores both providers as
 * final fields. get() asks each for a value once and passes the pair to newInstance, which calls
 * the use case constructor. Each get() therefore yields a separate use case object. Whether the
 * repository and preference use case are shared between those objects depends on what the
 * providers return.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class GetPopularRestaurantsUseCaseFlow_Factory implements Factory<GetPopularRestaurantsUseCaseFlow> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  public GetPopularRestaurantsUseCaseFlow_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
  }

  @Override
  public GetPopularRestaurantsUseCaseFlow get() {
    return newInstance(restaurantDomainRepositoryProvider.get(), getSharedPreferenceUseCaseProvider.get());
  }

  public static GetPopularRestaurantsUseCaseFlow_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    return new GetPopularRestaurantsUseCaseFlow_Factory(restaurantDomainRepositoryProvider, getSharedPreferenceUseCaseProvider);
  }

  public static GetPopularRestaurantsUseCaseFlow newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    // The parameter order here, repository then preference use case, is the order in which get()
    // supplies them.
    return new GetPopularRestaurantsUseCaseFlow(restaurantDomainRepository, getSharedPreferenceUseCase);
  }
}
