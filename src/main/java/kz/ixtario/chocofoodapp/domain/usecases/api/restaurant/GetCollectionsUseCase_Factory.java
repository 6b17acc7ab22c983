/*
 * Creates GetCollectionsUseCase objects from three collaborators: the restaurant repository, the
 * addresses repository and the shared-preference use case. The providers are captured once,
 * through create() or the constructor, and kept in final fields, so one factory always draws from
 * the same three sources. Every get() resolves the three providers and builds a fresh use case via
 * newInstance. Code that already holds the three objects can also call newInstance directly,
 * bypassing the providers.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class GetCollectionsUseCase_Factory implements Factory<GetCollectionsUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  private final Provider<AddressesDomainRepository> addressesDomainRepositoryProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public GetCollectionsUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.addressesDomainRepositoryProvider = addressesDomainRepositoryProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public GetCollectionsUseCase get() {
    // Arguments are evaluated left to right, so the restaurant repository is fetched first and the
    // preference use case last. If any provider throws, the constructor never runs.
    return newInstance(restaurantDomainRepositoryProvider.get(), addressesDomainRepositoryProvider.get(), getSharedPreferenceDataUseCaseProvider.get());
  }

  public static GetCollectionsUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new GetCollectionsUseCase_Factory(restaurantDomainRepositoryProvider, addressesDomainRepositoryProvider, getSharedPreferenceDataUseCaseProvider);
  }

  public static GetCollectionsUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      AddressesDomainRepository addressesDomainRepository,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new GetCollectionsUseCase(restaurantDomainRepository, addressesDomainRepository, getSharedPreferenceDataUseCase);
  }
}
