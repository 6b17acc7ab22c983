/*
 * Declares key-based save, clear and read of untyped values, which are nullable on both write and
 * read.
 */
package kz.ixtario.chocofoodapp.domain.shared

interface SharedPreferencesDomainRepository {

    fun initiateSaveSharedData(
        key: String,
        value: Any?
    )

    fun initiateClearSharedData(
        key: String
    )

    fun initiateGetSharedData(
        key: String
    ): Any?
}
