/*
 * Holds string constants as companion values marked @JvmStatic, so Java callers reach them as
 * static getters on EventusConstants.
 */
package generated

open class EventusConstants {
    companion object {
        @JvmStatic val PREFIX: String = "EVENTUS_"
        @JvmStatic val SUCCESS_SUFFIX: String = "_success"
        @JvmStatic val FAILURE_SUFFIX: String = "_failure"

        @JvmStatic val EVENTUS_ID: String = "eventus_id"
        @JvmStatic val ORIGIN_EVENTUS_ID: String = "origin_eventus_id"

        @JvmStatic val ERROR: String = "ERROR"
    }
}
