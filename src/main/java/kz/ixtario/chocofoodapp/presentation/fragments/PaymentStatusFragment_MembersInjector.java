/*
 * Injects a PaymentStatusFragment with the shared-preference use case its base class needs and a
 * CentrifugoManager. Both values come from providers held since construction and are fetched again
 * on each injectMembers call. The base field is written through BaseFragment_MembersInjector, and
 * the manager through the static injectCentrifugoManager, in that order.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentStatusFragment_MembersInjector implements MembersInjector<PaymentStatusFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  public PaymentStatusFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
  }

  public static MembersInjector<PaymentStatusFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    return new PaymentStatusFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, centrifugoManagerProvider);
  }

  @Override
  public void injectMembers(PaymentStatusFragment instance) {
    // Any exception thrown by a provider's get stops injection at that point, so a failure here
    // leaves centrifugoManager unset.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectCentrifugoManager(instance, centrifugoManagerProvider.get());
  }

  public static void injectCentrifugoManager(PaymentStatusFragment instance,
      CentrifugoManager centrifugoManager) {
    // The manager is assigned as is, with no check, so a provider that returns null leaves the
    // fragment holding null.
    instance.centrifugoManager = centrifugoManager;
  }
}
