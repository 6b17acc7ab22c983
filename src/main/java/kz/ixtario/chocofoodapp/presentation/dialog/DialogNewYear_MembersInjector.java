/*
 * Sets two shared-preference use cases on a DialogNewYear from stored Dagger providers. Each
 * injectMembers call asks both providers once, the saving use case first and then the reading one.
 * The values are written straight into the dialog's fields.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

@SuppressWarnings("rawtypes")
public final class DialogNewYear_MembersInjector implements MembersInjector<DialogNewYear> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  /**
   * Holds a GetSharedPreferenceDataUseCase provider. The "Preferences" in its name matches the
   * dialog field it fills, not the provided type.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesUseCaseProvider;

  public DialogNewYear_MembersInjector(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesUseCaseProvider) {
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getSharedPreferencesUseCaseProvider = getSharedPreferencesUseCaseProvider;
  }

  public static MembersInjector<DialogNewYear> create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesUseCaseProvider) {
    // Returns a new injector on every call, holding the same two providers the constructor would
    // store.
    return new DialogNewYear_MembersInjector(saveSharedPreferenceUseCaseProvider, getSharedPreferencesUseCaseProvider);
  }

  @Override
  public void injectMembers(DialogNewYear instance) {
    injectSaveSharedPreferenceUseCase(instance, saveSharedPreferenceUseCaseProvider.get());
    injectGetSharedPreferencesUseCase(instance, getSharedPreferencesUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so saveSharedPreferenceUseCase on DialogNewYear must not be
   * private. A null instance throws a NullPointerException here.
   */
  public static void injectSaveSharedPreferenceUseCase(DialogNewYear instance,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    instance.saveSharedPreferenceUseCase = saveSharedPreferenceUseCase;
  }

  /**
   * Uses the same direct assignment for the reading use case. It is static, so it can set this one
   * field without running injectMembers.
   */
  public static void injectGetSharedPreferencesUseCase(DialogNewYear instance,
      GetSharedPreferenceDataUseCase getSharedPreferencesUseCase) {
    instance.getSharedPreferencesUseCase = getSharedPreferencesUseCase;
  }
}
