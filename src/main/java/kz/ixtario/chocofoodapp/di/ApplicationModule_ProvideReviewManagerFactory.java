/*
 * Supplies the Play Core ReviewManager to the graph. On each get it resolves a Context from its
 * provider and passes it to ApplicationModule.INSTANCE.provideReviewManager, rejecting a null
 * result.
 */
package kz.ixtario.chocofoodapp.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideReviewManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    // The Context provider is asked again on every call, and no ReviewManager is cached here.
    return provideReviewManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideReviewManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideReviewManagerFactory(contextProvider);
  }

  public static ReviewManager provideReviewManager(Context context) {
    // A null ReviewManager from the module ends in NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideReviewManager(context));
  }
}
