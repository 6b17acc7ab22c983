/*
 * Declares the hook through which the injection component fills the fields of a SearchFragment.
 */
package kz.ixtario.chocofoodapp.presentation.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
