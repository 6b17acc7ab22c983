/*
 * Registers NewReviewOrderViewModel with the view-model multibindings in two ways. BindsModule
 * puts it into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings. Both entries use the identical literal, so renaming or moving the
 * class means changing both strings together.
 */
package kz.ixtario.chocofoodapp.presentation.review_order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewReviewOrderViewModel_HiltModules {
  private NewReviewOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderViewModel")
    public abstract ViewModel binds(NewReviewOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderViewModel";
    }
  }
}
