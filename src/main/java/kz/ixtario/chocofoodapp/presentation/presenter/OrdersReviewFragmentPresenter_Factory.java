/*
 * Supplies OrdersReviewFragmentPresenter objects to Dagger from nine dependency providers: three
 * history database use cases, a rate-application date check, shared-preference read and write, a
 * user history request, an order review post and the ErrorHelper. Construction or create only
 * stores the providers. Each get call draws one value from every provider and passes them to
 * newInstance, which calls the presenter constructor positionally. No presenter is cached, so
 * every get returns a new one.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseGetAllHistoryItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostCreateOrderReviewUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.date.CheckRateApplicationDateUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class OrdersReviewFragmentPresenter_Factory implements Factory<OrdersReviewFragmentPresenter> {
  /**
   * Each dependency is held as a Provider rather than a resolved object, so nothing is fetched
   * until get runs. Fields are declared in the same order as the presenter constructor parameters.
   */
  private final Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider;

  private final Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider;

  private final Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider;

  private final Provider<CheckRateApplicationDateUseCase> checkRateApplicationDateUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  /**
   * Holds a Provider of GetUserHistoryUseCase. The declared type, not the field name, decides what
   * reaches the presenter, where it fills the seventh constructor argument.
   */
  private final Provider<GetUserHistoryUseCase> getAllHistoryItemUseCaseProvider;

  private final Provider<PostCreateOrderReviewUseCase> createOrderReviewUseCaseProvider;

  /**
   * ErrorHelper is the last dependency in every argument list of this factory, after the review
   * posting use case.
   */
  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Assigns the providers without null checks, so a null provider is only noticed when get calls
   * it and throws a NullPointerException there.
   */
  public OrdersReviewFragmentPresenter_Factory(
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider,
      Provider<CheckRateApplicationDateUseCase> checkRateApplicationDateUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetUserHistoryUseCase> getAllHistoryItemUseCaseProvider,
      Provider<PostCreateOrderReviewUseCase> createOrderReviewUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.databaseClearAllHistoryItemUseCaseProvider = databaseClearAllHistoryItemUseCaseProvider;
    this.databaseAddAllHistoryItemsUseCaseProvider = databaseAddAllHistoryItemsUseCaseProvider;
    this.databaseGetAllHistoryItemUseCaseProvider = databaseGetAllHistoryItemUseCaseProvider;
    this.checkRateApplicationDateUseCaseProvider = checkRateApplicationDateUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.getAllHistoryItemUseCaseProvider = getAllHistoryItemUseCaseProvider;
    this.createOrderReviewUseCaseProvider = createOrderReviewUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public OrdersReviewFragmentPresenter get() {
    // Java evaluates the nine get calls left to right, so providers are consulted in constructor
    // order and any work they do runs in that sequence. Whether two presenters share a use case
    // instance depends on the providers; the presenter itself is always new.
    return newInstance(databaseClearAllHistoryItemUseCaseProvider.get(), databaseAddAllHistoryItemsUseCaseProvider.get(), databaseGetAllHistoryItemUseCaseProvider.get(), checkRateApplicationDateUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), getAllHistoryItemUseCaseProvider.get(), createOrderReviewUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a fresh factory and draws nothing from the
   * providers until that factory's get is called.
   */
  public static OrdersReviewFragmentPresenter_Factory create(
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider,
      Provider<CheckRateApplicationDateUseCase> checkRateApplicationDateUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetUserHistoryUseCase> getAllHistoryItemUseCaseProvider,
      Provider<PostCreateOrderReviewUseCase> createOrderReviewUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new OrdersReviewFragmentPresenter_Factory(databaseClearAllHistoryItemUseCaseProvider, databaseAddAllHistoryItemsUseCaseProvider, databaseGetAllHistoryItemUseCaseProvider, checkRateApplicationDateUseCaseProvider, getSharedPreferenceUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, getAllHistoryItemUseCaseProvider, createOrderReviewUseCaseProvider, errorHelperProvider);
  }

  /**
   * Bypasses the providers and builds the presenter from objects the caller has already resolved.
   * Parameters map one to one onto the presenter constructor, so any change to that constructor's
   * order must be mirrored here and in get.
   */
  public static OrdersReviewFragmentPresenter newInstance(
      DatabaseClearHistoryUseCase databaseClearAllHistoryItemUseCase,
      DatabaseAddAllHistoryItemsUseCase databaseAddAllHistoryItemsUseCase,
      DatabaseGetAllHistoryItemUseCase databaseGetAllHistoryItemUseCase,
      CheckRateApplicationDateUseCase checkRateApplicationDateUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      GetUserHistoryUseCase getAllHistoryItemUseCase,
      PostCreateOrderReviewUseCase createOrderReviewUseCase, ErrorHelper errorHelper) {
    return new OrdersReviewFragmentPresenter(databaseClearAllHistoryItemUseCase, databaseAddAllHistoryItemsUseCase, databaseGetAllHistoryItemUseCase, checkRateApplicationDateUseCase, getSharedPreferenceUseCase, saveSharedPreferenceDataUseCase, getAllHistoryItemUseCase, createOrderReviewUseCase, errorHelper);
  }
}
