/*
 * Supplies the presenter's key string from KeyModule to Dagger as a Factory<String>. get and
 * provide both return it after checkNotNullFromProvides, which throws if the module method returns
 * null.
 */
package kz.ixtario.chocofoodapp.presentation.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListBookFragmentPresenter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressListBookFragmentPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressListBookFragmentPresenter_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the single shared instance until create is first called, and each
   * call to create returns that same instance.
   */
  private static final class InstanceHolder {
    private static final AddressListBookFragmentPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressListBookFragmentPresenter_HiltModules_KeyModule_ProvideFactory();
  }
}
