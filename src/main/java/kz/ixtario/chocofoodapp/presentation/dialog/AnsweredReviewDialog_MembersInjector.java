/*
 * Sets the shared-preference saving use case on an AnsweredReviewDialog. injectMembers asks the
 * single provider for an instance and passes it to the static setter, which assigns the dialog's
 * field directly.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnsweredReviewDialog_MembersInjector implements MembersInjector<AnsweredReviewDialog> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  public AnsweredReviewDialog_MembersInjector(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
  }

  public static MembersInjector<AnsweredReviewDialog> create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    return new AnsweredReviewDialog_MembersInjector(saveSharedPreferenceUseCaseProvider);
  }

  @Override
  public void injectMembers(AnsweredReviewDialog instance) {
    // The provider is asked again on each call rather than its result being cached here.
    injectSaveSharedPreferenceUseCase(instance, saveSharedPreferenceUseCaseProvider.get());
  }

  // Static so it can be called without an injector instance; it overwrites any value already in
  // the field and makes no null check.
  public static void injectSaveSharedPreferenceUseCase(AnsweredReviewDialog instance,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    instance.saveSharedPreferenceUseCase = saveSharedPreferenceUseCase;
  }
}
