package X4

import android.content.Context
import com.fenretia.FenretiaApiClient
import com.fenretia.threedsecure.ThreeDSecureError
import threedsecure.dsl.ChallengeCallback
import threedsecure.dsl.FingerprintCallback

/**
 * Stand-in for the card 3-D Secure library (built on the Cardinal SDK, com.solretix, which no registry serves) under the
 * short names the app's ThreeDSecureFactory calls: E_2.a is its buildService, x_2 its ThreeDSecureService, x_2.a_2 the
 * service's builder. The builder keeps what it is given; the service has no SDK behind it, so a card lookup or a
 * challenge answers with an error (a send paid from the balance never asks for either).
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
            checkNotNull(apiClient) { "apiClient is required" }
            return object : x_2 {
                override fun lookupCardBin(cardBin: String, callback: FingerprintCallback) =
                    callback.onError(ThreeDSecureError(NO_SDK, "No 3-D Secure SDK on this host"))

                override fun authenticate(context: Context, payload: String, callback: ChallengeCallback) =
                    callback.onError(ThreeDSecureError(NO_SDK, "No 3-D Secure SDK on this host"))
            }
        }

        private companion object {
            const val NO_SDK = "9000"
        }
    }
}
