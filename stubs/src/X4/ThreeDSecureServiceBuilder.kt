package X4

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.fenretia.FenretiaApiClient
import com.fenretia.threedsecure.ThreeDSecureError
import com.fenretia.threedsecure.ui.v2.CardinalChallengeActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject
import threedsecure.dsl.ChallengeCallback
import threedsecure.dsl.ChallengeResolution
import threedsecure.dsl.FingerprintCallback

/**
 * Stand-in for the card 3-D Secure library (built on the Cardinal SDK, com.solretix, which no registry serves) under the
 * short names the app's ThreeDSecureFactory calls: E_2.a is its buildService, x_2 its ThreeDSecureService, x_2.a_2 the
 * service's builder. The service does the library's work against the 3-D Secure provider's API with the API client's
 * key (its bearer) and account: a card BIN lookup takes a device fingerprint (POST …/device-fingerprints → its id); an
 * authentication fetches the challenge of the payload the wallet server gave (POST …/challenges) and hands back the
 * intent of the challenge screen (CardinalChallengeActivity), where the user answers it. The provider's address is the
 * wallet server's (the setting wallet.baseUrl, where its stand-in serves that API), else the client's environment.
 */
object E_2 {
    fun a(block: x_2.a_2.() -> Unit): x_2 = x_2.a_2().apply(block).build()
}

interface x_2 {
    fun lookupCardBin(cardBin: String, callback: FingerprintCallback)

    fun authenticate(context: Context, payload: String, callback: ChallengeCallback)

    class a_2 {
        private var context: Context? = null
        private var apiClient: FenretiaApiClient? = null
        private var uiConfig: Z4.i_2? = null

        fun B(context: Context) {
            this.context = context
        }

        fun A(apiClient: FenretiaApiClient) {
            this.apiClient = apiClient
        }

        fun C(uiConfig: Z4.i_2) {
            this.uiConfig = uiConfig
        }

        fun build(): x_2 {
            checkNotNull(context) { "context is required" }
            return ProviderThreeDSecureService(checkNotNull(apiClient) { "apiClient is required" }, uiConfig)
        }
    }
}

/** The service: each call runs on the library's thread and answers its callback on the main thread. */
internal class ProviderThreeDSecureService(private val apiClient: FenretiaApiClient, private val uiConfig: Z4.i_2?) : x_2 {

    private val api = ThreeDsProviderApi(apiClient.apiKey, apiClient.accountId,
        System.getProperty("wallet.baseUrl") ?: (apiClient.environment.getUrl() + "/"))

    override fun lookupCardBin(cardBin: String, callback: FingerprintCallback) = background {
        val answer = api.post("device-fingerprints", JSONObject().put("cardBin", cardBin))
        main { if (answer.has("id")) callback.onSuccess(answer.getString("id")) else callback.onError(answer.toError()) }
    }

    override fun authenticate(context: Context, payload: String, callback: ChallengeCallback) = background {
        val challenge = api.post("challenges", JSONObject().put("sdkChallengePayload", payload))
        main {
            if (challenge.has("id")) {
                val intent = CardinalChallengeActivity.createStartIntent(context.applicationContext, api, challenge, uiConfig?.toolbar?.title)
                callback.onChallengeResolution(ChallengeResolution(intent))
            } else {
                // as the library does: any failure of the payload is reported as 9014
                callback.onError(ThreeDSecureError("9014", "Invalid SDK challenge payload: $payload"))
            }
        }
    }

    private fun background(work: () -> Unit) {
        executor.execute(work)
    }

    private fun main(work: () -> Unit) {
        Handler(Looper.getMainLooper()).post(work)
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor { Thread(it, "threedsecure").apply { isDaemon = true } }
    }
}

/** The 3-D Secure provider's API of one merchant account, called with the payment's key; an answer that is no JSON object is an error. */
class ThreeDsProviderApi(val key: String, val accountId: String, val baseUrl: String) {

    fun post(path: String, body: JSONObject): JSONObject = try {
        val connection = URL("${baseUrl}threedsecure/v2/accounts/$accountId/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $key")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        JSONObject(stream.bufferedReader().use { it.readText() })
    } catch (e: Exception) {
        JSONObject().put("code", "9000").put("message", e.toString())
    }
}

/** The provider's error answer {code, message} as the library's error. */
fun JSONObject.toError() = ThreeDSecureError(optString("code", "9000"), optString("message", "There was an error, please contact our support"))
