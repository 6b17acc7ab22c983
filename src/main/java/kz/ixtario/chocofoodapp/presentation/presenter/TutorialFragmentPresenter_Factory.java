/*
 * Lets Dagger create TutorialFragmentPresenter instances from providers of the shared-preference
 * data use case and the tutorial-screen-viewed use case. get resolves both and passes them through
 * newInstance, so each call returns a new presenter.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.tutorials.TutorialScreenViewedUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class TutorialFragmentPresenter_Factory implements Factory<TutorialFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<TutorialScreenViewedUseCase> tutorialScreenViewedUseCaseProvider;

  /**
   * Stores both providers without null checks, so a null one fails only when get calls it.
   */
  public TutorialFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<TutorialScreenViewedUseCase> tutorialScreenViewedUseCaseProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.tutorialScreenViewedUseCaseProvider = tutorialScreenViewedUseCaseProvider;
  }

  @Override
  public TutorialFragmentPresenter get() {
    // The preference provider is queried before the tutorial provider, matching the presenter
    // constructor order.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), tutorialScreenViewedUseCaseProvider.get());
  }

  public static TutorialFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<TutorialScreenViewedUseCase> tutorialScreenViewedUseCaseProvider) {
    return new TutorialFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, tutorialScreenViewedUseCaseProvider);
  }

  /**
   * Skips the providers and constructs the presenter from objects the caller has already resolved.
   */
  public static TutorialFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      TutorialScreenViewedUseCase tutorialScreenViewedUseCase) {
    return new TutorialFragmentPresenter(getSharedPreferenceDataUseCase, tutorialScreenViewedUseCase);
  }
}
