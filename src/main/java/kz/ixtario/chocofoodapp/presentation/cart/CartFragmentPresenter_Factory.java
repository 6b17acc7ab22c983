/*
 * Builds CartFragmentPresenter objects for Dagger from twelve dependencies: database use cases for
 * cart items and additionals, a restaurant lookup, a user profile use case, shared-preference read
 * and save use cases, and an error helper. The constructor and create store one provider per
 * dependency. get draws a value from each provider and passes all twelve, in a fixed order,
 * through newInstance to the presenter constructor. The presenter takes its arguments by position,
 * so adding or removing a dependency means changing the fields, both constructor parameter lists,
 * get and newInstance together, keeping the same order everywhere.
 */
package kz.ixtario.chocofoodapp.presentation.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseRemoveAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class CartFragmentPresenter_Factory implements Factory<CartFragmentPresenter> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved on every get
   * call instead of once when the factory is constructed.
   */
  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider;

  private final Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider;

  private final Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider;

  private final Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider;

  /**
   * The field name says remove cart, but the type is DatabaseRemoveCertainCartUseCase; go by the
   * type, which the presenter receives as its fifth argument.
   */
  private final Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCartUseCaseProvider;

  private final Provider<DatabaseRemoveAdditionalsUseCase> databaseRemoveAdditionalsUseCaseProvider;

  /**
   * Holds a DatabaseGetCartItemUseCase despite the name; it fills the seventh constructor slot.
   */
  private final Provider<DatabaseGetCartItemUseCase> databaseGetCertainCartUseCaseProvider;

  private final Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  /**
   * Read side of shared preferences and the ninth argument; the matching save provider follows as
   * the tenth.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  /**
   * Holds a UserProfileUseCase, the eleventh argument, even though the field is named for getting
   * a profile.
   */
  private final Provider<UserProfileUseCase> getProfileUseCaseProvider;

  /**
   * Last argument in every signature; the error helper is passed to the presenter in the same way
   * as the use cases.
   */
  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Parameter order here must match create, newInstance and get. All twelve types differ, so a
   * mismatch between these signatures fails to compile instead of sending a value to the wrong
   * slot.
   */
  public CartFragmentPresenter_Factory(
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider,
      Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCartUseCaseProvider,
      Provider<DatabaseRemoveAdditionalsUseCase> databaseRemoveAdditionalsUseCaseProvider,
      Provider<DatabaseGetCartItemUseCase> databaseGetCertainCartUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<UserProfileUseCase> getProfileUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    // The assignments match by name, so their order does not matter; only the parameter order in
    // the signatures does.
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.databaseClearAdditionalsUseCaseProvider = databaseClearAdditionalsUseCaseProvider;
    this.databaseUpdateCartItemUseCaseProvider = databaseUpdateCartItemUseCaseProvider;
    this.databaseRemoveCartUseCaseProvider = databaseRemoveCartUseCaseProvider;
    this.databaseRemoveAdditionalsUseCaseProvider = databaseRemoveAdditionalsUseCaseProvider;
    this.databaseGetCertainCartUseCaseProvider = databaseGetCertainCartUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public CartFragmentPresenter get() {
    // Providers are invoked left to right, one call each. If any provider throws, the later
    // providers are never called and no presenter is built. Every successful call yields a new
    // presenter instance.
    return newInstance(databaseGetAllCartItemUseCaseProvider.get(), databaseClearCartUseCaseProvider.get(), databaseClearAdditionalsUseCaseProvider.get(), databaseUpdateCartItemUseCaseProvider.get(), databaseRemoveCartUseCaseProvider.get(), databaseRemoveAdditionalsUseCaseProvider.get(), databaseGetCertainCartUseCaseProvider.get(), getRestaurantUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), getProfileUseCaseProvider.get(), errorHelperProvider.get());
  }

  public static CartFragmentPresenter_Factory create(
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider,
      Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCartUseCaseProvider,
      Provider<DatabaseRemoveAdditionalsUseCase> databaseRemoveAdditionalsUseCaseProvider,
      Provider<DatabaseGetCartItemUseCase> databaseGetCertainCartUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<UserProfileUseCase> getProfileUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    // Unlike the factories with no arguments, no shared instance is kept here: each create call
    // returns a separate factory bound to the given providers.
    return new CartFragmentPresenter_Factory(databaseGetAllCartItemUseCaseProvider, databaseClearCartUseCaseProvider, databaseClearAdditionalsUseCaseProvider, databaseUpdateCartItemUseCaseProvider, databaseRemoveCartUseCaseProvider, databaseRemoveAdditionalsUseCaseProvider, databaseGetCertainCartUseCaseProvider, getRestaurantUseCaseProvider, getSharedPreferenceUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, getProfileUseCaseProvider, errorHelperProvider);
  }

  public static CartFragmentPresenter newInstance(
      DatabaseGetAllCartItemUseCase databaseGetAllCartItemUseCase,
      DatabaseClearCartUseCase databaseClearCartUseCase,
      DatabaseClearAdditionalsUseCase databaseClearAdditionalsUseCase,
      DatabaseUpdateCartItemUseCase databaseUpdateCartItemUseCase,
      DatabaseRemoveCertainCartUseCase databaseRemoveCartUseCase,
      DatabaseRemoveAdditionalsUseCase databaseRemoveAdditionalsUseCase,
      DatabaseGetCartItemUseCase databaseGetCertainCartUseCase,
      GetRestaurantUseCase getRestaurantUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      UserProfileUseCase getProfileUseCase, ErrorHelper errorHelper) {
    // Builds a presenter directly from ready objects without any providers; the arguments pass
    // straight through in the same order.
    return new CartFragmentPresenter(databaseGetAllCartItemUseCase, databaseClearCartUseCase, databaseClearAdditionalsUseCase, databaseUpdateCartItemUseCase, databaseRemoveCartUseCase, databaseRemoveAdditionalsUseCase, databaseGetCertainCartUseCase, getRestaurantUseCase, getSharedPreferenceUseCase, saveSharedPreferenceDataUseCase, getProfileUseCase, errorHelper);
  }
}
