/*
 * Registers AuthorizationSMSFragmentViewModel with Hilt: BindsModule maps its class name to the
 * view model in a ViewModel map, and KeyModule adds the same name to a string set.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthorizationSMSFragmentViewModel_HiltModules {
  private AuthorizationSMSFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragmentViewModel")
    public abstract ViewModel binds(AuthorizationSMSFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds so that the key set and the map name the same entry.
      return "kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragmentViewModel";
    }
  }
}
