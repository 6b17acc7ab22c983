/*
 * Supplies the LoadingFragmentViewModel key string from KeyModule to Dagger as a Factory<String>.
 * Both get() and provide() delegate to KeyModule.provide(), and checkNotNullFromProvides turns a
 * null result into an exception.
 */
package kz.ixtario.chocofoodapp.presentation.loading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoadingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoadingFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class only on first access, so create() builds the single
   * shared instance lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LoadingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoadingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
