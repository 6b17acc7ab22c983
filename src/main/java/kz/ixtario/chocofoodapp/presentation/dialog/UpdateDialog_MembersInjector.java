/*
 * Injects the shared-preference saving use case into an UpdateDialog. injectMembers resolves the
 * one provider and hands the result to the static setter, which assigns it to the dialog's field.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDialog_MembersInjector implements MembersInjector<UpdateDialog> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesUseCaseProvider;

  public UpdateDialog_MembersInjector(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesUseCaseProvider) {
    this.saveSharedPreferencesUseCaseProvider = saveSharedPreferencesUseCaseProvider;
  }

  public static MembersInjector<UpdateDialog> create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesUseCaseProvider) {
    return new UpdateDialog_MembersInjector(saveSharedPreferencesUseCaseProvider);
  }

  @Override
  public void injectMembers(UpdateDialog instance) {
    // The provider is queried on every call rather than its result being cached here.
    injectSaveSharedPreferencesUseCase(instance, saveSharedPreferencesUseCaseProvider.get());
  }

  // Public and static so other injection code can assign the field directly; it makes no null
  // check and overwrites any earlier value.
  public static void injectSaveSharedPreferencesUseCase(UpdateDialog instance,
      SaveSharedPreferenceUseCase saveSharedPreferencesUseCase) {
    instance.saveSharedPreferencesUseCase = saveSharedPreferencesUseCase;
  }
}
