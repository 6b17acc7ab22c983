/*
 * Supplies the view model's key string by delegating to KeyModule.provide. The result is wrapped
 * in a Dagger null check, which throws if the result is null.
 */
package kz.ixtario.chocofoodapp.presentation.freedom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreedomAgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FreedomAgreementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FreedomAgreementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first call to create(), so every caller shares one
   * stateless instance.
   */
  private static final class InstanceHolder {
    private static final FreedomAgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreedomAgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
