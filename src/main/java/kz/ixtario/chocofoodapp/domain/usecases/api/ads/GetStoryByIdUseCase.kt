/*
 * Fetches a single story by its integer id by delegating straight to the promotions repository;
 * unlike the story list request, no token or address is involved.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ads

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.story.SingleStoryResponse
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository

class GetStoryByIdUseCase @Inject constructor(
    private val promotionsDomainRepository: PromotionsDomainRepository
) {

    suspend operator fun invoke(id:Int): Result<SingleStoryResponse> =
        promotionsDomainRepository.getStoryById(id)
}
