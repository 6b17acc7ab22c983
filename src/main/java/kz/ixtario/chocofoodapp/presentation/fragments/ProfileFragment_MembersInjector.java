/*
 * Injects four dependencies into a ProfileFragment: the shared-preference reader held by its base
 * class, a SaveSharedPreferenceUseCase, a SupportManager and a Gson instance. The constructor and
 * create keep one provider for each. injectMembers pulls a value from every provider and passes it
 * to a setter, starting with BaseFragment_MembersInjector and then using this class's three static
 * inject methods. Each setter writes one field directly, so all four fields must be reachable from
 * this package.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.SupportManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ProfileFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<SupportManager> supportManagerProvider, Provider<Gson> gsonProvider) {
    // Each of the four constructor arguments is kept in a field of the same name, and they are
    // used only by injectMembers.
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<SupportManager> supportManagerProvider, Provider<Gson> gsonProvider) {
    return new ProfileFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceUseCaseProvider, supportManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The order runs from base class to subclass, with reading preferences set before saving them.
    // A provider that throws partway leaves the later fields (support manager, gson) unassigned.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectSaveSharedPreferenceUseCase(instance, saveSharedPreferenceUseCaseProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    // Gson comes from a provider like the others, so one configured Gson binding can serve this
    // fragment and anything else bound to it.
    injectGson(instance, gsonProvider.get());
  }

  // This setter, like the two below, is static and public, so a caller can set one field on its
  // own, for example to swap in a replacement before the fragment is used.
  public static void injectSaveSharedPreferenceUseCase(ProfileFragment instance,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    instance.saveSharedPreferenceUseCase = saveSharedPreferenceUseCase;
  }

  public static void injectSupportManager(ProfileFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  // The value is written without a check, so null from the provider is stored as is.
  public static void injectGson(ProfileFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
