/*
 * Supplies BankCardsFragmentPresenter objects for dagger. Three stored providers yield the
 * shared-preference reader, GetUserBankCards and DeleteUserBankCard, and newInstance hands these
 * to the presenter constructor.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.DeleteUserBankCard;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserBankCards;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class BankCardsFragmentPresenter_Factory implements Factory<BankCardsFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<GetUserBankCards> getUserBankCardsProvider;

  private final Provider<DeleteUserBankCard> deleteUserBankCardProvider;

  /**
   * Keeps each provider reference as passed and resolves nothing until get() runs, so building the
   * factory has no effect on the use cases.
   */
  public BankCardsFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetUserBankCards> getUserBankCardsProvider,
      Provider<DeleteUserBankCard> deleteUserBankCardProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.getUserBankCardsProvider = getUserBankCardsProvider;
    this.deleteUserBankCardProvider = deleteUserBankCardProvider;
  }

  @Override
  public BankCardsFragmentPresenter get() {
    // Resolves the three providers left to right and always returns a new presenter. An exception
    // from any provider means the providers after it are never called.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), getUserBankCardsProvider.get(), deleteUserBankCardProvider.get());
  }

  public static BankCardsFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetUserBankCards> getUserBankCardsProvider,
      Provider<DeleteUserBankCard> deleteUserBankCardProvider) {
    return new BankCardsFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, getUserBankCardsProvider, deleteUserBankCardProvider);
  }

  /**
   * Can be used without providers when the three use cases already exist, and its argument order
   * matches the presenter constructor.
   */
  public static BankCardsFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetUserBankCards getUserBankCards, DeleteUserBankCard deleteUserBankCard) {
    return new BankCardsFragmentPresenter(getSharedPreferenceDataUseCase, getUserBankCards, deleteUserBankCard);
  }
}
