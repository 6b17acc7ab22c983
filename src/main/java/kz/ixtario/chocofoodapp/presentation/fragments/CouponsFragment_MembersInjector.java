/*
 * Injects a CouponsFragment in two steps. The inherited GetSharedPreferenceDataUseCase field is
 * set through BaseFragment_MembersInjector, and the CouponsFragmentPresenter goes into the
 * fragment's own presenter field.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.CouponsFragmentPresenter;

public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<CouponsFragmentPresenter> presenterProvider;

  public CouponsFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<CouponsFragmentPresenter> presenterProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponsFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<CouponsFragmentPresenter> presenterProvider) {
    return new CouponsFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CouponsFragment instance) {
    // Sets the base-class field first and the subclass presenter second. Each injectMembers call
    // fetches new values from both providers, so injecting again replaces both fields.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so CouponsFragment.presenter needs package or wider visibility.
   */
  public static void injectPresenter(CouponsFragment instance,
      CouponsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
