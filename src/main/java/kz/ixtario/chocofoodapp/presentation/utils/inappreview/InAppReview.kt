/*
 * Decides per order whether to offer a Play in-app review, then launches it.
 * requestInAppReviewAvailability records the order id and asks a use case; the answer goes to the
 * client and, when true, a ReviewInfo is fetched and kept. requestInAppReview can launch only once
 * that ReviewInfo exists, then reports the submission for the recorded id.
 */
package kz.ixtario.chocofoodapp.presentation.utils.inappreview

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.usecases.api.order.CheckInAppReviewAvailabilityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostInAppReviewSubmissionUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity

@Singleton
class InAppReview(
    private val reviewManager: ReviewManager,
    private val checkInAppReviewAvailability: CheckInAppReviewAvailabilityUseCase,
    private val postInAppReviewSubmissionUseCase: PostInAppReviewSubmissionUseCase
) : InAppReviewHelper {

    /**
     * Holds one client at a time; after removal it is null, so the safe calls drop any later
     * callbacks.
     */
    private var client: InAppReviewHelper.InAppReviewClient? = null

    /**
     * SupervisorJob stops one failed coroutine from cancelling the others, and Main.immediate runs
     * a launch at once when the caller is already on the main thread.
     */
    private val inAppReviewCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Starts at 0, which the filter below skips; it is also the id posted on submission.
     */
    private val currentOrderId = MutableStateFlow(0)

    /**
     * currentOrderId holds the order last checked; this pipeline is shared lazily and nothing
     * subscribes to it, so it emits nothing.
     */
    init {
        // Checks review availability for every positive order id
        currentOrderId.filter { it > 0 }.mapLatest {
            // mapLatest cancels a running check when a newer id arrives; any non-Success result
            // counts as unavailable.
            when (val result = checkInAppReviewAvailability(it)) {
                is Success -> result.data.result
                else -> false
            }
        }
            .flowOn(Dispatchers.Main)
            .onEach(::dispatchReviewAvailability)
            .shareIn(inAppReviewCoroutineScope, SharingStarted.Lazily)
    }

    /**
     * Set only after requestReviewFlow succeeds; while it is null, requestInAppReview returns
     * false.
     */
    private val reviewResult: AtomicReference<ReviewInfo?> = AtomicReference(null)

    private fun dispatchReviewAvailability(isReviewAvailable: Boolean) {
        client?.onReviewAvailable(isReviewAvailable)
        if (isReviewAvailable) {
            // Fetching the ReviewInfo early lets requestInAppReview launch without waiting; a
            // failed request keeps the previous value.
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewResult.set(request.result)
                }
            }
        }
    }

    private fun setClient(value: InAppReviewHelper.InAppReviewClient?) {
        client = value
    }

    @Synchronized
    override fun setInAppReviewClient(inAppReviewClient: InAppReviewHelper.InAppReviewClient) =
        setClient(inAppReviewClient)

    @Synchronized
    override fun removeInAppReviewClient() = setClient(null)

    override fun requestInAppReviewAvailability(orderId: Int) {
        currentOrderId.value = orderId
        // An error result dispatches false, telling the client no review is available.
        inAppReviewCoroutineScope.launch {
            when (val result = checkInAppReviewAvailability(orderId)) {
                is Success -> dispatchReviewAvailability(result.data.result)
                else -> dispatchReviewAvailability(false)
            }
        }
    }

    override fun requestInAppReview(activity: BaseActivity): Boolean {
        return reviewResult.get()?.let { reviewInfo ->
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                client?.onReviewSubmitted()
                postReviewSubmission()
            }.let {
                true
            }
        } ?: false
    }

    private fun postReviewSubmission() {
        // Reads the id at call time, for example 0 if requestInAppReviewAvailability never ran.
        inAppReviewCoroutineScope.launch(Dispatchers.IO) {
            // currentOrderId is a StateFlow, which never completes, so its current value is read
            // directly instead of waiting for a last emission.
            currentOrderId.value.let { orderId ->
                postInAppReviewSubmissionUseCase(orderId)
            }
        }
    }
}
