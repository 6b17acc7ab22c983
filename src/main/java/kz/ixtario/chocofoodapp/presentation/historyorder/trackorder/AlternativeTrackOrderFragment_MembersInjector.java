/*
 * Fills the injected fields of an AlternativeTrackOrderFragment from three providers.
 * injectMembers() first sets the shared-preference use case declared by the base fragment, through
 * BaseFragment_MembersInjector's static setter. It then assigns the fragment's own support and
 * Centrifugo manager fields through the two static helpers here. Each call asks every provider
 * anew, so injecting the same fragment again replaces its fields with whatever the providers
 * return at that moment.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.core.SupportManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class AlternativeTrackOrderFragment_MembersInjector implements MembersInjector<AlternativeTrackOrderFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  public AlternativeTrackOrderFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
  }

  public static MembersInjector<AlternativeTrackOrderFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    return new AlternativeTrackOrderFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, supportManagerProvider, centrifugoManagerProvider);
  }

  @Override
  public void injectMembers(AlternativeTrackOrderFragment instance) {
    // The base-class field is set through the base injector, so its assignment logic lives in one
    // place. It runs before the subclass fields, and a provider that throws leaves the later
    // fields unset.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectCentrifugoManager(instance, centrifugoManagerProvider.get());
  }

  /**
   * Writes the fragment field directly, so supportManager and centrifugoManager on the fragment
   * cannot be private and must be visible within this package. Being static, these helpers need no
   * injector instance.
   */
  public static void injectSupportManager(AlternativeTrackOrderFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectCentrifugoManager(AlternativeTrackOrderFragment instance,
      CentrifugoManager centrifugoManager) {
    instance.centrifugoManager = centrifugoManager;
  }
}
