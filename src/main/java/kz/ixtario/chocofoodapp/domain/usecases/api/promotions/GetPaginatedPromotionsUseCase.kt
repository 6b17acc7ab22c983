/*
 * Passes through the promotions repository's PagingData Flow of promotions unchanged, adding no
 * parameters, filtering or mapping of its own.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.promotions

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository

class GetPaginatedPromotionsUseCase @Inject constructor(private val promotionsDomainRepository: PromotionsDomainRepository) {
    operator fun invoke(): Flow<PagingData<Promotion>> =
        promotionsDomainRepository.promotionsFlow()
}
