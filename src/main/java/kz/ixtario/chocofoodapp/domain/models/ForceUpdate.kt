/*
 * Pairs two RemoteConfigsItem values, one named general and one elective.
 */
package kz.ixtario.chocofoodapp.domain.models

data class ForceUpdate(
    val general: RemoteConfigsItem,
    val elective: RemoteConfigsItem
)
