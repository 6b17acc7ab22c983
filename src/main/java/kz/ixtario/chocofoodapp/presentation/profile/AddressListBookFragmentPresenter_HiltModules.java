/*
 * Registers AddressListBookFragmentPresenter with Hilt's ViewModel support through two Dagger
 * modules. KeyModule adds the class's fully qualified name to a string set. BindsModule maps that
 * same name to the presenter as a ViewModel. Both strings must stay identical so that a lookup by
 * key finds the binding.
 */
package kz.ixtario.chocofoodapp.presentation.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressListBookFragmentPresenter_HiltModules {
  private AddressListBookFragmentPresenter_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragmentPresenter";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragmentPresenter")
    public abstract ViewModel binds(AddressListBookFragmentPresenter vm);
  }
}
