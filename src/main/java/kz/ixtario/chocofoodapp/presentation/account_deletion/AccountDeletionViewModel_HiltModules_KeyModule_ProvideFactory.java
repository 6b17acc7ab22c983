/*
 * Exposes the AccountDeletionViewModel key string as a Dagger Factory, and every create() call
 * returns the same shared instance.
 */
package kz.ixtario.chocofoodapp.presentation.account_deletion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDeletionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountDeletionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever returns null instead of passing a null into the set.
    return Preconditions.checkNotNullFromProvides(AccountDeletionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access from create(), and the shared instance is
   * built only then.
   */
  private static final class InstanceHolder {
    private static final AccountDeletionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDeletionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
