/*
 * Builds OrderDeliveredStateFragmentPresenter for Dagger from two providers, one for
 * OrderDeliveryStateUseCase and one for ErrorHelper. create stores the providers. Each get pulls
 * one value from each provider and hands them to newInstance, which calls the constructor, so
 * every get returns a new presenter.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.OrderDeliveryStateUseCase;

public final class OrderDeliveredStateFragmentPresenter_Factory implements Factory<OrderDeliveredStateFragmentPresenter> {
  private final Provider<OrderDeliveryStateUseCase> orderDeliveryStateUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  public OrderDeliveredStateFragmentPresenter_Factory(
      Provider<OrderDeliveryStateUseCase> orderDeliveryStateUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.orderDeliveryStateUseCaseProvider = orderDeliveryStateUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public OrderDeliveredStateFragmentPresenter get() {
    // The OrderDeliveryStateUseCase provider is resolved before the ErrorHelper provider, matching
    // the constructor's parameter order.
    return newInstance(orderDeliveryStateUseCaseProvider.get(), errorHelperProvider.get());
  }

  public static OrderDeliveredStateFragmentPresenter_Factory create(
      Provider<OrderDeliveryStateUseCase> orderDeliveryStateUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new OrderDeliveredStateFragmentPresenter_Factory(orderDeliveryStateUseCaseProvider, errorHelperProvider);
  }

  public static OrderDeliveredStateFragmentPresenter newInstance(
      OrderDeliveryStateUseCase orderDeliveryStateUseCase, ErrorHelper errorHelper) {
    return new OrderDeliveredStateFragmentPresenter(orderDeliveryStateUseCase, errorHelper);
  }
}
