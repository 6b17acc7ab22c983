/*
 * Declares the hook through which Hilt's component injects a LoadingActivity's fields.
 */
package kz.ixtario.chocofoodapp.presentation.loading;

public interface LoadingActivity_GeneratedInjector {
  void injectLoadingActivity(LoadingActivity loadingActivity);
}
