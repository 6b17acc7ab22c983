/*
 * Builds OrderReceiptViewModel instances for Dagger from a provider of
 * GetOrderReceiptStormyUseCase. create and the constructor only store that provider. Each get call
 * pulls a dependency from it and passes the dependency to newInstance, which runs the view model's
 * constructor.
 */
package kz.ixtario.chocofoodapp.presentation.receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptStormyUseCase;

public final class OrderReceiptViewModel_Factory implements Factory<OrderReceiptViewModel> {
  private final Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider;

  public OrderReceiptViewModel_Factory(
      Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider) {
    this.getOrderReceiptStormyUseCaseProvider = getOrderReceiptStormyUseCaseProvider;
  }

  @Override
  public OrderReceiptViewModel get() {
    // Every call constructs a new view model. Whether the use case inside it is new or shared
    // depends on how the provider is scoped.
    return newInstance(getOrderReceiptStormyUseCaseProvider.get());
  }

  public static OrderReceiptViewModel_Factory create(
      Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider) {
    return new OrderReceiptViewModel_Factory(getOrderReceiptStormyUseCaseProvider);
  }

  public static OrderReceiptViewModel newInstance(
      GetOrderReceiptStormyUseCase getOrderReceiptStormyUseCase) {
    return new OrderReceiptViewModel(getOrderReceiptStormyUseCase);
  }
}
