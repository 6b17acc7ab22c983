/*
 * Answers logo lookups from the session repository's secureLogos map, which is read on each call;
 * getAllKeys returns a fresh list of its keys.
 */
package com.renbero.msdk.core.manager.resource.logo

import com.renbero.msdk.core.data.repository.session.SessionRepository

internal class SecureLogoResourceManagerImpl(private val sessionRepository: SessionRepository) :
    SecureLogoResourceManager {
        override fun getAllKeys(): List<String> {
        return sessionRepository.secureLogos.keys.toList()
    }

    override fun getLogoUrl(key: String): String? {
        return sessionRepository.secureLogos[key]
    }
}
