/*
 * Supplies LanguagesViewModel's key string from KeyModule to Dagger as a Factory<String>. get and
 * provide both return it after a null check that throws if the module returns null.
 */
package kz.ixtario.chocofoodapp.presentation.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LanguagesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the single shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final LanguagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
