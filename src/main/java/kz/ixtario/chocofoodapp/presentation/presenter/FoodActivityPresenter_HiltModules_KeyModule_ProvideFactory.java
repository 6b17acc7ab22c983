/*
 * Supplies the FoodActivityPresenter key string to Dagger through a single stateless factory that
 * all callers share.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoodActivityPresenter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FoodActivityPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. Here that method returns
    // a literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(FoodActivityPresenter_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the shared instance until create is first called and relies on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final FoodActivityPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new FoodActivityPresenter_HiltModules_KeyModule_ProvideFactory();
  }
}
