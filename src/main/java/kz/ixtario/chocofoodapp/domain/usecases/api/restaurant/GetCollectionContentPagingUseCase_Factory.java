/*
 * Provides GetCollectionContentPagingUseCase objects by combining a RestaurantDomainRepository and
 * a GetSharedPreferenceDataUseCase, each behind its own Provider. Each get() call resolves both
 * providers once and hands them, repository first, to newInstance, which runs the use case
 * constructor. Because one dependency is itself a use case, building this object also asks the
 * injection graph for a preference use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class GetCollectionContentPagingUseCase_Factory implements Factory<GetCollectionContentPagingUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  public GetCollectionContentPagingUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
  }

  @Override
  public GetCollectionContentPagingUseCase get() {
    return newInstance(restaurantDomainRepositoryProvider.get(), getSharedPreferenceUseCaseProvider.get());
  }

  public static GetCollectionContentPagingUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    return new GetCollectionContentPagingUseCase_Factory(restaurantDomainRepositoryProvider, getSharedPreferenceUseCaseProvider);
  }

  public static GetCollectionContentPagingUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    // Argument order must match the constructor's parameter order: repository first, then the
    // preference use case.
    return new GetCollectionContentPagingUseCase(restaurantDomainRepository, getSharedPreferenceUseCase);
  }
}
