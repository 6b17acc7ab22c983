/*
 * Reads translations from the session repository, whose values may be either plain strings or
 * LinkMessage objects.
 */
package com.renbero.msdk.core.manager.resource.strings

import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage

internal class StringResourceManagerImpl(private val sessionRepository: SessionRepository) :
    StringResourceManager {
    override fun getStringByKey(key: String): String? {
        val any = sessionRepository.translations[key]
        // A missing key or a value of the other type yields null.
        return any as? String
    }

    override fun getLinkMessageByKey(key: String): LinkMessage? {
        val any = sessionRepository.translations[key]
        return any as? LinkMessage
    }
}
