/*
 * Fills the dependency fields of a NewReviewOrderFragment from three Providers given at
 * construction. injectMembers sets the inherited shared-preference use case through the
 * BaseFragment injector, then assigns the support manager and the in-app review helper to the
 * fragment's own fields. Each Provider is asked once per injectMembers call, so whether fragments
 * share an instance depends on how each Provider is scoped.
 */
package kz.ixtario.chocofoodapp.presentation.review_order;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.SupportManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper;

public final class NewReviewOrderFragment_MembersInjector implements MembersInjector<NewReviewOrderFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SupportManager> useDeskManagerProvider;

  private final Provider<InAppReviewHelper> inAppReviewProvider;

  public NewReviewOrderFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SupportManager> useDeskManagerProvider, Provider<InAppReviewHelper> inAppReviewProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.useDeskManagerProvider = useDeskManagerProvider;
    this.inAppReviewProvider = inAppReviewProvider;
  }

  public static MembersInjector<NewReviewOrderFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SupportManager> useDeskManagerProvider,
      Provider<InAppReviewHelper> inAppReviewProvider) {
    return new NewReviewOrderFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, useDeskManagerProvider, inAppReviewProvider);
  }

  @Override
  public void injectMembers(NewReviewOrderFragment instance) {
    // The inherited field is handed to the base fragment's injector rather than assigned here, so
    // the logic for that field stays in one place for every fragment that extends the base class.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectUseDeskManager(instance, useDeskManagerProvider.get());
    injectInAppReview(instance, inAppReviewProvider.get());
  }

  /**
   * Writes the field directly, so useDeskManager must stay non-private in NewReviewOrderFragment
   * or this assignment stops compiling.
   */
  public static void injectUseDeskManager(NewReviewOrderFragment instance,
      SupportManager useDeskManager) {
    instance.useDeskManager = useDeskManager;
  }

  /**
   * Same direct write as above, so inAppReview must also stay non-private in the fragment.
   */
  public static void injectInAppReview(NewReviewOrderFragment instance,
      InAppReviewHelper inAppReview) {
    instance.inAppReview = inAppReview;
  }
}
