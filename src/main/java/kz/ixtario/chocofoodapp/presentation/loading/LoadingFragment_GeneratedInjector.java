/*
 * Declares the hook through which Hilt's component injects a LoadingFragment's fields.
 */
package kz.ixtario.chocofoodapp.presentation.loading;

public interface LoadingFragment_GeneratedInjector {
  void injectLoadingFragment(LoadingFragment loadingFragment);
}
