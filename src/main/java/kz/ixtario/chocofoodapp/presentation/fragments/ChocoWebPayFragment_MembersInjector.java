/*
 * Fills six fields of a ChocoWebPayFragment: use cases that read and save shared preferences, two
 * suspend use cases for a Choco access token and auth code, an ErrorEventsHelper and a Gson
 * instance. The providers are stored at construction. injectMembers resolves each provider and
 * passes its value to a matching static setter. Unlike the other fragment injectors in this
 * package, it sets nothing through BaseFragment_MembersInjector.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetChocoAccessTokenUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetChocoAuthCodeUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper;

public final class ChocoWebPayFragment_MembersInjector implements MembersInjector<ChocoWebPayFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetChocoAccessTokenUseCaseSuspend> getChocoAccessTokenUseCaseSuspendProvider;

  private final Provider<GetChocoAuthCodeUseCaseSuspend> getChocoAuthCodeUseCaseSuspendProvider;

  private final Provider<ErrorEventsHelper> errorEventsHelperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Keeps the six providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public ChocoWebPayFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetChocoAccessTokenUseCaseSuspend> getChocoAccessTokenUseCaseSuspendProvider,
      Provider<GetChocoAuthCodeUseCaseSuspend> getChocoAuthCodeUseCaseSuspendProvider,
      Provider<ErrorEventsHelper> errorEventsHelperProvider, Provider<Gson> gsonProvider) {
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getChocoAccessTokenUseCaseSuspendProvider = getChocoAccessTokenUseCaseSuspendProvider;
    this.getChocoAuthCodeUseCaseSuspendProvider = getChocoAuthCodeUseCaseSuspendProvider;
    this.errorEventsHelperProvider = errorEventsHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers; otherwise it
   * is the same as calling the constructor.
   */
  public static MembersInjector<ChocoWebPayFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetChocoAccessTokenUseCaseSuspend> getChocoAccessTokenUseCaseSuspendProvider,
      Provider<GetChocoAuthCodeUseCaseSuspend> getChocoAuthCodeUseCaseSuspendProvider,
      Provider<ErrorEventsHelper> errorEventsHelperProvider, Provider<Gson> gsonProvider) {
    return new ChocoWebPayFragment_MembersInjector(getSharedPreferenceUseCaseProvider, saveSharedPreferenceUseCaseProvider, getChocoAccessTokenUseCaseSuspendProvider, getChocoAuthCodeUseCaseSuspendProvider, errorEventsHelperProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ChocoWebPayFragment instance) {
    // Runs the setters in field declaration order and calls each provider's get once per
    // injection. If a provider throws, the fields after it stay unset and the fragment is left
    // partly injected.
    injectGetSharedPreferenceUseCase(instance, getSharedPreferenceUseCaseProvider.get());
    injectSaveSharedPreferenceUseCase(instance, saveSharedPreferenceUseCaseProvider.get());
    injectGetChocoAccessTokenUseCaseSuspend(instance, getChocoAccessTokenUseCaseSuspendProvider.get());
    injectGetChocoAuthCodeUseCaseSuspend(instance, getChocoAuthCodeUseCaseSuspendProvider.get());
    injectErrorEventsHelper(instance, errorEventsHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the fragment field getSharedPreferenceUseCase, whose name differs from its
   * GetSharedPreferenceDataUseCase type. The field must stay non-private for this write from the
   * package.
   */
  public static void injectGetSharedPreferenceUseCase(ChocoWebPayFragment instance,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    instance.getSharedPreferenceUseCase = getSharedPreferenceUseCase;
  }

  public static void injectSaveSharedPreferenceUseCase(ChocoWebPayFragment instance,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    instance.saveSharedPreferenceUseCase = saveSharedPreferenceUseCase;
  }

  public static void injectGetChocoAccessTokenUseCaseSuspend(ChocoWebPayFragment instance,
      GetChocoAccessTokenUseCaseSuspend getChocoAccessTokenUseCaseSuspend) {
    // The suspend use case is only stored here. Nothing is run, so no network or coroutine work
    // happens during injection.
    instance.getChocoAccessTokenUseCaseSuspend = getChocoAccessTokenUseCaseSuspend;
  }

  public static void injectGetChocoAuthCodeUseCaseSuspend(ChocoWebPayFragment instance,
      GetChocoAuthCodeUseCaseSuspend getChocoAuthCodeUseCaseSuspend) {
    instance.getChocoAuthCodeUseCaseSuspend = getChocoAuthCodeUseCaseSuspend;
  }

  public static void injectErrorEventsHelper(ChocoWebPayFragment instance,
      ErrorEventsHelper errorEventsHelper) {
    instance.errorEventsHelper = errorEventsHelper;
  }

  /**
   * Sets the fragment's Gson instance. Which Gson configuration arrives depends entirely on the
   * binding behind gsonProvider.
   */
  public static void injectGson(ChocoWebPayFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
