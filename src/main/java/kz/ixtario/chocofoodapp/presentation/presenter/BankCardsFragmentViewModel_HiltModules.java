/*
 * Adds BankCardsFragmentViewModel to Hilt's view model lookup. BindsModule binds the instance into
 * a ViewModel map under its fully qualified class name, and KeyModule contributes that same name
 * to a string set.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankCardsFragmentViewModel_HiltModules {
  private BankCardsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.presenter.BankCardsFragmentViewModel")
    public abstract ViewModel binds(BankCardsFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds, so both entries use one name for this
      // view model.
      return "kz.ixtario.chocofoodapp.presentation.presenter.BankCardsFragmentViewModel";
    }
  }
}
