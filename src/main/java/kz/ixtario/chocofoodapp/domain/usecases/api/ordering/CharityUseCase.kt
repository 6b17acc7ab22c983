/*
 * Fetches charity data from the order repository through a single suspend invoke and passes the
 * Result straight through.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.Charity
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository

class CharityUseCase @Inject constructor(
    private val orderRepository: OrderDomainRepository
) {

    suspend operator fun invoke(): Result<Charity> = orderRepository.getCharity()

}
