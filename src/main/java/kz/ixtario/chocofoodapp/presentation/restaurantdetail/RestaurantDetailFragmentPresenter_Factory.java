/*
 * Builds RestaurantDetailFragmentPresenter objects for Dagger. It holds one Provider for each of
 * the presenter's ten constructor dependencies. On each get() it asks every provider for a value
 * and passes the results to newInstance(), which calls the presenter constructor. The dependencies
 * are shared-preference reads and writes, the authorization token, the extended restaurant lookup
 * and six cart database operations. A caller can build the factory with create() and call get()
 * whenever it needs a presenter, or call newInstance() directly with objects it already has.
 * Whether repeated get() calls receive the same dependency objects depends on each Provider, not
 * on this class.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtended;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * As a Dagger Factory it acts as a Provider of the presenter. It keeps no presenter instance, so
 * every get() constructs a new RestaurantDetailFragmentPresenter.
 */
public final class RestaurantDetailFragmentPresenter_Factory implements Factory<RestaurantDetailFragmentPresenter> {
  /**
   * All ten provider fields are final and assigned once in the constructor. Only get() reads them.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetAuthorizationToken> getAuthorizationTokenProvider;

  private final Provider<GetRestaurantExtended> restaurantExtendedProvider;

  private final Provider<DatabaseAddCartItemUseCase> databaseAddCartItemUseCaseProvider;

  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider;

  private final Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider;

  private final Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCertainCartUseCaseProvider;

  private final Provider<DatabaseGetCartItemUseCase> databaseGetCartItemProvider;

  private final Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider;

  /**
   * Stores the providers as given and calls none of them, so no dependency is resolved until
   * get(). There is no null check, so a null provider only fails with a NullPointerException when
   * get() dereferences it.
   */
  public RestaurantDetailFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<GetRestaurantExtended> restaurantExtendedProvider,
      Provider<DatabaseAddCartItemUseCase> databaseAddCartItemUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider,
      Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCertainCartUseCaseProvider,
      Provider<DatabaseGetCartItemUseCase> databaseGetCartItemProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider) {
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getAuthorizationTokenProvider = getAuthorizationTokenProvider;
    this.restaurantExtendedProvider = restaurantExtendedProvider;
    this.databaseAddCartItemUseCaseProvider = databaseAddCartItemUseCaseProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.databaseUpdateCartItemUseCaseProvider = databaseUpdateCartItemUseCaseProvider;
    this.databaseRemoveCertainCartUseCaseProvider = databaseRemoveCertainCartUseCaseProvider;
    this.databaseGetCartItemProvider = databaseGetCartItemProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
  }

  @Override
  public RestaurantDetailFragmentPresenter get() {
    // Each provider is called once, left to right, in the same order as the presenter
    // constructor's parameters. For example, the fourth value is the GetRestaurantExtended and the
    // ninth is the single-item cart lookup. If a provider throws, the later providers are not
    // called and no presenter is created.
    return newInstance(getSharedPreferenceUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getAuthorizationTokenProvider.get(), restaurantExtendedProvider.get(), databaseAddCartItemUseCaseProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), databaseUpdateCartItemUseCaseProvider.get(), databaseRemoveCertainCartUseCaseProvider.get(), databaseGetCartItemProvider.get(), databaseClearCartUseCaseProvider.get());
  }

  /**
   * Does the same work as the constructor, taking the providers in the same order. It is the
   * static way callers obtain the factory.
   */
  public static RestaurantDetailFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<GetRestaurantExtended> restaurantExtendedProvider,
      Provider<DatabaseAddCartItemUseCase> databaseAddCartItemUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider,
      Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCertainCartUseCaseProvider,
      Provider<DatabaseGetCartItemUseCase> databaseGetCartItemProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider) {
    return new RestaurantDetailFragmentPresenter_Factory(getSharedPreferenceUseCaseProvider, saveSharedPreferenceUseCaseProvider, getAuthorizationTokenProvider, restaurantExtendedProvider, databaseAddCartItemUseCaseProvider, databaseGetAllCartItemUseCaseProvider, databaseUpdateCartItemUseCaseProvider, databaseRemoveCertainCartUseCaseProvider, databaseGetCartItemProvider, databaseClearCartUseCaseProvider);
  }

  /**
   * Builds the presenter from ready objects and bypasses the providers. get() delegates here, so
   * both paths construct the presenter the same way.
   */
  public static RestaurantDetailFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase gspduc, SaveSharedPreferenceUseCase sspuc,
      GetAuthorizationToken token, GetRestaurantExtended extended,
      DatabaseAddCartItemUseCase daciuc, DatabaseGetAllCartItemUseCase dgaciuc,
      DatabaseUpdateCartItemUseCase duciuc, DatabaseRemoveCertainCartUseCase drccuc,
      DatabaseGetCartItemUseCase dgciuc, DatabaseClearCartUseCase dccuc) {
    return new RestaurantDetailFragmentPresenter(gspduc, sspuc, token, extended, daciuc, dgaciuc, duciuc, drccuc, dgciuc, dccuc);
  }
}
