/*
 * Lets Dagger create TrackCourierFragmentPresenter instances from providers of shared-preference
 * read and write use cases, the courier tracking network use case and the ErrorHelper. get pulls
 * one value from each provider and passes them through newInstance, producing a new presenter on
 * every call.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetCourierTrackNetworkUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class TrackCourierFragmentPresenter_Factory implements Factory<TrackCourierFragmentPresenter> {
  /**
   * Fields follow the presenter constructor order: preference read, preference write, courier
   * tracking, then ErrorHelper.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetCourierTrackNetworkUseCase> getCourierTrackNetworkUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Only stores the providers. Nothing is resolved and nothing is null-checked at this point.
   */
  public TrackCourierFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetCourierTrackNetworkUseCase> getCourierTrackNetworkUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getCourierTrackNetworkUseCaseProvider = getCourierTrackNetworkUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public TrackCourierFragmentPresenter get() {
    // Provider calls run left to right before the presenter is constructed, and a failure in one
    // aborts the whole get.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getCourierTrackNetworkUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory on each call.
   */
  public static TrackCourierFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetCourierTrackNetworkUseCase> getCourierTrackNetworkUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new TrackCourierFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceUseCaseProvider, getCourierTrackNetworkUseCaseProvider, errorHelperProvider);
  }

  /**
   * Builds the presenter from already resolved objects without touching the providers. Its
   * parameter order must match the presenter constructor.
   */
  public static TrackCourierFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetCourierTrackNetworkUseCase getCourierTrackNetworkUseCase, ErrorHelper errorHelper) {
    return new TrackCourierFragmentPresenter(getSharedPreferenceDataUseCase, saveSharedPreferenceUseCase, getCourierTrackNetworkUseCase, errorHelper);
  }
}
