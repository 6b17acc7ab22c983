/*
 * Builds OrderDetailViewModel instances from nineteen providers, which cover cart database use
 * cases, order detail, courier tracking, payment, receipt, cancellation, city, collection and
 * favorite lookups, plus Gson. The constructor only stores the providers, and nothing is resolved
 * until get() runs. get() asks every provider for a value and hands the nineteen results to
 * newInstance, which passes them unchanged to the view model constructor. create is a static
 * wrapper around the constructor, and newInstance can be called directly when the dependencies are
 * already at hand. The nineteen parameters keep the same order in the constructor, create, get and
 * newInstance, and that order must stay matched with the view model's constructor.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.cart.AddCartItemsWithAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByIdSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailWithIntervalUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderErrorReasonUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderPaymentStatusUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptStormyUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderReasonsUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetCourierTrackNetworkUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetEtaForOrderUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestStormyV2UseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

/**
 * Implements Factory so that a component can obtain a view model through one get() call; a single
 * factory object serves any number of get() calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  // Resolved first in get(); the fields are declared in the same order in which get() reads them.
  private final Provider<AddCartItemsWithAdditionalsUseCase> addCartItemsWithAdditionalsUseCaseProvider;

  // Supplies a DatabaseGetAllCartItemUseCaseSuspend; the field name leaves out the Suspend suffix
  // of its type.
  private final Provider<DatabaseGetAllCartItemUseCaseSuspend> databaseGetAllCartItemUseCaseProvider;

  // Supplies GetOrderDetailUseCase, which is passed third; GetOrderDetailWithIntervalUseCase comes
  // from the next field as a separate fourth argument.
  private final Provider<GetOrderDetailUseCase> getOrderDetailProvider;

  private final Provider<GetOrderDetailWithIntervalUseCase> getOrderDetailWithIntervalUseCaseProvider;

  // The field name and the type differ in word order: this holds the
  // DatabaseClearCartAndAdditionalUseCaseSuspend provider, which is passed fifth.
  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> clearCartAndAdditionalUseCaseSuspendProvider;

  private final Provider<GetCourierTrackNetworkUseCase> getCourierTrackNetworkUseCaseProvider;

  // Supplies GetEtaForOrderUseCase, which reaches the view model as its seventh argument, right
  // after the courier track use case.
  private final Provider<GetEtaForOrderUseCase> etaForOrderUseCaseProvider;

  private final Provider<GetOrderPaymentStatusUseCaseSuspend> getOrderPaymentStatusUseCaseSuspendProvider;

  // Supplies PostSecureRequestStormyV2UseCaseSuspend, which is passed ninth, right after the
  // payment status use case and before the receipt use case.
  private final Provider<PostSecureRequestStormyV2UseCaseSuspend> postSecureRequestStormyV2UseCaseSuspendProvider;

  private final Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider;

  // Supplies GetSharedPreferenceDataUseCase, the same type that the fragment's base class receives
  // through its own injector.
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  // Holds the CancelOrderReasonsUseCaseSuspend provider; its value is passed twelfth, directly
  // before the cancel order use case.
  private final Provider<CancelOrderReasonsUseCaseSuspend> getOrderReasonsUseCaseSuspendProvider;

  private final Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider;

  private final Provider<GetCityByIdSuspend> getCityByIdSuspendProvider;

  private final Provider<GetOrderErrorReasonUseCase> getOrderErrorReasonUseCaseProvider;

  // The two collection providers are passed sixteenth and seventeenth, with the content use case
  // before the collections use case.
  private final Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider;

  private final Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider;

  // Gson is the eighteenth argument, placed between the collection use cases and the favorites use
  // case.
  private final Provider<Gson> gsonProvider;

  // Last in every parameter list, as the nineteenth argument.
  private final Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider;

  // Only stores the references; no provider is called here, so building the factory triggers no
  // dependency creation and performs no null checks.
  public OrderDetailViewModel_Factory(
      Provider<AddCartItemsWithAdditionalsUseCase> addCartItemsWithAdditionalsUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCaseSuspend> databaseGetAllCartItemUseCaseProvider,
      Provider<GetOrderDetailUseCase> getOrderDetailProvider,
      Provider<GetOrderDetailWithIntervalUseCase> getOrderDetailWithIntervalUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> clearCartAndAdditionalUseCaseSuspendProvider,
      Provider<GetCourierTrackNetworkUseCase> getCourierTrackNetworkUseCaseProvider,
      Provider<GetEtaForOrderUseCase> etaForOrderUseCaseProvider,
      Provider<GetOrderPaymentStatusUseCaseSuspend> getOrderPaymentStatusUseCaseSuspendProvider,
      Provider<PostSecureRequestStormyV2UseCaseSuspend> postSecureRequestStormyV2UseCaseSuspendProvider,
      Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<CancelOrderReasonsUseCaseSuspend> getOrderReasonsUseCaseSuspendProvider,
      Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider,
      Provider<GetCityByIdSuspend> getCityByIdSuspendProvider,
      Provider<GetOrderErrorReasonUseCase> getOrderErrorReasonUseCaseProvider,
      Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider,
      Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider) {
    this.addCartItemsWithAdditionalsUseCaseProvider = addCartItemsWithAdditionalsUseCaseProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.getOrderDetailProvider = getOrderDetailProvider;
    this.getOrderDetailWithIntervalUseCaseProvider = getOrderDetailWithIntervalUseCaseProvider;
    this.clearCartAndAdditionalUseCaseSuspendProvider = clearCartAndAdditionalUseCaseSuspendProvider;
    this.getCourierTrackNetworkUseCaseProvider = getCourierTrackNetworkUseCaseProvider;
    this.etaForOrderUseCaseProvider = etaForOrderUseCaseProvider;
    this.getOrderPaymentStatusUseCaseSuspendProvider = getOrderPaymentStatusUseCaseSuspendProvider;
    this.postSecureRequestStormyV2UseCaseSuspendProvider = postSecureRequestStormyV2UseCaseSuspendProvider;
    this.getOrderReceiptStormyUseCaseProvider = getOrderReceiptStormyUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.getOrderReasonsUseCaseSuspendProvider = getOrderReasonsUseCaseSuspendProvider;
    this.cancelOrderUseCaseSuspendProvider = cancelOrderUseCaseSuspendProvider;
    this.getCityByIdSuspendProvider = getCityByIdSuspendProvider;
    this.getOrderErrorReasonUseCaseProvider = getOrderErrorReasonUseCaseProvider;
    this.getCollectionContentUseCaseProvider = getCollectionContentUseCaseProvider;
    this.getCollectionsUseCaseProvider = getCollectionsUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.getFavoriteIdsUseCaseProvider = getFavoriteIdsUseCaseProvider;
  }

  // Every call builds a new OrderDetailViewModel through newInstance; the factory caches nothing,
  // so sharing one view model is up to whoever calls get().
  @Override
  public OrderDetailViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order; if
    // one of them throws, the earlier ones have already produced their values and no view model is
    // built.
    return newInstance(addCartItemsWithAdditionalsUseCaseProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), getOrderDetailProvider.get(), getOrderDetailWithIntervalUseCaseProvider.get(), clearCartAndAdditionalUseCaseSuspendProvider.get(), getCourierTrackNetworkUseCaseProvider.get(), etaForOrderUseCaseProvider.get(), getOrderPaymentStatusUseCaseSuspendProvider.get(), postSecureRequestStormyV2UseCaseSuspendProvider.get(), getOrderReceiptStormyUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), getOrderReasonsUseCaseSuspendProvider.get(), cancelOrderUseCaseSuspendProvider.get(), getCityByIdSuspendProvider.get(), getOrderErrorReasonUseCaseProvider.get(), getCollectionContentUseCaseProvider.get(), getCollectionsUseCaseProvider.get(), gsonProvider.get(), getFavoriteIdsUseCaseProvider.get());
  }

  // Returns a new factory on every call and keeps no shared instance, because each factory carries
  // its own set of providers.
  public static OrderDetailViewModel_Factory create(
      Provider<AddCartItemsWithAdditionalsUseCase> addCartItemsWithAdditionalsUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCaseSuspend> databaseGetAllCartItemUseCaseProvider,
      Provider<GetOrderDetailUseCase> getOrderDetailProvider,
      Provider<GetOrderDetailWithIntervalUseCase> getOrderDetailWithIntervalUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> clearCartAndAdditionalUseCaseSuspendProvider,
      Provider<GetCourierTrackNetworkUseCase> getCourierTrackNetworkUseCaseProvider,
      Provider<GetEtaForOrderUseCase> etaForOrderUseCaseProvider,
      Provider<GetOrderPaymentStatusUseCaseSuspend> getOrderPaymentStatusUseCaseSuspendProvider,
      Provider<PostSecureRequestStormyV2UseCaseSuspend> postSecureRequestStormyV2UseCaseSuspendProvider,
      Provider<GetOrderReceiptStormyUseCase> getOrderReceiptStormyUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<CancelOrderReasonsUseCaseSuspend> getOrderReasonsUseCaseSuspendProvider,
      Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider,
      Provider<GetCityByIdSuspend> getCityByIdSuspendProvider,
      Provider<GetOrderErrorReasonUseCase> getOrderErrorReasonUseCaseProvider,
      Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider,
      Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider) {
    // Passes the providers through untouched; none of them is called until get() runs on the
    // returned factory.
    return new OrderDetailViewModel_Factory(addCartItemsWithAdditionalsUseCaseProvider, databaseGetAllCartItemUseCaseProvider, getOrderDetailProvider, getOrderDetailWithIntervalUseCaseProvider, clearCartAndAdditionalUseCaseSuspendProvider, getCourierTrackNetworkUseCaseProvider, etaForOrderUseCaseProvider, getOrderPaymentStatusUseCaseSuspendProvider, postSecureRequestStormyV2UseCaseSuspendProvider, getOrderReceiptStormyUseCaseProvider, getSharedPreferenceUseCaseProvider, getOrderReasonsUseCaseSuspendProvider, cancelOrderUseCaseSuspendProvider, getCityByIdSuspendProvider, getOrderErrorReasonUseCaseProvider, getCollectionContentUseCaseProvider, getCollectionsUseCaseProvider, gsonProvider, getFavoriteIdsUseCaseProvider);
  }

  // Takes resolved dependencies instead of providers, so it can build a view model without going
  // through get(); the values are forwarded without null checks.
  public static OrderDetailViewModel newInstance(
      AddCartItemsWithAdditionalsUseCase addCartItemsWithAdditionalsUseCase,
      DatabaseGetAllCartItemUseCaseSuspend databaseGetAllCartItemUseCase,
      GetOrderDetailUseCase getOrderDetail,
      GetOrderDetailWithIntervalUseCase getOrderDetailWithIntervalUseCase,
      DatabaseClearCartAndAdditionalUseCaseSuspend clearCartAndAdditionalUseCaseSuspend,
      GetCourierTrackNetworkUseCase getCourierTrackNetworkUseCase,
      GetEtaForOrderUseCase etaForOrderUseCase,
      GetOrderPaymentStatusUseCaseSuspend getOrderPaymentStatusUseCaseSuspend,
      PostSecureRequestStormyV2UseCaseSuspend postSecureRequestStormyV2UseCaseSuspend,
      GetOrderReceiptStormyUseCase getOrderReceiptStormyUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      CancelOrderReasonsUseCaseSuspend getOrderReasonsUseCaseSuspend,
      CancelOrderUseCaseSuspend cancelOrderUseCaseSuspend,
      GetCityByIdSuspend getCityByIdSuspend, GetOrderErrorReasonUseCase getOrderErrorReasonUseCase,
      GetCollectionContentUseCase getCollectionContentUseCase,
      GetCollectionsUseCase getCollectionsUseCase, Gson gson,
      GetFavoriteIdsUseCase getFavoriteIdsUseCase) {
    // The argument order here must match the OrderDetailViewModel constructor exactly, and the
    // compiler checks that only by type.
    return new OrderDetailViewModel(addCartItemsWithAdditionalsUseCase, databaseGetAllCartItemUseCase, getOrderDetail, getOrderDetailWithIntervalUseCase, clearCartAndAdditionalUseCaseSuspend, getCourierTrackNetworkUseCase, etaForOrderUseCase, getOrderPaymentStatusUseCaseSuspend, postSecureRequestStormyV2UseCaseSuspend, getOrderReceiptStormyUseCase, getSharedPreferenceUseCase, getOrderReasonsUseCaseSuspend, cancelOrderUseCaseSuspend, getCityByIdSuspend, getOrderErrorReasonUseCase, getCollectionContentUseCase, getCollectionsUseCase, gson, getFavoriteIdsUseCase);
  }
}
