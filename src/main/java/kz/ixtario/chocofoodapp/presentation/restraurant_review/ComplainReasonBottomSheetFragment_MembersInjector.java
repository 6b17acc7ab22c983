/*
 * Fills the supportManager field of a ComplainReasonBottomSheetFragment from a provider stored at
 * construction.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.SupportManager;

public final class ComplainReasonBottomSheetFragment_MembersInjector implements MembersInjector<ComplainReasonBottomSheetFragment> {
  private final Provider<SupportManager> supportManagerProvider;

  public ComplainReasonBottomSheetFragment_MembersInjector(
      Provider<SupportManager> supportManagerProvider) {
    this.supportManagerProvider = supportManagerProvider;
  }

  public static MembersInjector<ComplainReasonBottomSheetFragment> create(
      Provider<SupportManager> supportManagerProvider) {
    return new ComplainReasonBottomSheetFragment_MembersInjector(supportManagerProvider);
  }

  /**
   * Pulls one SupportManager per call and delegates to the static setter, which also lets the same
   * injection run with an already resolved value.
   */
  @Override
  public void injectMembers(ComplainReasonBottomSheetFragment instance) {
    injectSupportManager(instance, supportManagerProvider.get());
  }

  /**
   * Writes the field directly, so supportManager must stay visible to this package and must not be
   * private or final.
   */
  public static void injectSupportManager(ComplainReasonBottomSheetFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }
}
