/*
 * Contract for looking up secure logo URLs by key and listing the keys.
 */
package com.renbero.msdk.core.manager.resource.logo

interface SecureLogoResourceManager {
    fun getLogoUrl(key:String): String?

    fun getAllKeys(): List<String>
}
