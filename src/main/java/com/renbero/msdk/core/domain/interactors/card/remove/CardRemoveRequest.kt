/*
 * Names the saved account to remove; only positive ids pass validation.
 */
package com.renbero.msdk.core.domain.interactors.card.remove

import com.renbero.msdk.core.base.Request

class CardRemoveRequest(val id: Long) : Request() {
    override fun validate(): Boolean {
        return id > 0L
    }
}
