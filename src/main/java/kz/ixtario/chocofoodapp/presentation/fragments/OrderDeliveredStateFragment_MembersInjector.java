/*
 * Fills the injectable fields of an OrderDeliveredStateFragment from two providers: one for the
 * shared-preference use case that BaseFragment_MembersInjector sets, and one for the presenter.
 * The constructor, or create, only stores the providers. injectMembers then asks each provider for
 * a value and writes it into the fragment, the base-class field first and the presenter second.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderDeliveredStateFragmentPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OrderDeliveredStateFragment_MembersInjector implements MembersInjector<OrderDeliveredStateFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<OrderDeliveredStateFragmentPresenter> presenterProvider;

  public OrderDeliveredStateFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<OrderDeliveredStateFragmentPresenter> presenterProvider) {
    // The providers are stored without a null check, so a null one fails with a
    // NullPointerException only when injectMembers calls get.
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDeliveredStateFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<OrderDeliveredStateFragmentPresenter> presenterProvider) {
    return new OrderDeliveredStateFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderDeliveredStateFragment instance) {
    // get is called on every injection, so whether two fragments share one use case or presenter
    // depends on how the provider is bound, not on this class.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderDeliveredStateFragment instance,
      OrderDeliveredStateFragmentPresenter presenter) {
    // This plain field write needs presenter to be visible from this package; a private field
    // would not compile here.
    instance.presenter = presenter;
  }
}
