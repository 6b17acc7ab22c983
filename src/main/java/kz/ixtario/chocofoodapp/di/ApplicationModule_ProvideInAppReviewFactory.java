/*
 * Produces InAppReviewHelper instances. It resolves a ReviewManager and two use cases from their
 * providers and passes them to ApplicationModule.INSTANCE.provideInAppReview. The graph builds the
 * factory through create and calls get for each request. Each get call asks all three providers
 * again and caches nothing here. The static provideInAppReview serves callers that already hold
 * the three objects and applies the same null check.
 */
package kz.ixtario.chocofoodapp.di;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.order.CheckInAppReviewAvailabilityUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostInAppReviewSubmissionUseCase;
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideInAppReviewFactory implements Factory<InAppReviewHelper> {
  // Held unresolved, so building this factory does not create a ReviewManager or either use case.
  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<CheckInAppReviewAvailabilityUseCase> checkInAppReviewAvailabilityUseCaseProvider;

  private final Provider<PostInAppReviewSubmissionUseCase> postInAppReviewSubmissionUseCaseProvider;

  public ApplicationModule_ProvideInAppReviewFactory(
      Provider<ReviewManager> reviewManagerProvider,
      Provider<CheckInAppReviewAvailabilityUseCase> checkInAppReviewAvailabilityUseCaseProvider,
      Provider<PostInAppReviewSubmissionUseCase> postInAppReviewSubmissionUseCaseProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
    this.checkInAppReviewAvailabilityUseCaseProvider = checkInAppReviewAvailabilityUseCaseProvider;
    this.postInAppReviewSubmissionUseCaseProvider = postInAppReviewSubmissionUseCaseProvider;
  }

  @Override
  public InAppReviewHelper get() {
    // The three providers are called in argument order: the ReviewManager first, then the
    // availability check, then the submission use case.
    return provideInAppReview(reviewManagerProvider.get(), checkInAppReviewAvailabilityUseCaseProvider.get(), postInAppReviewSubmissionUseCaseProvider.get());
  }

  public static ApplicationModule_ProvideInAppReviewFactory create(
      Provider<ReviewManager> reviewManagerProvider,
      Provider<CheckInAppReviewAvailabilityUseCase> checkInAppReviewAvailabilityUseCaseProvider,
      Provider<PostInAppReviewSubmissionUseCase> postInAppReviewSubmissionUseCaseProvider) {
    return new ApplicationModule_ProvideInAppReviewFactory(reviewManagerProvider, checkInAppReviewAvailabilityUseCaseProvider, postInAppReviewSubmissionUseCaseProvider);
  }

  public static InAppReviewHelper provideInAppReview(ReviewManager reviewManager,
      CheckInAppReviewAvailabilityUseCase checkInAppReviewAvailabilityUseCase,
      PostInAppReviewSubmissionUseCase postInAppReviewSubmissionUseCase) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // helper handed to callers.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideInAppReview(reviewManager, checkInAppReviewAvailabilityUseCase, postInAppReviewSubmissionUseCase));
  }
}
