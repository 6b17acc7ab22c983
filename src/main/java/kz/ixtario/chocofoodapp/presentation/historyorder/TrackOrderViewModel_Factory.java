/*
 * Builds TrackOrderViewModel instances for Dagger/Hilt from five providers of order use cases. The
 * constructor or create() only stores the providers. get() then pulls one value from each provider
 * and hands them, in constructor order, to newInstance(), which calls the view-model constructor
 * directly. Because get() asks the providers again on every call, each call yields a new view
 * model. Whether the use cases inside it are shared depends on each provider's own binding.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailWithIntervalUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderReasonsUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetEtaForOrderUseCase;

public final class TrackOrderViewModel_Factory implements Factory<TrackOrderViewModel> {
  private final Provider<GetOrderDetailUseCase> getOrderDetailProvider;

  private final Provider<GetOrderDetailWithIntervalUseCase> getOrderDetailWithIntervalUseCaseProvider;

  private final Provider<GetEtaForOrderUseCase> etaForOrderUseCaseProvider;

  /**
   * Holds a CancelOrderReasonsUseCaseSuspend despite the "get" prefix in its name, and it feeds
   * the fourth constructor argument.
   */
  private final Provider<CancelOrderReasonsUseCaseSuspend> getOrderReasonsUseCaseSuspendProvider;

  private final Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider;

  public TrackOrderViewModel_Factory(Provider<GetOrderDetailUseCase> getOrderDetailProvider,
      Provider<GetOrderDetailWithIntervalUseCase> getOrderDetailWithIntervalUseCaseProvider,
      Provider<GetEtaForOrderUseCase> etaForOrderUseCaseProvider,
      Provider<CancelOrderReasonsUseCaseSuspend> getOrderReasonsUseCaseSuspendProvider,
      Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider) {
    this.getOrderDetailProvider = getOrderDetailProvider;
    this.getOrderDetailWithIntervalUseCaseProvider = getOrderDetailWithIntervalUseCaseProvider;
    this.etaForOrderUseCaseProvider = etaForOrderUseCaseProvider;
    this.getOrderReasonsUseCaseSuspendProvider = getOrderReasonsUseCaseSuspendProvider;
    this.cancelOrderUseCaseSuspendProvider = cancelOrderUseCaseSuspendProvider;
  }

  @Override
  public TrackOrderViewModel get() {
    // Providers are resolved left to right, so a provider that throws stops construction before
    // any later provider is queried.
    return newInstance(getOrderDetailProvider.get(), getOrderDetailWithIntervalUseCaseProvider.get(), etaForOrderUseCaseProvider.get(), getOrderReasonsUseCaseSuspendProvider.get(), cancelOrderUseCaseSuspendProvider.get());
  }

  /**
   * Only wraps the providers and queries none of them, so no use case is created until get() runs.
   */
  public static TrackOrderViewModel_Factory create(
      Provider<GetOrderDetailUseCase> getOrderDetailProvider,
      Provider<GetOrderDetailWithIntervalUseCase> getOrderDetailWithIntervalUseCaseProvider,
      Provider<GetEtaForOrderUseCase> etaForOrderUseCaseProvider,
      Provider<CancelOrderReasonsUseCaseSuspend> getOrderReasonsUseCaseSuspendProvider,
      Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider) {
    return new TrackOrderViewModel_Factory(getOrderDetailProvider, getOrderDetailWithIntervalUseCaseProvider, etaForOrderUseCaseProvider, getOrderReasonsUseCaseSuspendProvider, cancelOrderUseCaseSuspendProvider);
  }

  /**
   * Lets a caller that already holds the use case instances build the view model without
   * providers. The arguments pass through unchanged, in the same order as the constructor
   * parameters.
   */
  public static TrackOrderViewModel newInstance(GetOrderDetailUseCase getOrderDetail,
      GetOrderDetailWithIntervalUseCase getOrderDetailWithIntervalUseCase,
      GetEtaForOrderUseCase etaForOrderUseCase,
      CancelOrderReasonsUseCaseSuspend getOrderReasonsUseCaseSuspend,
      CancelOrderUseCaseSuspend cancelOrderUseCaseSuspend) {
    return new TrackOrderViewModel(getOrderDetail, getOrderDetailWithIntervalUseCase, etaForOrderUseCase, getOrderReasonsUseCaseSuspend, cancelOrderUseCaseSuspend);
  }
}
