/*
 * Fills the injected fields of a LoadingFragment from two providers. injectMembers() sets the base
 * fragment's shared-preference use case through BaseFragment_MembersInjector, then the fragment's
 * own Gson field through injectGson(). Each injection queries both providers once, base field
 * first.
 */
package kz.ixtario.chocofoodapp.presentation.loading;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  public LoadingFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<Gson> gsonProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LoadingFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<Gson> gsonProvider) {
    return new LoadingFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly, so gson on LoadingFragment must not be private. Being static, this
   * helper needs no injector instance.
   */
  public static void injectGson(LoadingFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
