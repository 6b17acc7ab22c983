/*
 * Provides the AccountRestorationViewModel key string as a Dagger Factory, and create() always
 * returns one shared instance.
 */
package kz.ixtario.chocofoodapp.presentation.account_restoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountRestorationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountRestorationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(AccountRestorationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when create() first touches the holder class, and the JVM runs that initialization
     * only once.
     */
    private static final AccountRestorationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountRestorationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
