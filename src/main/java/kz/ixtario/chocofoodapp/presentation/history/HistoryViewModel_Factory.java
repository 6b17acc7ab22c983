/*
 * Builds HistoryViewModel objects from two providers: one for the user's order history use case
 * and one for the active orders use case. Each get() call resolves both providers and passes the
 * results to the constructor. create() and newInstance() give access through providers or through
 * resolved values.
 */
package kz.ixtario.chocofoodapp.presentation.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetActiveOrdersUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCaseSuspend;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<GetUserHistoryUseCaseSuspend> getHistoryOrdersUseCaseSuspendProvider;

  private final Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider;

  // Stores the providers without resolving them, so a null provider fails only when get() is
  // called.
  public HistoryViewModel_Factory(
      Provider<GetUserHistoryUseCaseSuspend> getHistoryOrdersUseCaseSuspendProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider) {
    this.getHistoryOrdersUseCaseSuspendProvider = getHistoryOrdersUseCaseSuspendProvider;
    this.getActiveOrdersUseCaseProvider = getActiveOrdersUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The history provider is read before the active orders provider. The two parameter types
    // differ, so swapping the arguments fails to compile.
    return newInstance(getHistoryOrdersUseCaseSuspendProvider.get(), getActiveOrdersUseCaseProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<GetUserHistoryUseCaseSuspend> getHistoryOrdersUseCaseSuspendProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider) {
    return new HistoryViewModel_Factory(getHistoryOrdersUseCaseSuspendProvider, getActiveOrdersUseCaseProvider);
  }

  public static HistoryViewModel newInstance(
      GetUserHistoryUseCaseSuspend getHistoryOrdersUseCaseSuspend,
      GetActiveOrdersUseCase getActiveOrdersUseCase) {
    // The arguments follow the HistoryViewModel constructor order: history use case first, then
    // active orders.
    return new HistoryViewModel(getHistoryOrdersUseCaseSuspend, getActiveOrdersUseCase);
  }
}
