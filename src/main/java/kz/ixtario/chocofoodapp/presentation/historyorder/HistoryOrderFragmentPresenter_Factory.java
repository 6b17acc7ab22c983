/*
 * Builds HistoryOrderFragmentPresenter objects through constructor injection from fourteen
 * providers: seven Database* use cases, six other use cases, and an ErrorHelper. create and the
 * constructor only store the providers, so nothing is resolved until get runs. get asks each
 * provider for a value and hands the fourteen results to newInstance, which calls the presenter's
 * constructor. Because the class implements Dagger's Factory, it can serve as the
 * Provider<HistoryOrderFragmentPresenter> that HistoryOrderFragment_MembersInjector accepts.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCase;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class HistoryOrderFragmentPresenter_Factory implements Factory<HistoryOrderFragmentPresenter> {
  private final Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider;

  private final Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider;

  /**
   * The name says AllHistoryItem, but the type held here is DatabaseClearHistoryUseCase, and
   * newInstance passes it as the third constructor argument.
   */
  private final Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider;

  private final Provider<DatabaseAddCartItemUseCase> databaseAddCartItemUseCaseProvider;

  private final Provider<DatabaseAddAdditionalUseCase> databaseAddAdditionalUseCaseProvider;

  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider;

  private final Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider;

  /**
   * Holds a GetSharedPreferenceDataUseCase provider even though the field name omits Data;
   * newInstance receives its value as getSharedPreferenceDataUseCase.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider;

  private final Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  /**
   * The type held here is GetUserHistoryUseCase; newInstance takes this value as
   * getUserHistoryUseCase.
   */
  private final Provider<GetUserHistoryUseCase> getHistoryOrdersUseCaseProvider;

  private final Provider<GetOrderDetailUseCase> getOrderDetailProvider;

  private final Provider<GetOrderReceiptUseCase> getOrderReceiptUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates any
   * use case. The parameter order must match the field assignments below and the argument order in
   * create.
   */
  public HistoryOrderFragmentPresenter_Factory(
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<DatabaseAddCartItemUseCase> databaseAddCartItemUseCaseProvider,
      Provider<DatabaseAddAdditionalUseCase> databaseAddAdditionalUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetUserHistoryUseCase> getHistoryOrdersUseCaseProvider,
      Provider<GetOrderDetailUseCase> getOrderDetailProvider,
      Provider<GetOrderReceiptUseCase> getOrderReceiptUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {

    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.databaseClearAdditionalsUseCaseProvider = databaseClearAdditionalsUseCaseProvider;
    this.databaseClearAllHistoryItemUseCaseProvider = databaseClearAllHistoryItemUseCaseProvider;
    this.databaseAddCartItemUseCaseProvider = databaseAddCartItemUseCaseProvider;
    this.databaseAddAdditionalUseCaseProvider = databaseAddAdditionalUseCaseProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.databaseAddAllHistoryItemsUseCaseProvider = databaseAddAllHistoryItemsUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.getAdvertisementBannerUseCaseProvider = getAdvertisementBannerUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getHistoryOrdersUseCaseProvider = getHistoryOrdersUseCaseProvider;
    this.getOrderDetailProvider = getOrderDetailProvider;
    this.getOrderReceiptUseCaseProvider = getOrderReceiptUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public HistoryOrderFragmentPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order,
    // from the cart-clearing use case to ErrorHelper. If one provider throws, the ones after it
    // are never asked and no presenter is built. Each call asks all fourteen providers again, so
    // whether two presenters share a use case depends on how each provider is scoped.
    return newInstance(databaseClearCartUseCaseProvider.get(), databaseClearAdditionalsUseCaseProvider.get(), databaseClearAllHistoryItemUseCaseProvider.get(), databaseAddCartItemUseCaseProvider.get(), databaseAddAdditionalUseCaseProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), databaseAddAllHistoryItemsUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), getAdvertisementBannerUseCaseProvider.get(), getRestaurantUseCaseProvider.get(), getHistoryOrdersUseCaseProvider.get(), getOrderDetailProvider.get(), getOrderReceiptUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * A static entry point that only forwards the same fourteen providers, in the same order, to the
   * constructor. It returns the concrete factory type rather than Factory, so callers can also
   * reach the static methods through it.
   */
  public static HistoryOrderFragmentPresenter_Factory create(
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<DatabaseAddCartItemUseCase> databaseAddCartItemUseCaseProvider,
      Provider<DatabaseAddAdditionalUseCase> databaseAddAdditionalUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetUserHistoryUseCase> getHistoryOrdersUseCaseProvider,
      Provider<GetOrderDetailUseCase> getOrderDetailProvider,
      Provider<GetOrderReceiptUseCase> getOrderReceiptUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new HistoryOrderFragmentPresenter_Factory(databaseClearCartUseCaseProvider, databaseClearAdditionalsUseCaseProvider, databaseClearAllHistoryItemUseCaseProvider, databaseAddCartItemUseCaseProvider, databaseAddAdditionalUseCaseProvider, databaseGetAllCartItemUseCaseProvider, databaseAddAllHistoryItemsUseCaseProvider, getSharedPreferenceUseCaseProvider, getAdvertisementBannerUseCaseProvider, getRestaurantUseCaseProvider, getHistoryOrdersUseCaseProvider, getOrderDetailProvider, getOrderReceiptUseCaseProvider, errorHelperProvider);
  }

  /**
   * The single place the presenter constructor is called. Both get and direct callers with ready
   * objects go through it, so a change to the presenter's constructor only needs to be mirrored
   * here and in the provider list. All fourteen parameter types are different, so swapping two
   * arguments fails to compile instead of wiring the wrong object.
   */
  public static HistoryOrderFragmentPresenter newInstance(
      DatabaseClearCartUseCase databaseClearCartUseCase,
      DatabaseClearAdditionalsUseCase databaseClearAdditionalsUseCase,
      DatabaseClearHistoryUseCase databaseClearAllHistoryItemUseCase,
      DatabaseAddCartItemUseCase databaseAddCartItemUseCase,
      DatabaseAddAdditionalUseCase databaseAddAdditionalUseCase,
      DatabaseGetAllCartItemUseCase databaseGetAllCartItemUseCase,
      DatabaseAddAllHistoryItemsUseCase databaseAddAllHistoryItemsUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetAdvertisementBannerUseCase getAdvertisementBannerUseCase,
      GetRestaurantUseCase getRestaurantUseCase, GetUserHistoryUseCase getUserHistoryUseCase,
      GetOrderDetailUseCase getOrderDetailUseCase, GetOrderReceiptUseCase getOrderReceiptUseCase,
      ErrorHelper errorHelper) {
    // Arguments go to the constructor in the same positional order as the parameters of
    // newInstance. The presenter's constructor therefore has to declare them in exactly this
    // sequence: the seven database use cases, then shared preferences, banner, restaurant,
    // history, order detail, receipt, and finally ErrorHelper.
    return new HistoryOrderFragmentPresenter(databaseClearCartUseCase, databaseClearAdditionalsUseCase, databaseClearAllHistoryItemUseCase, databaseAddCartItemUseCase, databaseAddAdditionalUseCase, databaseGetAllCartItemUseCase, databaseAddAllHistoryItemsUseCase, getSharedPreferenceDataUseCase, getAdvertisementBannerUseCase, getRestaurantUseCase, getUserHistoryUseCase, getOrderDetailUseCase, getOrderReceiptUseCase, errorHelper);
  }
}
