/*
 * Wires BankCardsFragmentViewModel into Dagger. create stores six providers without calling any of
 * them. Only get() resolves them, once each and in the order of the constructor parameters, then
 * passes the results through newInstance. Because the providers are read at get() time and not at
 * create time, a failure inside a provider surfaces when the view model is requested, not when the
 * factory is built.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.DeleteBankCardUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableCardsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableProvidersUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.IokaAccessTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.LanraLiaSignatureUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

/**
 * Creates a new BankCardsFragmentViewModel on each get(). The six providers cover preferences,
 * cards, payment providers, card deletion, and the Ioka token and LanraLia signature use cases.
 */
public final class BankCardsFragmentViewModel_Factory implements Factory<BankCardsFragmentViewModel> {
  /**
   * Each field is final and set once in the constructor. The factory holds no other state, so one
   * instance can serve any number of get() calls.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<GetAvailableCardsUseCase> getAvailableCardsUseCaseProvider;

  private final Provider<GetAvailableProvidersUseCase> getAvailableProvidersUseCaseProvider;

  private final Provider<DeleteBankCardUseCase> deleteBankCardUseCaseProvider;

  /**
   * The Ioka and LanraLia providers are fifth and sixth, matching their positions in newInstance
   * and in the view model constructor. Every provider here has a different type, so a wrong order
   * would not compile, but the fields still follow the constructor's parameter list.
   */
  private final Provider<IokaAccessTokenUseCase> iokaAccessTokenUseCaseProvider;

  private final Provider<LanraLiaSignatureUseCase> lanraLiaSignatureUseCaseProvider;

  public BankCardsFragmentViewModel_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetAvailableCardsUseCase> getAvailableCardsUseCaseProvider,
      Provider<GetAvailableProvidersUseCase> getAvailableProvidersUseCaseProvider,
      Provider<DeleteBankCardUseCase> deleteBankCardUseCaseProvider,
      Provider<IokaAccessTokenUseCase> iokaAccessTokenUseCaseProvider,
      Provider<LanraLiaSignatureUseCase> lanraLiaSignatureUseCaseProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.getAvailableCardsUseCaseProvider = getAvailableCardsUseCaseProvider;
    this.getAvailableProvidersUseCaseProvider = getAvailableProvidersUseCaseProvider;
    this.deleteBankCardUseCaseProvider = deleteBankCardUseCaseProvider;
    this.iokaAccessTokenUseCaseProvider = iokaAccessTokenUseCaseProvider;
    this.lanraLiaSignatureUseCaseProvider = lanraLiaSignatureUseCaseProvider;
  }

  @Override
  public BankCardsFragmentViewModel get() {
    // Draws one instance from each of the six providers, left to right. With unscoped bindings,
    // every call yields a new view model holding new use cases; scoped bindings hand back shared
    // ones instead.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), getAvailableCardsUseCaseProvider.get(), getAvailableProvidersUseCaseProvider.get(), deleteBankCardUseCaseProvider.get(), iokaAccessTokenUseCaseProvider.get(), lanraLiaSignatureUseCaseProvider.get());
  }

  /**
   * Builds a factory around the given providers without checking them, so a null provider passed
   * here fails only when get() dereferences it.
   */
  public static BankCardsFragmentViewModel_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetAvailableCardsUseCase> getAvailableCardsUseCaseProvider,
      Provider<GetAvailableProvidersUseCase> getAvailableProvidersUseCaseProvider,
      Provider<DeleteBankCardUseCase> deleteBankCardUseCaseProvider,
      Provider<IokaAccessTokenUseCase> iokaAccessTokenUseCaseProvider,
      Provider<LanraLiaSignatureUseCase> lanraLiaSignatureUseCaseProvider) {
    return new BankCardsFragmentViewModel_Factory(getSharedPreferenceDataUseCaseProvider, getAvailableCardsUseCaseProvider, getAvailableProvidersUseCaseProvider, deleteBankCardUseCaseProvider, iokaAccessTokenUseCaseProvider, lanraLiaSignatureUseCaseProvider);
  }

  /**
   * Constructs the view model straight from six ready instances, bypassing the providers. The
   * arguments follow the constructor's order; for example, DeleteBankCardUseCase is fourth and
   * LanraLiaSignatureUseCase is last.
   */
  public static BankCardsFragmentViewModel newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetAvailableCardsUseCase getAvailableCardsUseCase,
      GetAvailableProvidersUseCase getAvailableProvidersUseCase,
      DeleteBankCardUseCase deleteBankCardUseCase, IokaAccessTokenUseCase iokaAccessTokenUseCase,
      LanraLiaSignatureUseCase lanraLiaSignatureUseCase) {
    return new BankCardsFragmentViewModel(getSharedPreferenceDataUseCase, getAvailableCardsUseCase, getAvailableProvidersUseCase, deleteBankCardUseCase, iokaAccessTokenUseCase, lanraLiaSignatureUseCase);
  }
}
