/*
 * Declares one suspending call that removes an account by its numeric id.
 */
package com.renbero.msdk.core.data.repository.customer

import com.renbero.msdk.core.base.Response

interface CustomerRepository {

    suspend fun accountRemove(accountId: Long): Response<Boolean>
}
