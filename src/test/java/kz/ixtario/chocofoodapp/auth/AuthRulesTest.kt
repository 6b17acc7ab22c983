/*
 * Tests two rules without a server. One is the phone mask extension on nullable strings. The other
 * is CoroutineCaller.parseBlockUser, which reads a 403 error body into an exception: a
 * BlockedUserException when left_days is present, otherwise one whose message comes from a nested
 * error list.
 */
package kz.ixtario.chocofoodapp.auth

import kz.ixtario.chocofoodapp.core.extensions.checkPhoneWithMaskValidation
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.BlockedUserException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The rules login rests on: the phone mask check, and how a 403 answer becomes a blocked user or a message. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {

    @Test
    fun phoneCheckAcceptsOnlyTheFullMaskedNumber() {
        assertTrue("+7 (701) 555 00 01".checkPhoneWithMaskValidation())
        // Each rejected value breaks one thing: null, empty, a missing digit, no brackets, a wrong
        // country prefix, or a trailing space. The value itself is the assertion message, shown as
        // "null" for null.
        for (phone in listOf(null, "", "+7 (701) 555 00 0", "+7 701 555 00 01", "+8 (701) 555 00 01", "+7 (701) 555 00 01 ")) {
            assertFalse(phone.toString(), phone.checkPhoneWithMaskValidation())
        }
    }

    @Test
    fun forbiddenAnswerIsABlockedUserOnlyWithLeftDays() {
        // An empty object is enough, since parseBlockUser is callable on the interface without
        // overrides.
        val caller = object : CoroutineCaller {}
        fun forbidden(body: String) = Response.error<Any>(403, body.toResponseBody("application/json".toMediaType()))

        val blocked = caller.parseBlockUser(forbidden("""{"detail":"User account is frozen.","left_days":"30"}"""))!!.exception
        assertEquals("30", (blocked as BlockedUserException).response.leftDays)

        // Here detail is itself a JSON string. With left_days absent, the inner error's detail
        // becomes the exception message.
        val other = caller.parseBlockUser(forbidden("""{"detail":"{\"errors\":[{\"detail\":\"No access\"}]}"}"""))!!.exception
        assertEquals("No access", other.message)
    }
}
