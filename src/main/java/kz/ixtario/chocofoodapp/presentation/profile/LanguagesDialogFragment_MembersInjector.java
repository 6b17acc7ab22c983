/*
 * Fills LanguagesDialogFragment's gson field from a Gson provider: injectMembers fetches one value
 * on each call and hands it to injectGson.
 */
package kz.ixtario.chocofoodapp.presentation.profile;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesDialogFragment_MembersInjector implements MembersInjector<LanguagesDialogFragment> {
  private final Provider<Gson> gsonProvider;

  public LanguagesDialogFragment_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LanguagesDialogFragment> create(Provider<Gson> gsonProvider) {
    return new LanguagesDialogFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(LanguagesDialogFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly from another class, so gson must stay non-private and visible
   * within this package.
   */
  public static void injectGson(LanguagesDialogFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
