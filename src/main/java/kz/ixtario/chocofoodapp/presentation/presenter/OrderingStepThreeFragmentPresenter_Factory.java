/*
 * Builds OrderingStepThreeFragmentPresenter from nine providers: parameter initialisation,
 * CreateOrderHermesUseCase, PostSecureRequestUseCase, GetQuasaViaStatusUseCase, reading all cart
 * items from the database, shared-preference read and save, restaurant lookup, and ErrorHelper.
 * The constructor or create stores the providers in final fields. Each get() asks all nine
 * providers for instances in declaration order and forwards them to newInstance, which calls the
 * presenter constructor. No presenter is cached, so each get() yields a new one wired with
 * whatever the providers return at that moment.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CreateOrderHermesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetQuasaViaStatusUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.ordering.InitializeParamsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * Serves as the Dagger Factory for this presenter. Its state is only the nine providers, which
 * never change after construction, so concurrent or repeated get() calls all read the same
 * sources.
 */
public final class OrderingStepThreeFragmentPresenter_Factory implements Factory<OrderingStepThreeFragmentPresenter> {
  private final Provider<InitializeParamsUseCase> initializeParamsUseCaseProvider;

  private final Provider<CreateOrderHermesUseCase> createOrderHermesUseCaseProvider;

  private final Provider<PostSecureRequestUseCase> postSecureRequestUseCaseProvider;

  private final Provider<GetQuasaViaStatusUseCase> getQuasaViaStatusUseCaseProvider;

  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  public OrderingStepThreeFragmentPresenter_Factory(
      Provider<InitializeParamsUseCase> initializeParamsUseCaseProvider,
      Provider<CreateOrderHermesUseCase> createOrderHermesUseCaseProvider,
      Provider<PostSecureRequestUseCase> postSecureRequestUseCaseProvider,
      Provider<GetQuasaViaStatusUseCase> getQuasaViaStatusUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    // The providers are kept exactly as passed, with no null checks. A null provider causes a
    // NullPointerException in get(), not here.
    this.initializeParamsUseCaseProvider = initializeParamsUseCaseProvider;
    this.createOrderHermesUseCaseProvider = createOrderHermesUseCaseProvider;
    this.postSecureRequestUseCaseProvider = postSecureRequestUseCaseProvider;
    this.getQuasaViaStatusUseCaseProvider = getQuasaViaStatusUseCaseProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public OrderingStepThreeFragmentPresenter get() {
    // Arguments are evaluated left to right, from initializeParamsUseCaseProvider through
    // errorHelperProvider. If the fifth lookup, the cart-items provider, throws, the last four
    // providers are never asked and no presenter exists. Two calls make eighteen lookups and two
    // separate presenters.
    return newInstance(initializeParamsUseCaseProvider.get(), createOrderHermesUseCaseProvider.get(), postSecureRequestUseCaseProvider.get(), getQuasaViaStatusUseCaseProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getRestaurantUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor, taking the same nine providers in the
   * same order and returning a new instance on every call.
   */
  public static OrderingStepThreeFragmentPresenter_Factory create(
      Provider<InitializeParamsUseCase> initializeParamsUseCaseProvider,
      Provider<CreateOrderHermesUseCase> createOrderHermesUseCaseProvider,
      Provider<PostSecureRequestUseCase> postSecureRequestUseCaseProvider,
      Provider<GetQuasaViaStatusUseCase> getQuasaViaStatusUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new OrderingStepThreeFragmentPresenter_Factory(initializeParamsUseCaseProvider, createOrderHermesUseCaseProvider, postSecureRequestUseCaseProvider, getQuasaViaStatusUseCaseProvider, databaseGetAllCartItemUseCaseProvider, getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceUseCaseProvider, getRestaurantUseCaseProvider, errorHelperProvider);
  }

  /**
   * Builds the presenter from already-resolved instances without touching any provider. It can be
   * used directly wherever those instances are at hand, and get() relies on it for all
   * construction.
   */
  public static OrderingStepThreeFragmentPresenter newInstance(
      InitializeParamsUseCase initializeParamsUseCase,
      CreateOrderHermesUseCase createOrderHermesUseCase,
      PostSecureRequestUseCase postSecureRequestUseCase,
      GetQuasaViaStatusUseCase getQuasaViaStatusUseCase,
      DatabaseGetAllCartItemUseCase databaseGetAllCartItemUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetRestaurantUseCase getRestaurantUseCase, ErrorHelper errorHelper) {
    // The argument order mirrors the presenter constructor and has to change together with it and
    // with get().
    return new OrderingStepThreeFragmentPresenter(initializeParamsUseCase, createOrderHermesUseCase, postSecureRequestUseCase, getQuasaViaStatusUseCase, databaseGetAllCartItemUseCase, getSharedPreferenceDataUseCase, saveSharedPreferenceUseCase, getRestaurantUseCase, errorHelper);
  }
}
