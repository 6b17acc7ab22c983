/*
 * Injects only a TutorialFragmentPresenter into a TutorialFragment. Unlike the other fragment
 * injectors, it calls no BaseFragment_MembersInjector setters. Each injectMembers call asks the
 * single provider for a value.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.presenter.TutorialFragmentPresenter;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<TutorialFragmentPresenter> presenterProvider;

  public TutorialFragment_MembersInjector(Provider<TutorialFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<TutorialFragmentPresenter> presenterProvider) {
    return new TutorialFragment_MembersInjector(presenterProvider);
  }

  /**
   * One provider read per call; injecting the same fragment again replaces its presenter.
   */
  @Override
  public void injectMembers(TutorialFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector.
   */
  public static void injectPresenter(TutorialFragment instance,
      TutorialFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
