package navigation2

import app.pinning.Certificate

/**
 * Build-time switches of the app. The defaults are those of this build: not a production build, no
 * crash or monitoring collection, RxJava's undeliverable-error handler installed.
 */
interface FeatureConfig {
    val isTransfersEnabled: Boolean
    val isPaymentsEnabled: Boolean
    val isDashboardEnabled: Boolean
    val isNotificationsEnabled: Boolean
    val isFaqEnabled: Boolean
    val isBiometricsEnabled: Boolean

    fun isProduction(): Boolean = false

    fun isCrashlyticsEnabled(): Boolean = false

    fun isAdjustDebugEnabled(): Boolean = false

    fun isCompileTimeInstrumentationCheckEnabled(): Boolean = false

    fun isRxErrorHandlingEnabled(): Boolean = true

    fun isNetworkLoggingEnabled(): Boolean = false

    /** Certificate pins of the API client (NetworkClientParameters.certificatePins); none here. */
    val connectionConfig: List<Certificate>
        get() = emptyList()
}
