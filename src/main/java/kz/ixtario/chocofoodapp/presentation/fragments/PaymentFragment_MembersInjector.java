/*
 * Supplies a PaymentFragment with its shared-preference use case and its PaymentFragmentPresenter.
 * The two Provider objects are kept from construction. injectMembers asks each provider for a
 * value and hands the values out in a fixed order: first to BaseFragment_MembersInjector for the
 * inherited field, then to injectPresenter for this class's own field.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.PaymentFragmentPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<PaymentFragmentPresenter> presenterProvider;

  public PaymentFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<PaymentFragmentPresenter> presenterProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<PaymentFragmentPresenter> presenterProvider) {
    return new PaymentFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // The inherited field is set before the presenter, so by the time presenter is assigned, the
    // base part of the fragment is already filled.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // This is static and public, so it can set only the presenter on an existing fragment without
  // going through the providers.
  public static void injectPresenter(PaymentFragment instance, PaymentFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
