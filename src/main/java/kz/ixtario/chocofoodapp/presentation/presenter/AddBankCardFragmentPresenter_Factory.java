/*
 * Builds AddBankCardFragmentPresenter instances for Dagger from three providers: reading shared
 * preferences, adding a user bank card, and BankSecurePost. The factory keeps the providers. Each
 * get() draws one value from each, in that order, and passes them to newInstance, which calls the
 * constructor directly.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.AddUserBankCard;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.BankSecurePost;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class AddBankCardFragmentPresenter_Factory implements Factory<AddBankCardFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<AddUserBankCard> addUserBankCardProvider;

  private final Provider<BankSecurePost> bankSecurePostProvider;

  public AddBankCardFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<AddUserBankCard> addUserBankCardProvider,
      Provider<BankSecurePost> bankSecurePostProvider) {
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.addUserBankCardProvider = addUserBankCardProvider;
    this.bankSecurePostProvider = bankSecurePostProvider;
  }

  @Override
  public AddBankCardFragmentPresenter get() {
    // A fresh presenter comes back on every call. Nothing here caches it, so whether it is reused
    // depends on how the binding that wraps this factory is scoped.
    return newInstance(getSharedPreferenceUseCaseProvider.get(), addUserBankCardProvider.get(), bankSecurePostProvider.get());
  }

  public static AddBankCardFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<AddUserBankCard> addUserBankCardProvider,
      Provider<BankSecurePost> bankSecurePostProvider) {
    return new AddBankCardFragmentPresenter_Factory(getSharedPreferenceUseCaseProvider, addUserBankCardProvider, bankSecurePostProvider);
  }

  /**
   * Takes ready instances instead of providers and forwards all three to the constructor in the
   * same order: preferences, card adding, then BankSecurePost.
   */
  public static AddBankCardFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase, AddUserBankCard addUserBankCard,
      BankSecurePost bankSecurePost) {
    return new AddBankCardFragmentPresenter(getSharedPreferenceUseCase, addUserBankCard, bankSecurePost);
  }
}
