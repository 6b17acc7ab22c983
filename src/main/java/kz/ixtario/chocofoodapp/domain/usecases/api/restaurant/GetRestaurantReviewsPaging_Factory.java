/*
 * Builds GetRestaurantReviewsPaging instances for Dagger by taking a RestaurantDomainRepository
 * from a provider and handing it to the single-argument constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantReviewsPaging_Factory implements Factory<GetRestaurantReviewsPaging> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantReviewsPaging_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  /**
   * Each call asks the provider again and constructs a fresh use case; nothing is cached in this
   * factory.
   */
  @Override
  public GetRestaurantReviewsPaging get() {
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantReviewsPaging_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantReviewsPaging_Factory(restaurantDomainRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without going through a
   * provider.
   */
  public static GetRestaurantReviewsPaging newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantReviewsPaging(restaurantDomainRepository);
  }
}
