/*
 * Creates BaseActivityPresenter instances for Dagger from eight providers: remote configs, shared
 * preference write and read, two cart-item database use cases, an update check, and cart save and
 * delete. The constructor and create only store the providers. get() resolves all eight and passes
 * them to newInstance, which forwards them to the presenter constructor in the same fixed order.
 * The factory holds only final fields, so it has no state that changes between calls.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsExtendedUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartDeleteUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartSaveUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.CheckUpdateUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class BaseActivityPresenter_Factory implements Factory<BaseActivityPresenter> {
  /**
   * The field order mirrors the BaseActivityPresenter constructor, which lets get() pass the
   * resolved values by position.
   */
  private final Provider<GetRemoteConfigsExtendedUseCase> remoteConfigsExtendedUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  /**
   * DatabaseGetAllCartItemUseCase and DatabaseGetAllCartItemUseCaseFlow are separate types with
   * separate providers, so each is resolved on its own.
   */
  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider;

  private final Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider;

  private final Provider<DatabaseGetAllCartItemUseCaseFlow> allCartItemUseCaseFlowProvider;

  /**
   * The cart save and delete providers come last. Their field names differ from their type names:
   * saveCartUseCaseProvider holds a CartSaveUseCase provider and deleteUseCaseProvider holds a
   * CartDeleteUseCase provider.
   */
  private final Provider<CartSaveUseCase> saveCartUseCaseProvider;

  private final Provider<CartDeleteUseCase> deleteUseCaseProvider;

  public BaseActivityPresenter_Factory(
      Provider<GetRemoteConfigsExtendedUseCase> remoteConfigsExtendedUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCaseFlow> allCartItemUseCaseFlowProvider,
      Provider<CartSaveUseCase> saveCartUseCaseProvider,
      Provider<CartDeleteUseCase> deleteUseCaseProvider) {
    this.remoteConfigsExtendedUseCaseProvider = remoteConfigsExtendedUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.checkUpdateUseCaseProvider = checkUpdateUseCaseProvider;
    this.allCartItemUseCaseFlowProvider = allCartItemUseCaseFlowProvider;
    this.saveCartUseCaseProvider = saveCartUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
  }

  @Override
  public BaseActivityPresenter get() {
    // Each provider is queried once per call, first to eighth. If one throws, the later ones are
    // never reached and no presenter is built.
    return newInstance(remoteConfigsExtendedUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), checkUpdateUseCaseProvider.get(), allCartItemUseCaseFlowProvider.get(), saveCartUseCaseProvider.get(), deleteUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; none is read until get(), so building the factory triggers no
   * provider calls.
   */
  public static BaseActivityPresenter_Factory create(
      Provider<GetRemoteConfigsExtendedUseCase> remoteConfigsExtendedUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCaseFlow> allCartItemUseCaseFlowProvider,
      Provider<CartSaveUseCase> saveCartUseCaseProvider,
      Provider<CartDeleteUseCase> deleteUseCaseProvider) {
    return new BaseActivityPresenter_Factory(remoteConfigsExtendedUseCaseProvider, saveSharedPreferenceUseCaseProvider, getSharedPreferenceUseCaseProvider, databaseGetAllCartItemUseCaseProvider, checkUpdateUseCaseProvider, allCartItemUseCaseFlowProvider, saveCartUseCaseProvider, deleteUseCaseProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold the eight use cases. For example,
   * the sixth argument is the DatabaseGetAllCartItemUseCaseFlow and the eighth is the
   * CartDeleteUseCase.
   */
  public static BaseActivityPresenter newInstance(
      GetRemoteConfigsExtendedUseCase remoteConfigsExtendedUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      DatabaseGetAllCartItemUseCase databaseGetAllCartItemUseCase,
      CheckUpdateUseCase checkUpdateUseCase, DatabaseGetAllCartItemUseCaseFlow allCartItemUseCaseFlow,
      CartSaveUseCase saveCartUseCase, CartDeleteUseCase deleteUseCase) {
    return new BaseActivityPresenter(remoteConfigsExtendedUseCase, saveSharedPreferenceUseCase, getSharedPreferenceUseCase, databaseGetAllCartItemUseCase, checkUpdateUseCase, allCartItemUseCaseFlow, saveCartUseCase, deleteUseCase);
  }
}
