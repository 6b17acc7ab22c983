/*
 * Builds EditAddressFragmentPresenter objects for dagger from four providers: the
 * shared-preference save and read use cases, YandexStaticImageUseCase and ErrorHelper. get()
 * resolves them in that order and passes them to newInstance, which calls the presenter
 * constructor. create returns a new factory over given providers, and newInstance builds a
 * presenter from values already resolved.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.YandexStaticImageUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class EditAddressFragmentPresenter_Factory implements Factory<EditAddressFragmentPresenter> {
  /**
   * Supplies SaveSharedPreferenceUseCase, which the presenter receives as its first argument.
   */
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  /**
   * Supplies the YandexStaticImageUseCase that the presenter takes third, between the preference
   * reader and ErrorHelper.
   */
  private final Provider<YandexStaticImageUseCase> getYandexStaticImageUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Stores the four providers without resolving them or checking them for null.
   */
  public EditAddressFragmentPresenter_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<YandexStaticImageUseCase> getYandexStaticImageUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.getYandexStaticImageUseCaseProvider = getYandexStaticImageUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public EditAddressFragmentPresenter get() {
    // Arguments are evaluated left to right, so if the image provider throws, errorHelperProvider
    // is never asked and no presenter is returned.
    return newInstance(saveSharedPreferenceDataUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), getYandexStaticImageUseCaseProvider.get(), errorHelperProvider.get());
  }

  public static EditAddressFragmentPresenter_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<YandexStaticImageUseCase> getYandexStaticImageUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new EditAddressFragmentPresenter_Factory(saveSharedPreferenceDataUseCaseProvider, getSharedPreferenceUseCaseProvider, getYandexStaticImageUseCaseProvider, errorHelperProvider);
  }

  /**
   * Parameter order must follow the presenter constructor, since each value is forwarded
   * unchanged.
   */
  public static EditAddressFragmentPresenter newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      YandexStaticImageUseCase getYandexStaticImageUseCase, ErrorHelper errorHelper) {
    return new EditAddressFragmentPresenter(saveSharedPreferenceDataUseCase, getSharedPreferenceUseCase, getYandexStaticImageUseCase, errorHelper);
  }
}
