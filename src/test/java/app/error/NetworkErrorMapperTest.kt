package app.error

import activityresult.formatCurrency
import app.di.module.AppModule
import app.errors.ErrorCode
import com.fenretia.wallet.networking.model.DataException
import java.io.EOFException
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * The core rules every part's network calls and amounts rest on: the error mapping that each API's error processor
 * runs (built as ErrorProcessorFactory builds it, with the app's Moshi) and the currency formatting of the screens.
 */
class NetworkErrorMapperTest {

    private val mapper = NetworkErrorMapper(AppModule().provideMoshi(), emptyList())

    private fun http(status: Int, body: String) =
        mapper.translate(HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType())))) as DataException

    @Test
    fun serverAnswersMapToTheirReasons() {
        // a 500 is a server error whatever its body says
        assertEquals(ErrorCode.SERVER_ERROR, http(500, """{"code":"MAINTENANCE"}""").reason)
        // a general code of the body names the reason, in any case; the status is kept
        val maintenance = http(503, """{"error":"unavailable","code":"maintenance"}""")
        assertEquals(ErrorCode.MAINTENANCE to 503, maintenance.reason to maintenance.statusCode)
        // a 401: an expired token, then a locked account; a code no translator knows is UNKNOWN with the body
        assertEquals(ErrorCode.SESSION_EXPIRED, http(401, """{"error":"invalid_token"}""").reason)
        assertEquals(ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED, http(401, """{"error":"unauthorized_client","reason":"LOCKED"}""").reason)
        val unknown = http(400, """{"code":"LIMIT_EXCEEDED"}""")
        assertEquals(listOf(ErrorCode.UNKNOWN, 400, """{"code":"LIMIT_EXCEEDED"}"""), listOf(unknown.reason, unknown.statusCode, unknown.details))
        // a BFF-shaped body is read as such
        assertEquals(ErrorCode.INVALID_PARAMETER, http(400, """{"error":{"code":"INVALID_PARAMETER","message":"iban"}}""").reason)
        // a body that is no JSON is a parse error
        assertEquals(ErrorCode.MOSHI_JSON_PARSE_ERROR, http(400, "<html>").reason)
    }

    @Test
    fun aJsonBodyOfNeitherErrorShapeIsUnknownWithItsStatus() {
        // JSON that is neither the plain nor the BFF error shape is no parse failure: UNKNOWN, the status and body kept
        val neither = http(400, """["maintenance"]""")
        assertEquals(listOf(ErrorCode.UNKNOWN, 400, """["maintenance"]"""), listOf(neither.reason, neither.statusCode, neither.details))
    }

    @Test
    fun connectionFailuresMapToTheirReasons() {
        assertEquals(ErrorCode.TIMEOUT_ERROR, (mapper.translate(SocketTimeoutException()) as DataException).reason)
        assertEquals(ErrorCode.EMPTY_RESPONSE, (mapper.translate(EOFException()) as DataException).reason)
        assertEquals(ErrorCode.NO_CONNECTION, (mapper.translate(UnknownHostException()) as DataException).reason)
    }

    @Test
    fun currencyAmountsFollowTheLocaleAndTheCode() {
        assertEquals("$1,234.50", formatCurrency(BigDecimal("1234.50"), "USD", locale = Locale.US))
        assertEquals("1.234,50\u00A0€", formatCurrency(BigDecimal("1234.5"), "EUR", 2, Locale.GERMANY))
        // a code that is no ISO currency (a coin) goes before the number
        assertEquals("BTC\u00A00.00012", formatCurrency(BigDecimal("0.00012"), "BTC", locale = Locale.US))
    }
}
