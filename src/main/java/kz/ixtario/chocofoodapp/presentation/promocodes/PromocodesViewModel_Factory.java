/*
 * Creates PromocodesViewModel instances for Dagger from a single provider of the paging use case
 * that loads promocodes. create only stores the provider. Each get() resolves it and passes the
 * result to newInstance, so every call returns a new view model.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllPromocodesShtormyPagingUseCase;

public final class PromocodesViewModel_Factory implements Factory<PromocodesViewModel> {
  private final Provider<GetAllPromocodesShtormyPagingUseCase> getAllPromocodesShtormyPagingUseCaseProvider;

  public PromocodesViewModel_Factory(
      Provider<GetAllPromocodesShtormyPagingUseCase> getAllPromocodesShtormyPagingUseCaseProvider) {
    this.getAllPromocodesShtormyPagingUseCaseProvider = getAllPromocodesShtormyPagingUseCaseProvider;
  }

  @Override
  public PromocodesViewModel get() {
    // The use case is fetched on every call rather than at construction, so resolving it waits
    // until a view model is actually requested.
    return newInstance(getAllPromocodesShtormyPagingUseCaseProvider.get());
  }

  public static PromocodesViewModel_Factory create(
      Provider<GetAllPromocodesShtormyPagingUseCase> getAllPromocodesShtormyPagingUseCaseProvider) {
    return new PromocodesViewModel_Factory(getAllPromocodesShtormyPagingUseCaseProvider);
  }

  /**
   * Being static, this lets a caller that already holds the use case build the view model without
   * a provider.
   */
  public static PromocodesViewModel newInstance(
      GetAllPromocodesShtormyPagingUseCase getAllPromocodesShtormyPagingUseCase) {
    return new PromocodesViewModel(getAllPromocodesShtormyPagingUseCase);
  }
}
