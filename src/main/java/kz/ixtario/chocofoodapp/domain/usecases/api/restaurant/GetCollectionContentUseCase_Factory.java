/*
 * Produces GetCollectionContentUseCase objects that need three collaborators: the restaurant
 * repository, the addresses repository and the shared-preference use case. The factory keeps one
 * Provider for each, taken from create() or the constructor, and resolves all three on every get()
 * call before calling newInstance. newInstance passes them by position to the use case
 * constructor. The order restaurant, addresses, preferences therefore ties the provider fields,
 * the get() call and the constructor together.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class GetCollectionContentUseCase_Factory implements Factory<GetCollectionContentUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  /**
   * Resolved second in get(), matching the second constructor parameter.
   */
  private final Provider<AddressesDomainRepository> addressesDomainRepositoryProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public GetCollectionContentUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.addressesDomainRepositoryProvider = addressesDomainRepositoryProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public GetCollectionContentUseCase get() {
    // A new use case is built on each call. Java evaluates arguments left to right, so the three
    // providers are each queried exactly once, in that order.
    return newInstance(restaurantDomainRepositoryProvider.get(), addressesDomainRepositoryProvider.get(), getSharedPreferenceDataUseCaseProvider.get());
  }

  public static GetCollectionContentUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new GetCollectionContentUseCase_Factory(restaurantDomainRepositoryProvider, addressesDomainRepositoryProvider, getSharedPreferenceDataUseCaseProvider);
  }

  public static GetCollectionContentUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      AddressesDomainRepository addressesDomainRepository,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new GetCollectionContentUseCase(restaurantDomainRepository, addressesDomainRepository, getSharedPreferenceDataUseCase);
  }
}
