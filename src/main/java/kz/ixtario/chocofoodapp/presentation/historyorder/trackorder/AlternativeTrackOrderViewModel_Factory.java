/*
 * Builds AlternativeTrackOrderViewModel instances for Dagger/Hilt from a single
 * GetOrderDetailUseCase provider. create() or the constructor keeps the provider, and get()
 * resolves it on every call and passes the result to newInstance(), which calls the view-model
 * constructor.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase;

public final class AlternativeTrackOrderViewModel_Factory implements Factory<AlternativeTrackOrderViewModel> {
  private final Provider<GetOrderDetailUseCase> getOrderDetailProvider;

  public AlternativeTrackOrderViewModel_Factory(
      Provider<GetOrderDetailUseCase> getOrderDetailProvider) {
    this.getOrderDetailProvider = getOrderDetailProvider;
  }

  @Override
  public AlternativeTrackOrderViewModel get() {
    return newInstance(getOrderDetailProvider.get());
  }

  public static AlternativeTrackOrderViewModel_Factory create(
      Provider<GetOrderDetailUseCase> getOrderDetailProvider) {
    return new AlternativeTrackOrderViewModel_Factory(getOrderDetailProvider);
  }

  /**
   * Usable without Dagger when a use case is already at hand.
   */
  public static AlternativeTrackOrderViewModel newInstance(GetOrderDetailUseCase getOrderDetail) {
    return new AlternativeTrackOrderViewModel(getOrderDetail);
  }
}
