/*
 * Fetches the review chips for a rating and unwraps the repository's nested response into a sorted
 * list or a failure.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.review

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository

class GetReviewChipsUseCase @Inject constructor(
    private val orderRepository: OrderDomainRepository
) {
    suspend operator fun invoke(rating: Int): Result<List<ReviewChipItem>> {
        val result = orderRepository.getReviewChips(rating)
        // A Success whose inner list is null becomes Failed with a ChocoGenerecException. A Failed
        // keeps its own exception, and any other Result subtype also becomes a generic failure.
        if (result is Success) {
            val responseData = result.result?.result
            return if (responseData != null) {
                // Sorts by position, ascending: positions 3, 1, 2 come out as 1, 2, 3. sortedBy is
                // stable, so chips with equal positions keep the server's order.
                Success(responseData.sortedBy { it.position })
            } else {
                Failed(ChocoGenerecException())
            }
        } else if (result is Failed) {
            return Failed(result.exception)
        } else {
            return Failed(ChocoGenerecException())
        }
    }
}
