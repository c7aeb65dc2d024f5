package app.kyc2

/**
 * Неизменяемые данные для запуска KYC SDK.
 */
data class KycSdkInput(
    val sessionId: String,
    val secureCodeHash: String
)
