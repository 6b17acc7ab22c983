/*
 * Interface through which a Dagger component injects a BaseFragment's dependencies.
 */
package kz.ixtario.chocofoodapp.presentation.base;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
