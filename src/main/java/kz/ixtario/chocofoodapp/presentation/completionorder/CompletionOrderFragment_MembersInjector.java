/*
 * Fills the injectable fields of a CompletionOrderFragment: the two address use cases from its
 * base fragment and its own presenter. injectMembers delegates the first two to
 * BaseFragment_MembersInjector and then sets the presenter. Each call pulls one value from each
 * stored provider.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

@SuppressWarnings("rawtypes")
public final class CompletionOrderFragment_MembersInjector implements MembersInjector<CompletionOrderFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<CompletionOrderFragmentPresenter> presenterProvider;

  public CompletionOrderFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<CompletionOrderFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompletionOrderFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<CompletionOrderFragmentPresenter> presenterProvider) {
    // Adds nothing over the constructor and returns a new injector on every call.
    return new CompletionOrderFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompletionOrderFragment instance) {
    // Base-fragment fields are set before the fragment's own presenter, the same order in which
    // the providers are listed.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter on CompletionOrderFragment must stay non-private and
   * visible from this package. Being static, it can also be called on its own to set just this
   * field.
   */
  public static void injectPresenter(CompletionOrderFragment instance,
      CompletionOrderFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
