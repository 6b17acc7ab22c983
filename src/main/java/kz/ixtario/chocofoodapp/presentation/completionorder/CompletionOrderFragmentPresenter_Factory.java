/*
 * Builds a CompletionOrderFragmentPresenter from eleven Dagger providers of use cases and an
 * ErrorHelper. The constructor or create stores the providers. Each call to get asks every
 * provider for a value, in a fixed order, and hands the values to newInstance, which passes them
 * straight to the presenter's constructor. No presenter is kept, so every get call builds a new
 * one. Whether the dependencies inside it are shared depends on what each provider returns. The
 * argument order in get, create and newInstance must stay aligned with the presenter constructor's
 * parameter order.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetOrderStatusesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * Suppresses unchecked and raw-type warnings for the whole class, even though the shown code uses
 * only parameterized Provider types.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CompletionOrderFragmentPresenter_Factory implements Factory<CompletionOrderFragmentPresenter> {
  // Supplies the GetOrderDetailUseCase that becomes the presenter's first constructor argument,
  // there named orderInformationUseCase.
  private final Provider<GetOrderDetailUseCase> orderInformationUseCaseProvider;

  private final Provider<GetOrderReceiptUseCase> orderReceiptUseCaseProvider;

  private final Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  private final Provider<GetOrderStatusesUseCase> getOrderStatusesUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  // Holds a provider of SaveSharedPreferenceUseCase despite the Data in its name; its value fills
  // the sixth constructor argument.
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<GetAdvertisementBannerUseCase> advertisementBannerUseCaseProvider;

  private final Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider;

  private final Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider;

  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider;

  // Supplies the ErrorHelper, the last of the eleven constructor arguments.
  private final Provider<ErrorHelper> errorHelperProvider;

  // Only stores the providers, so no dependency is built until get runs. A null provider is not
  // rejected here; it fails with a NullPointerException only when get dereferences it.
  public CompletionOrderFragmentPresenter_Factory(
      Provider<GetOrderDetailUseCase> orderInformationUseCaseProvider,
      Provider<GetOrderReceiptUseCase> orderReceiptUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetOrderStatusesUseCase> getOrderStatusesUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetAdvertisementBannerUseCase> advertisementBannerUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.orderInformationUseCaseProvider = orderInformationUseCaseProvider;
    this.orderReceiptUseCaseProvider = orderReceiptUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getOrderStatusesUseCaseProvider = getOrderStatusesUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.advertisementBannerUseCaseProvider = advertisementBannerUseCaseProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.databaseClearAdditionalsUseCaseProvider = databaseClearAdditionalsUseCaseProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public CompletionOrderFragmentPresenter get() {
    // The providers are called left to right, following Java's argument evaluation order. If one
    // provider throws, the presenter is not built and the providers after it are never asked.
    return newInstance(orderInformationUseCaseProvider.get(), orderReceiptUseCaseProvider.get(), getRestaurantUseCaseProvider.get(), getOrderStatusesUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), advertisementBannerUseCaseProvider.get(), databaseClearCartUseCaseProvider.get(), databaseClearAdditionalsUseCaseProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), errorHelperProvider.get());
  }

  // Static entry point equivalent to the constructor. It adds no checks and returns a new factory
  // on every call.
  public static CompletionOrderFragmentPresenter_Factory create(
      Provider<GetOrderDetailUseCase> orderInformationUseCaseProvider,
      Provider<GetOrderReceiptUseCase> orderReceiptUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetOrderStatusesUseCase> getOrderStatusesUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetAdvertisementBannerUseCase> advertisementBannerUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new CompletionOrderFragmentPresenter_Factory(orderInformationUseCaseProvider, orderReceiptUseCaseProvider, getRestaurantUseCaseProvider, getOrderStatusesUseCaseProvider, getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, advertisementBannerUseCaseProvider, databaseClearCartUseCaseProvider, databaseClearAdditionalsUseCaseProvider, databaseGetAllCartItemUseCaseProvider, errorHelperProvider);
  }

  // Builds a presenter from dependencies that are already resolved, without touching any provider.
  // Each call creates a separate presenter instance.
  public static CompletionOrderFragmentPresenter newInstance(
      GetOrderDetailUseCase orderInformationUseCase, GetOrderReceiptUseCase orderReceiptUseCase,
      GetRestaurantUseCase getRestaurantUseCase,
      GetOrderStatusesUseCase getOrderStatusesUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      GetAdvertisementBannerUseCase advertisementBannerUseCase,
      DatabaseClearCartUseCase databaseClearCartUseCase,
      DatabaseClearAdditionalsUseCase databaseClearAdditionalsUseCase,
      DatabaseGetAllCartItemUseCase databaseGetAllCartItemUseCase, ErrorHelper errorHelper) {
    // Arguments are passed purely by position, so this list must follow the presenter
    // constructor's parameter order one for one.
    return new CompletionOrderFragmentPresenter(orderInformationUseCase, orderReceiptUseCase, getRestaurantUseCase, getOrderStatusesUseCase, getSharedPreferenceDataUseCase, saveSharedPreferenceDataUseCase, advertisementBannerUseCase, databaseClearCartUseCase, databaseClearAdditionalsUseCase, databaseGetAllCartItemUseCase, errorHelper);
  }
}
