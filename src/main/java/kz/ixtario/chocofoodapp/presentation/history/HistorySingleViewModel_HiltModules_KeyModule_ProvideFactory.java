/*
 * Supplies the HistorySingleViewModel key string from KeyModule as a Dagger Factory. get() and
 * provide() return the same name, and create() always hands out one shared factory object.
 */
package kz.ixtario.chocofoodapp.presentation.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistorySingleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistorySingleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder only once, on first access, so every create() call
    // returns the same object without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. The module returns a
    // constant string here, so the check passes.
    return Preconditions.checkNotNullFromProvides(HistorySingleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HistorySingleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistorySingleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
