/*
 * Dagger factory for the view model's key string: get and provide both return KeyModule's name,
 * checked to be non-null, and create returns one shared instance.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizationSMSFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthorizationSMSFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthorizationSMSFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the shared factory until create is first called; the JVM
   * initializes it only once.
   */
  private static final class InstanceHolder {
    private static final AuthorizationSMSFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorizationSMSFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
