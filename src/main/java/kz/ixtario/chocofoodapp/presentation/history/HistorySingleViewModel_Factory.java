/*
 * Builds HistorySingleViewModel objects for Dagger by holding one Provider per constructor
 * dependency. Each get() call asks every provider for a value and passes the fourteen results, in
 * one fixed order, to the view model constructor. create() wraps a set of providers in a new
 * factory. newInstance() takes values that are already resolved and calls the constructor
 * directly. The only state is the final provider fields, so one factory can serve any number of
 * get() calls.
 */
package kz.ixtario.chocofoodapp.presentation.history;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.cart.AddCartItemsWithAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCaseSuspendV2;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderErrorReasonUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderPaymentStatusUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetDeliveryOrderUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantDeliveryCostUseCase;

/**
 * Silences the compiler's unchecked and raw-type warnings for this class only; it changes nothing
 * at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistorySingleViewModel_Factory implements Factory<HistorySingleViewModel> {
  // The providers are declared in the same order as the constructor parameters, the get()
  // arguments and the newInstance() parameters, which keeps the four lists easy to check against
  // each other.
  private final Provider<GetOrderDetailUseCaseSuspendV2> getOrderDetailProvider;

  private final Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider;

  private final Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider;

  private final Provider<GetDeliveryOrderUseCaseSuspend> getDeliveryOrderUseCaseSuspendProvider;

  // The Gson provider goes in fifth place, between the delivery-order use case and the
  // favorite-ids use case, wherever the dependencies are listed.
  private final Provider<Gson> gsonProvider;

  private final Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider;

  private final Provider<GetOrderErrorReasonUseCase> getOrderErrorReasonUseCaseProvider;

  private final Provider<DatabaseGetAllCartItemUseCaseSuspend> databaseGetAllCartItemUseCaseProvider;

  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> clearCartAndAdditionalUseCaseSuspendProvider;

  private final Provider<AddCartItemsWithAdditionalsUseCase> addCartItemsWithAdditionalsUseCaseProvider;

  private final Provider<GetOrderPaymentStatusUseCaseSuspend> paymentStatusUseCaseSuspendProvider;

  private final Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider;

  private final Provider<FreedomUserUseCase> freedomUserUseCaseProvider;

  private final Provider<GetRestaurantDeliveryCostUseCase> getRestaurantDeliveryCostUseCaseProvider;

  // Only stores the providers and calls get() on none of them, so nothing is resolved until the
  // factory's own get() runs. No null checks are done here, so a null provider fails only on the
  // first get(), with a NullPointerException.
  public HistorySingleViewModel_Factory(
      Provider<GetOrderDetailUseCaseSuspendV2> getOrderDetailProvider,
      Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider,
      Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider,
      Provider<GetDeliveryOrderUseCaseSuspend> getDeliveryOrderUseCaseSuspendProvider,
      Provider<Gson> gsonProvider, Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider,
      Provider<GetOrderErrorReasonUseCase> getOrderErrorReasonUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCaseSuspend> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> clearCartAndAdditionalUseCaseSuspendProvider,
      Provider<AddCartItemsWithAdditionalsUseCase> addCartItemsWithAdditionalsUseCaseProvider,
      Provider<GetOrderPaymentStatusUseCaseSuspend> paymentStatusUseCaseSuspendProvider,
      Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider,
      Provider<FreedomUserUseCase> freedomUserUseCaseProvider,
      Provider<GetRestaurantDeliveryCostUseCase> getRestaurantDeliveryCostUseCaseProvider) {
    this.getOrderDetailProvider = getOrderDetailProvider;
    this.getCollectionsUseCaseProvider = getCollectionsUseCaseProvider;
    this.getCollectionContentUseCaseProvider = getCollectionContentUseCaseProvider;
    this.getDeliveryOrderUseCaseSuspendProvider = getDeliveryOrderUseCaseSuspendProvider;
    this.gsonProvider = gsonProvider;
    this.getFavoriteIdsUseCaseProvider = getFavoriteIdsUseCaseProvider;
    this.getOrderErrorReasonUseCaseProvider = getOrderErrorReasonUseCaseProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.clearCartAndAdditionalUseCaseSuspendProvider = clearCartAndAdditionalUseCaseSuspendProvider;
    this.addCartItemsWithAdditionalsUseCaseProvider = addCartItemsWithAdditionalsUseCaseProvider;
    this.paymentStatusUseCaseSuspendProvider = paymentStatusUseCaseSuspendProvider;
    this.cancelOrderUseCaseSuspendProvider = cancelOrderUseCaseSuspendProvider;
    this.freedomUserUseCaseProvider = freedomUserUseCaseProvider;
    this.getRestaurantDeliveryCostUseCaseProvider = getRestaurantDeliveryCostUseCaseProvider;
  }

  // Each call resolves all fourteen dependencies again. Whether a provider returns a shared or a
  // new object depends on how that binding is scoped. If any provider throws, the constructor is
  // never reached and no view model is created.
  @Override
  public HistorySingleViewModel get() {
    // Providers are read left to right in field order. All fourteen parameter types are distinct,
    // so putting an argument in the wrong place fails to compile instead of silently swapping two
    // dependencies.
    return newInstance(getOrderDetailProvider.get(), getCollectionsUseCaseProvider.get(), getCollectionContentUseCaseProvider.get(), getDeliveryOrderUseCaseSuspendProvider.get(), gsonProvider.get(), getFavoriteIdsUseCaseProvider.get(), getOrderErrorReasonUseCaseProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), clearCartAndAdditionalUseCaseSuspendProvider.get(), addCartItemsWithAdditionalsUseCaseProvider.get(), paymentStatusUseCaseSuspendProvider.get(), cancelOrderUseCaseSuspendProvider.get(), freedomUserUseCaseProvider.get(), getRestaurantDeliveryCostUseCaseProvider.get());
  }

  // Does the same as the public constructor, so a caller can build the factory without naming its
  // constructor.
  public static HistorySingleViewModel_Factory create(
      Provider<GetOrderDetailUseCaseSuspendV2> getOrderDetailProvider,
      Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider,
      Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider,
      Provider<GetDeliveryOrderUseCaseSuspend> getDeliveryOrderUseCaseSuspendProvider,
      Provider<Gson> gsonProvider, Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider,
      Provider<GetOrderErrorReasonUseCase> getOrderErrorReasonUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCaseSuspend> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> clearCartAndAdditionalUseCaseSuspendProvider,
      Provider<AddCartItemsWithAdditionalsUseCase> addCartItemsWithAdditionalsUseCaseProvider,
      Provider<GetOrderPaymentStatusUseCaseSuspend> paymentStatusUseCaseSuspendProvider,
      Provider<CancelOrderUseCaseSuspend> cancelOrderUseCaseSuspendProvider,
      Provider<FreedomUserUseCase> freedomUserUseCaseProvider,
      Provider<GetRestaurantDeliveryCostUseCase> getRestaurantDeliveryCostUseCaseProvider) {
    // Passes the providers through unchanged. The argument order must match the constructor's
    // parameter order.
    return new HistorySingleViewModel_Factory(getOrderDetailProvider, getCollectionsUseCaseProvider, getCollectionContentUseCaseProvider, getDeliveryOrderUseCaseSuspendProvider, gsonProvider, getFavoriteIdsUseCaseProvider, getOrderErrorReasonUseCaseProvider, databaseGetAllCartItemUseCaseProvider, clearCartAndAdditionalUseCaseSuspendProvider, addCartItemsWithAdditionalsUseCaseProvider, paymentStatusUseCaseSuspendProvider, cancelOrderUseCaseSuspendProvider, freedomUserUseCaseProvider, getRestaurantDeliveryCostUseCaseProvider);
  }

  // Calls the view model constructor with values that are already resolved and involves no
  // providers, so a caller that already holds the objects, such as a test, can build the view
  // model directly.
  public static HistorySingleViewModel newInstance(
      GetOrderDetailUseCaseSuspendV2 getOrderDetail,
      GetCollectionsUseCase getCollectionsUseCase,
      GetCollectionContentUseCase getCollectionContentUseCase,
      GetDeliveryOrderUseCaseSuspend getDeliveryOrderUseCaseSuspend, Gson gson,
      GetFavoriteIdsUseCase getFavoriteIdsUseCase,
      GetOrderErrorReasonUseCase getOrderErrorReasonUseCase,
      DatabaseGetAllCartItemUseCaseSuspend databaseGetAllCartItemUseCase,
      DatabaseClearCartAndAdditionalUseCaseSuspend clearCartAndAdditionalUseCaseSuspend,
      AddCartItemsWithAdditionalsUseCase addCartItemsWithAdditionalsUseCase,
      GetOrderPaymentStatusUseCaseSuspend paymentStatusUseCaseSuspend,
      CancelOrderUseCaseSuspend cancelOrderUseCaseSuspend,
      FreedomUserUseCase freedomUserUseCase,
      GetRestaurantDeliveryCostUseCase getRestaurantDeliveryCostUseCase) {
    // The arguments follow HistorySingleViewModel's constructor parameter order exactly, and that
    // constructor receives each object as passed.
    return new HistorySingleViewModel(getOrderDetail, getCollectionsUseCase, getCollectionContentUseCase, getDeliveryOrderUseCaseSuspend, gson, getFavoriteIdsUseCase, getOrderErrorReasonUseCase, databaseGetAllCartItemUseCase, clearCartAndAdditionalUseCaseSuspend, addCartItemsWithAdditionalsUseCase, paymentStatusUseCaseSuspend, cancelOrderUseCaseSuspend, freedomUserUseCase, getRestaurantDeliveryCostUseCase);
  }
}
