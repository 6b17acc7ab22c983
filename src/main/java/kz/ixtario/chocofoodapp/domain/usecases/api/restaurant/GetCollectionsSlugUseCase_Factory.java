/*
 * Supplies GetCollectionsSlugUseCase objects built from a RestaurantDomainRepository and a
 * GetSharedPreferenceDataUseCase. Both arrive as Providers in create() and are stored unchanged.
 * They are resolved only when get() runs, so nothing is requested from the graph while the factory
 * itself is being wired. get() then forwards the two values to newInstance, the only place the use
 * case constructor is called.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class GetCollectionsSlugUseCase_Factory implements Factory<GetCollectionsSlugUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public GetCollectionsSlugUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public GetCollectionsSlugUseCase get() {
    // The repository is resolved before the preference use case, matching the constructor's
    // parameter order.
    return newInstance(restaurantDomainRepositoryProvider.get(), getSharedPreferenceDataUseCaseProvider.get());
  }

  public static GetCollectionsSlugUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new GetCollectionsSlugUseCase_Factory(restaurantDomainRepositoryProvider, getSharedPreferenceDataUseCaseProvider);
  }

  public static GetCollectionsSlugUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new GetCollectionsSlugUseCase(restaurantDomainRepository, getSharedPreferenceDataUseCase);
  }
}
