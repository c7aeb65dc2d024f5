package resource.ids

import android.content.Context
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Configuration of the ObroVia registration SDK. The host app sets it once, through initialize, when
 * the process starts (ObroViaConfiguratorAndroidHelper); the SDK's network module, repositories and
 * screens read it from here. Reading a value before initialize has run throws
 * UninitializedPropertyAccessException.
 */
object SignupConfigHolder {

    /** The holder itself, for the SDK classes that read it as a shared instance. */
    val instance: SignupConfigHolder
        get() = this

    private lateinit var networkConfig: NetworkConfig

    lateinit var securityConfig: SecurityConfig
        private set

    /** Gives a reCAPTCHA token for the named action ("SIGN_UP"). */
    lateinit var recaptchaTokenProvider: suspend (action: String) -> String
        private set

    /** Gives the device-profiling session; when mandatory, waits until profiling has produced one. */
    lateinit var deviceFingerprintProvider: suspend (isMandatory: Boolean) -> FingerprintSession
        private set

    /** Gives the push notification token, or null when there is none. */
    lateinit var pushNotificationTokenProvider: suspend () -> String?
        private set

    /** Receives the errors the SDK reports without failing (e.g. a missing translation). */
    lateinit var onError: (ObroViaError) -> Unit
        private set

    /** Opens the host's help for a help button of a registration step. */
    lateinit var startFaq: (Context, HelpDestination) -> Unit
        private set

    fun getNetworkConfig(): NetworkConfig = networkConfig

    fun initialize(
        networkConfig: NetworkConfig,
        securityConfig: SecurityConfig,
        recaptchaTokenProvider: suspend (action: String) -> String,
        deviceFingerprintProvider: suspend (isMandatory: Boolean) -> FingerprintSession,
        pushNotificationTokenProvider: suspend () -> String?,
        onError: (ObroViaError) -> Unit,
        startFaq: (Context, HelpDestination) -> Unit,
    ) {
        this.networkConfig = networkConfig
        this.securityConfig = securityConfig
        this.recaptchaTokenProvider = recaptchaTokenProvider
        this.deviceFingerprintProvider = deviceFingerprintProvider
        this.pushNotificationTokenProvider = pushNotificationTokenProvider
        this.onError = onError
        this.startFaq = startFaq
    }

    /**
     * baseUrl ends with a slash (the API paths are relative to it); timeout is in seconds; headers go
     * on every request.
     */
    class NetworkConfig(
        val baseUrl: String,
        val timeout: Long,
        val headers: Map<String, String> = emptyMap(),
        val logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE,
    )

    /** cloudProjectNumber is the Google Cloud project the Play Integrity tokens are requested for. */
    class SecurityConfig(
        val cloudProjectNumber: Long,
    )

    /** A device-profiling session; its id goes in the X-TMX-Session-ID header. */
    fun interface FingerprintSession {
        fun getSessionId(): String
    }
}
