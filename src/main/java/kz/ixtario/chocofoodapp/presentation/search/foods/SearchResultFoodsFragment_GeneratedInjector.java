/*
 * Declares the one method through which a SearchResultFoodsFragment receives its injected
 * dependencies.
 */
package kz.ixtario.chocofoodapp.presentation.search.foods;

public interface SearchResultFoodsFragment_GeneratedInjector {
  void injectSearchResultFoodsFragment(SearchResultFoodsFragment searchResultFoodsFragment);
}
