/*
 * Registers LoadingFragmentViewModel with Hilt's view-model multibindings. BindsModule adds it to
 * a map of ViewModel bindings keyed by its class name, and KeyModule adds that same class-name
 * string to a set of keys. The two string literals must stay identical.
 */
package kz.ixtario.chocofoodapp.presentation.loading;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoadingFragmentViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a namespace for the two nested modules only.
   */
  private LoadingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.loading.LoadingFragmentViewModel")
    public abstract ViewModel binds(LoadingFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.loading.LoadingFragmentViewModel";
    }
  }
}
