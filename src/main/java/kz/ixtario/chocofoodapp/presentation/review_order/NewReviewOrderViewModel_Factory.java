/*
 * Builds NewReviewOrderViewModel instances from five use-case Providers: review chips, review
 * creation, order detail, marking an order reviewed and city lookup. create() and the constructor
 * only store the Providers, so no dependency is resolved until get() runs. get() then pulls one
 * value from each Provider and passes them to newInstance, which calls the view model constructor
 * in a fixed argument order.
 */
package kz.ixtario.chocofoodapp.presentation.review_order;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByIdSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCaseSuspendV2;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.MarkOrderReviewedUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.review.CreateOrderReviewUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.review.GetReviewChipsUseCase;

public final class NewReviewOrderViewModel_Factory implements Factory<NewReviewOrderViewModel> {
  private final Provider<GetReviewChipsUseCase> getReviewChipsUseCaseProvider;

  private final Provider<CreateOrderReviewUseCase> createOrderReviewUseCaseProvider;

  private final Provider<GetOrderDetailUseCaseSuspendV2> getOrderDetailUseCaseSuspendV2Provider;

  private final Provider<MarkOrderReviewedUseCase> markOrderReviewedUseCaseProvider;

  private final Provider<GetCityByIdSuspend> getCityByIdSuspendProvider;

  /**
   * Only stores the Providers, and no dependency is fetched here, so building the factory does not
   * trigger creation of any use case.
   */
  public NewReviewOrderViewModel_Factory(
      Provider<GetReviewChipsUseCase> getReviewChipsUseCaseProvider,
      Provider<CreateOrderReviewUseCase> createOrderReviewUseCaseProvider,
      Provider<GetOrderDetailUseCaseSuspendV2> getOrderDetailUseCaseSuspendV2Provider,
      Provider<MarkOrderReviewedUseCase> markOrderReviewedUseCaseProvider,
      Provider<GetCityByIdSuspend> getCityByIdSuspendProvider) {
    this.getReviewChipsUseCaseProvider = getReviewChipsUseCaseProvider;
    this.createOrderReviewUseCaseProvider = createOrderReviewUseCaseProvider;
    this.getOrderDetailUseCaseSuspendV2Provider = getOrderDetailUseCaseSuspendV2Provider;
    this.markOrderReviewedUseCaseProvider = markOrderReviewedUseCaseProvider;
    this.getCityByIdSuspendProvider = getCityByIdSuspendProvider;
  }

  @Override
  public NewReviewOrderViewModel get() {
    // Every call builds a new view model. Each Provider.get() may return a new or a shared
    // instance, depending on its binding. The arguments follow newInstance's parameter order,
    // which in turn must match the view model constructor.
    return newInstance(getReviewChipsUseCaseProvider.get(), createOrderReviewUseCaseProvider.get(), getOrderDetailUseCaseSuspendV2Provider.get(), markOrderReviewedUseCaseProvider.get(), getCityByIdSuspendProvider.get());
  }

  public static NewReviewOrderViewModel_Factory create(
      Provider<GetReviewChipsUseCase> getReviewChipsUseCaseProvider,
      Provider<CreateOrderReviewUseCase> createOrderReviewUseCaseProvider,
      Provider<GetOrderDetailUseCaseSuspendV2> getOrderDetailUseCaseSuspendV2Provider,
      Provider<MarkOrderReviewedUseCase> markOrderReviewedUseCaseProvider,
      Provider<GetCityByIdSuspend> getCityByIdSuspendProvider) {
    return new NewReviewOrderViewModel_Factory(getReviewChipsUseCaseProvider, createOrderReviewUseCaseProvider, getOrderDetailUseCaseSuspendV2Provider, markOrderReviewedUseCaseProvider, getCityByIdSuspendProvider);
  }

  /**
   * Lets a caller that already holds all five use cases build the view model without Providers.
   * The parameters keep the constructor's order, so any change to that constructor's signature has
   * to be mirrored here and in get().
   */
  public static NewReviewOrderViewModel newInstance(GetReviewChipsUseCase getReviewChipsUseCase,
      CreateOrderReviewUseCase createOrderReviewUseCase,
      GetOrderDetailUseCaseSuspendV2 getOrderDetailUseCaseSuspendV2,
      MarkOrderReviewedUseCase markOrderReviewedUseCase, GetCityByIdSuspend getCityByIdSuspend) {
    return new NewReviewOrderViewModel(getReviewChipsUseCase, createOrderReviewUseCase, getOrderDetailUseCaseSuspendV2, markOrderReviewedUseCase, getCityByIdSuspend);
  }
}
