/*
 * Registers ActivatePromocodeViewModel with Hilt's ViewModel support through two Dagger modules.
 * KeyModule adds the fully qualified class name to a string set. BindsModule maps that same name
 * to the view model as a ViewModel, so both strings must stay identical for a lookup by key to
 * find the binding.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivatePromocodeViewModel_HiltModules {
  private ActivatePromocodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.promocodes.ActivatePromocodeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.promocodes.ActivatePromocodeViewModel")
    public abstract ViewModel binds(ActivatePromocodeViewModel vm);
  }
}
