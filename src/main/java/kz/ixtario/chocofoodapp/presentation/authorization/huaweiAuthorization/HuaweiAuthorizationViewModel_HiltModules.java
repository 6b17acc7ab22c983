/*
 * Registers HuaweiAuthorizationViewModel with Hilt's view model support through two Dagger
 * modules. BindsModule adds the view model to a map of ViewModel keyed by its fully qualified
 * class name. KeyModule adds the same name to a set of strings. Both literals name the same class,
 * so a change to one must be matched in the other.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HuaweiAuthorizationViewModel_HiltModules {
  private HuaweiAuthorizationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationViewModel")
    public abstract ViewModel binds(HuaweiAuthorizationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationViewModel";
    }
  }
}
