/*
 * Registers AccountRestorationViewModel through Dagger multibindings. KeyModule adds its class
 * name to a string set, and BindsModule enters the view model into a ViewModel map under that same
 * name.
 */
package kz.ixtario.chocofoodapp.presentation.account_restoration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountRestorationViewModel_HiltModules {
  private AccountRestorationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This text must stay identical to the StringKey on binds below, so that the set entry and
      // the map key refer to the same view model.
      return "kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationViewModel")
    public abstract ViewModel binds(AccountRestorationViewModel vm);
  }
}
