/*
 * Injects an AddBankCardFragment in two steps. First, its inherited GetSharedPreferenceDataUseCase
 * field is filled through BaseFragment_MembersInjector. Then its own presenter field is set from
 * the AddBankCardFragmentPresenter provider.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AddBankCardFragmentPresenter;

public final class AddBankCardFragment_MembersInjector implements MembersInjector<AddBankCardFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<AddBankCardFragmentPresenter> presenterProvider;

  public AddBankCardFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<AddBankCardFragmentPresenter> presenterProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddBankCardFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<AddBankCardFragmentPresenter> presenterProvider) {
    return new AddBankCardFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddBankCardFragment instance) {
    // Sets the inherited field first, so the base part of the fragment is complete before the
    // presenter is assigned. This is the only line here that sets that base field.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so AddBankCardFragment.presenter must remain accessible from this
   * package.
   */
  public static void injectPresenter(AddBankCardFragment instance,
      AddBankCardFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
