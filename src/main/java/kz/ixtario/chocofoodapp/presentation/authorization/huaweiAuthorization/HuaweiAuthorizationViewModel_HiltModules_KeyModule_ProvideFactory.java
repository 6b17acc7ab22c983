/*
 * Hands the class-name string from KeyModule to Dagger as a Factory. One shared instance serves
 * every request. The JVM creates it in InstanceHolder the first time create touches that class.
 * provide checks that the module method did not return null before passing the string on.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HuaweiAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HuaweiAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HuaweiAuthorizationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HuaweiAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HuaweiAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
