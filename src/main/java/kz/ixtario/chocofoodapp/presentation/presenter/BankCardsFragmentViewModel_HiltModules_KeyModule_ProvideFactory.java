/*
 * Hands Dagger the view model's key string through a single factory instance that is created
 * lazily.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankCardsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first use, so the shared instance is created once without
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide throws here instead of reaching the set.
    return Preconditions.checkNotNullFromProvides(BankCardsFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BankCardsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankCardsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
