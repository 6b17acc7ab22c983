/*
 * Declares one hook that takes a FavoritesActivity for member injection.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

public interface FavoritesActivity_GeneratedInjector {
  public void injectFavoritesActivity(FavoritesActivity favoritesActivity);
}
