/*
 * Supplies SearchFragmentPresenter objects for Dagger. The constructor captures eight Provider
 * fields, one for each presenter dependency. Each get() asks every provider for a value and hands
 * the results to newInstance(), which calls the presenter constructor. The dependencies cover
 * restaurant and search lookups, shared-preference reads and writes, reading and clearing the
 * cart, clearing additionals, and an ErrorHelper. create() and the constructor are two equivalent
 * ways to build the factory. newInstance() lets a caller build a presenter from objects it already
 * holds.
 */
package kz.ixtario.chocofoodapp.presentation.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.search.GetSearchResultUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * No presenter is cached here, so each get() call returns a newly constructed
 * SearchFragmentPresenter.
 */
public final class SearchFragmentPresenter_Factory implements Factory<SearchFragmentPresenter> {
  private final Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  private final Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider;

  private final Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider;

  private final Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider;

  /**
   * The ErrorHelper provider comes last here and in every parameter list, matching the final
   * argument of the presenter constructor.
   */
  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Only stores the provider references. Nothing is resolved until get(), and a null provider
   * would surface there, not here.
   */
  public SearchFragmentPresenter_Factory(
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getSearchResultUseCaseProvider = getSearchResultUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.databaseClearAdditionalsUseCaseProvider = databaseClearAdditionalsUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public SearchFragmentPresenter get() {
    // Asks each of the eight providers once per call, in field order. If one throws, the remaining
    // providers are skipped and no presenter is built. The argument order must match newInstance's
    // parameter order.
    return newInstance(getRestaurantUseCaseProvider.get(), getSearchResultUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), databaseClearCartUseCaseProvider.get(), databaseClearAdditionalsUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same parameter order.
   */
  public static SearchFragmentPresenter_Factory create(
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new SearchFragmentPresenter_Factory(getRestaurantUseCaseProvider, getSearchResultUseCaseProvider, getSharedPreferenceUseCaseProvider, saveSharedPreferenceUseCaseProvider, databaseGetAllCartItemUseCaseProvider, databaseClearCartUseCaseProvider, databaseClearAdditionalsUseCaseProvider, errorHelperProvider);
  }

  /**
   * Constructs the presenter directly from ready objects without any providers. get() routes
   * through here, so both paths share one construction call.
   */
  public static SearchFragmentPresenter newInstance(GetRestaurantUseCase gruc,
      GetSearchResultUseCase gsruc, GetSharedPreferenceDataUseCase gspduc,
      SaveSharedPreferenceUseCase sspuc, DatabaseGetAllCartItemUseCase dgaciuc,
      DatabaseClearCartUseCase dccuc, DatabaseClearAdditionalsUseCase dcauc, ErrorHelper helper) {
    return new SearchFragmentPresenter(gruc, gsruc, gspduc, sspuc, dgaciuc, dccuc, dcauc, helper);
  }
}
