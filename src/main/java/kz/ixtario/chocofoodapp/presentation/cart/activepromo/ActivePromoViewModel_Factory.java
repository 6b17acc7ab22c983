/*
 * Builds ActivePromoViewModel instances for Dagger. Each get() call takes one
 * GetAllPromocodesShtormyPagingUseCase from the held provider and hands it to the view model's
 * constructor through newInstance.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllPromocodesShtormyPagingUseCase;

public final class ActivePromoViewModel_Factory implements Factory<ActivePromoViewModel> {
  private final Provider<GetAllPromocodesShtormyPagingUseCase> getAllPromocodesShtormyPagingUseCaseProvider;

  public ActivePromoViewModel_Factory(
      Provider<GetAllPromocodesShtormyPagingUseCase> getAllPromocodesShtormyPagingUseCaseProvider) {
    this.getAllPromocodesShtormyPagingUseCaseProvider = getAllPromocodesShtormyPagingUseCaseProvider;
  }

  @Override
  public ActivePromoViewModel get() {
    // The provider is queried on every call, so reuse of the use case depends on its scope, while
    // a fresh view model is always returned.
    return newInstance(getAllPromocodesShtormyPagingUseCaseProvider.get());
  }

  /**
   * Just wraps the provider, and nothing is resolved until get() is called.
   */
  public static ActivePromoViewModel_Factory create(
      Provider<GetAllPromocodesShtormyPagingUseCase> getAllPromocodesShtormyPagingUseCaseProvider) {
    return new ActivePromoViewModel_Factory(getAllPromocodesShtormyPagingUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case construct the view model without going through a
   * provider.
   */
  public static ActivePromoViewModel newInstance(
      GetAllPromocodesShtormyPagingUseCase getAllPromocodesShtormyPagingUseCase) {
    return new ActivePromoViewModel(getAllPromocodesShtormyPagingUseCase);
  }
}
