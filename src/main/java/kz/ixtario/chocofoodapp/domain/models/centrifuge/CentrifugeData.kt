/*
 * Holds only the message type, and Gson ignores any other JSON keys when parsing it.
 */
package kz.ixtario.chocofoodapp.domain.models.centrifuge

data class CentrifugeData(val type: CentrifugeDataType)
