/*
 * Creates HistoryFragmentPresenter instances for dagger out of nine stored providers:
 * shared-preference read and save, three database history use cases (clear, add all, get all),
 * user history, date sorting, order cancellation and error handling. get() resolves every provider
 * once per call, left to right in field order, and forwards the values to newInstance, which
 * invokes the presenter constructor. create is a static form of the constructor, and newInstance
 * on its own builds a presenter when the dependencies are already at hand.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseGetAllHistoryItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.CancelOrderUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.date.SortOrdersByDateUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class HistoryFragmentPresenter_Factory implements Factory<HistoryFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  /**
   * Supplies SaveSharedPreferenceUseCase, which is passed second, after the preference reader.
   */
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  /**
   * Supplies a DatabaseClearHistoryUseCase, which the presenter receives as its third argument.
   */
  private final Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider;

  private final Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider;

  private final Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider;

  /**
   * Supplies the GetUserHistoryUseCase, which is passed sixth to the presenter.
   */
  private final Provider<GetUserHistoryUseCase> getHistoryOrdersUseCaseProvider;

  /**
   * Supplies SortOrdersByDateUseCase, which is passed seventh, right after the user history use
   * case.
   */
  private final Provider<SortOrdersByDateUseCase> sortOrdersByDateUseCaseProvider;

  private final Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

  /**
   * Supplies the ErrorHelper, which is passed last.
   */
  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Stores the nine providers as given. None is resolved here, so constructing the factory is
   * cheap, and a null provider only shows up as a NullPointerException once get() reaches it.
   */
  public HistoryFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider,
      Provider<GetUserHistoryUseCase> getHistoryOrdersUseCaseProvider,
      Provider<SortOrdersByDateUseCase> sortOrdersByDateUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.databaseClearAllHistoryItemUseCaseProvider = databaseClearAllHistoryItemUseCaseProvider;
    this.databaseAddAllHistoryItemsUseCaseProvider = databaseAddAllHistoryItemsUseCaseProvider;
    this.databaseGetAllHistoryItemUseCaseProvider = databaseGetAllHistoryItemUseCaseProvider;
    this.getHistoryOrdersUseCaseProvider = getHistoryOrdersUseCaseProvider;
    this.sortOrdersByDateUseCaseProvider = sortOrdersByDateUseCaseProvider;
    this.cancelOrderUseCaseProvider = cancelOrderUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public HistoryFragmentPresenter get() {
    // Providers are called in argument order: the two preference providers first, then the three
    // database history providers, then user history, sorting, cancel and error helper. If, for
    // example, the sixth one (getHistoryOrdersUseCaseProvider) throws, the remaining three are
    // skipped and no presenter is built. Each successful call returns a new presenter instance.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), databaseClearAllHistoryItemUseCaseProvider.get(), databaseAddAllHistoryItemsUseCaseProvider.get(), databaseGetAllHistoryItemUseCaseProvider.get(), getHistoryOrdersUseCaseProvider.get(), sortOrdersByDateUseCaseProvider.get(), cancelOrderUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Returns a new factory over the same nine providers, taken in the same order as the
   * constructor.
   */
  public static HistoryFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider,
      Provider<GetUserHistoryUseCase> getHistoryOrdersUseCaseProvider,
      Provider<SortOrdersByDateUseCase> sortOrdersByDateUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new HistoryFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, databaseClearAllHistoryItemUseCaseProvider, databaseAddAllHistoryItemsUseCaseProvider, databaseGetAllHistoryItemUseCaseProvider, getHistoryOrdersUseCaseProvider, sortOrdersByDateUseCaseProvider, cancelOrderUseCaseProvider, errorHelperProvider);
  }

  /**
   * Passes its nine arguments unchanged and in the same order to the presenter constructor. Any
   * change to that constructor's parameters therefore has to be mirrored here, in get(), in create
   * and in the fields.
   */
  public static HistoryFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      DatabaseClearHistoryUseCase databaseClearAllHistoryItemUseCase,
      DatabaseAddAllHistoryItemsUseCase databaseAddAllHistoryItemsUseCase,
      DatabaseGetAllHistoryItemUseCase databaseGetAllHistoryItemUseCase,
      GetUserHistoryUseCase getHistoryOrdersUseCase,
      SortOrdersByDateUseCase sortOrdersByDateUseCase, CancelOrderUseCase cancelOrderUseCase,
      ErrorHelper errorHelper) {
    return new HistoryFragmentPresenter(getSharedPreferenceDataUseCase, saveSharedPreferenceDataUseCase, databaseClearAllHistoryItemUseCase, databaseAddAllHistoryItemsUseCase, databaseGetAllHistoryItemUseCase, getHistoryOrdersUseCase, sortOrdersByDateUseCase, cancelOrderUseCase, errorHelper);
  }
}
