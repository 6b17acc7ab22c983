/*
 * Declares the hook a component uses to inject FavoritesFragment's fields.
 */
package kz.ixtario.chocofoodapp.presentation.favorites;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
