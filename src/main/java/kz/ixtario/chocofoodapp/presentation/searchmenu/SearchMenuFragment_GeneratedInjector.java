/*
 * Declares the method through which a SearchMenuFragment gets its dependencies injected.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu;

public interface SearchMenuFragment_GeneratedInjector {
  void injectSearchMenuFragment(SearchMenuFragment searchMenuFragment);
}
