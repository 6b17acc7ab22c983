/*
 * Gives a TrackCourierFragment its two address use cases and its courier-tracking presenter
 * through Dagger member injection. Providers come in through create or the constructor and are
 * kept for later. Every injectMembers call resolves each one once, in a fixed order. The use cases
 * go to the BaseFragment_MembersInjector setters, and the presenter goes to injectPresenter. The
 * injector holds no per-fragment state.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.TrackCourierFragmentPresenter;

public final class TrackCourierFragment_MembersInjector implements MembersInjector<TrackCourierFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;
  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;
  private final Provider<TrackCourierFragmentPresenter> presenterProvider;

  public TrackCourierFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<TrackCourierFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the constructor.
   */
  public static MembersInjector<TrackCourierFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<TrackCourierFragmentPresenter> presenterProvider) {
    return new TrackCourierFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * Calls get on all three providers, in order, every time. The provider bindings alone decide
   * whether the presenter is new or shared across fragments.
   */
  @Override
  public void injectMembers(TrackCourierFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment to the fragment's presenter field, usable without an injector.
   */
  public static void injectPresenter(TrackCourierFragment instance,
      TrackCourierFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
