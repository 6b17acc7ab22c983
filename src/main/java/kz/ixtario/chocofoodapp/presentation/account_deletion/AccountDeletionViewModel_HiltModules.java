/*
 * Registers AccountDeletionViewModel through Dagger multibindings. KeyModule adds its class name
 * to a string set, and BindsModule maps that same name to the view model in a ViewModel map.
 */
package kz.ixtario.chocofoodapp.presentation.account_deletion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountDeletionViewModel_HiltModules {
  private AccountDeletionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This text must equal the StringKey on binds below, or the set and the map disagree about
      // this view model.
      return "kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionViewModel")
    public abstract ViewModel binds(AccountDeletionViewModel vm);
  }
}
