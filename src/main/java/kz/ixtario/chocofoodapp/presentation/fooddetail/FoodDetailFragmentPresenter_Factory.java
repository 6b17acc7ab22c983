/*
 * Builds FoodDetailFragmentPresenter instances for Dagger from twelve providers: eleven use cases
 * covering cart items, additionals, shared preferences and supplements, plus an ErrorHelper. The
 * constructor or create stores the providers. Each get call pulls one value from every provider
 * and hands them to newInstance in the presenter's constructor order, and newInstance calls that
 * constructor. The final provider fields are the only state, so whether two presenters share a
 * dependency depends solely on how each provider is bound.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCase;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseRemoveAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.SupplementUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can be passed wherever a
 * Provider<FoodDetailFragmentPresenter> is expected. It caches nothing, and each get call builds a
 * new presenter.
 */
public final class FoodDetailFragmentPresenter_Factory implements Factory<FoodDetailFragmentPresenter> {
  /**
   * The twelve provider fields match the presenter's constructor parameters one for one and in the
   * same order. The get method relies on that order when it forwards the resolved values.
   */
  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemsUseCaseProvider;

  private final Provider<DatabaseClearCartUseCase> databaseClearCartItemsUseCaseProvider;

  private final Provider<DatabaseGetCartItemUseCase> databaseGetCartItemUseCaseProvider;

  private final Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider;

  private final Provider<DatabaseAddCartItemUseCase> databaseAddItemUseCaseProvider;

  private final Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCertainCartUseCaseProvider;

  private final Provider<DatabaseAddAdditionalUseCase> databaseAddAdditionalsUseCaseProvider;

  private final Provider<DatabaseRemoveAdditionalsUseCase> databaseRemoveAdditionalsUseCaseProvider;

  private final Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<SupplementUseCase> supplementUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Only stores the providers and resolves nothing, so no dependency is created until the first
   * get call.
   */
  public FoodDetailFragmentPresenter_Factory(
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemsUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartItemsUseCaseProvider,
      Provider<DatabaseGetCartItemUseCase> databaseGetCartItemUseCaseProvider,
      Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider,
      Provider<DatabaseAddCartItemUseCase> databaseAddItemUseCaseProvider,
      Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCertainCartUseCaseProvider,
      Provider<DatabaseAddAdditionalUseCase> databaseAddAdditionalsUseCaseProvider,
      Provider<DatabaseRemoveAdditionalsUseCase> databaseRemoveAdditionalsUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<SupplementUseCase> supplementUseCaseProvider, Provider<ErrorHelper> errorHelperProvider) {
    // Each assignment keeps the provider itself, not a value, so a provider that returns a new
    // object per call yields new objects for every presenter built later.
    this.databaseGetAllCartItemsUseCaseProvider = databaseGetAllCartItemsUseCaseProvider;
    this.databaseClearCartItemsUseCaseProvider = databaseClearCartItemsUseCaseProvider;
    this.databaseGetCartItemUseCaseProvider = databaseGetCartItemUseCaseProvider;
    this.databaseUpdateCartItemUseCaseProvider = databaseUpdateCartItemUseCaseProvider;
    this.databaseAddItemUseCaseProvider = databaseAddItemUseCaseProvider;
    this.databaseRemoveCertainCartUseCaseProvider = databaseRemoveCertainCartUseCaseProvider;
    this.databaseAddAdditionalsUseCaseProvider = databaseAddAdditionalsUseCaseProvider;
    this.databaseRemoveAdditionalsUseCaseProvider = databaseRemoveAdditionalsUseCaseProvider;
    this.databaseClearAdditionalsUseCaseProvider = databaseClearAdditionalsUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.supplementUseCaseProvider = supplementUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public FoodDetailFragmentPresenter get() {
    // Calls get on every provider from left to right in field order, on every invocation. For
    // example, two calls give two presenters, each with whatever DatabaseClearCartUseCase its
    // provider returned at that moment. If a provider throws, the later providers are not called
    // and no presenter is built.
    return newInstance(databaseGetAllCartItemsUseCaseProvider.get(), databaseClearCartItemsUseCaseProvider.get(), databaseGetCartItemUseCaseProvider.get(), databaseUpdateCartItemUseCaseProvider.get(), databaseAddItemUseCaseProvider.get(), databaseRemoveCertainCartUseCaseProvider.get(), databaseAddAdditionalsUseCaseProvider.get(), databaseRemoveAdditionalsUseCaseProvider.get(), databaseClearAdditionalsUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), supplementUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It performs no checks and only wraps the
   * twelve providers in a new factory.
   */
  public static FoodDetailFragmentPresenter_Factory create(
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemsUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartItemsUseCaseProvider,
      Provider<DatabaseGetCartItemUseCase> databaseGetCartItemUseCaseProvider,
      Provider<DatabaseUpdateCartItemUseCase> databaseUpdateCartItemUseCaseProvider,
      Provider<DatabaseAddCartItemUseCase> databaseAddItemUseCaseProvider,
      Provider<DatabaseRemoveCertainCartUseCase> databaseRemoveCertainCartUseCaseProvider,
      Provider<DatabaseAddAdditionalUseCase> databaseAddAdditionalsUseCaseProvider,
      Provider<DatabaseRemoveAdditionalsUseCase> databaseRemoveAdditionalsUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<SupplementUseCase> supplementUseCaseProvider, Provider<ErrorHelper> errorHelperProvider) {
    // Passes the providers through in the same positions the constructor declares, so both
    // parameter lists must change together.
    return new FoodDetailFragmentPresenter_Factory(databaseGetAllCartItemsUseCaseProvider, databaseClearCartItemsUseCaseProvider, databaseGetCartItemUseCaseProvider, databaseUpdateCartItemUseCaseProvider, databaseAddItemUseCaseProvider, databaseRemoveCertainCartUseCaseProvider, databaseAddAdditionalsUseCaseProvider, databaseRemoveAdditionalsUseCaseProvider, databaseClearAdditionalsUseCaseProvider, saveSharedPreferenceUseCaseProvider, supplementUseCaseProvider, errorHelperProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, bypassing the providers
   * entirely. The argument order here must stay identical to the presenter constructor's parameter
   * order.
   */
  public static FoodDetailFragmentPresenter newInstance(
      DatabaseGetAllCartItemUseCase databaseGetAllCartItemsUseCase,
      DatabaseClearCartUseCase databaseClearCartItemsUseCase,
      DatabaseGetCartItemUseCase databaseGetCartItemUseCase,
      DatabaseUpdateCartItemUseCase databaseUpdateCartItemUseCase,
      DatabaseAddCartItemUseCase databaseAddItemUseCase,
      DatabaseRemoveCertainCartUseCase databaseRemoveCertainCartUseCase,
      DatabaseAddAdditionalUseCase databaseAddAdditionalsUseCase,
      DatabaseRemoveAdditionalsUseCase databaseRemoveAdditionalsUseCase,
      DatabaseClearAdditionalsUseCase databaseClearAdditionalsUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      SupplementUseCase supplementUseCase, ErrorHelper errorHelper) {
    return new FoodDetailFragmentPresenter(databaseGetAllCartItemsUseCase, databaseClearCartItemsUseCase, databaseGetCartItemUseCase, databaseUpdateCartItemUseCase, databaseAddItemUseCase, databaseRemoveCertainCartUseCase, databaseAddAdditionalsUseCase, databaseRemoveAdditionalsUseCase, databaseClearAdditionalsUseCase, saveSharedPreferenceUseCase, supplementUseCase, errorHelper);
  }
}
