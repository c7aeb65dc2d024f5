/*
 * Holds the settings for building network clients (base URL, request and polling timeouts in
 * seconds, a header map and certificate pins) and compares them by value.
 */
package app.network

import app.pinning.Certificate as CertificatePin

class NetworkConfig(
    val baseUrl: String,
    val timeoutInSeconds: Int,
    val pollingTimeoutInSeconds: Int,
    val mandatoryHeaders: Map<String, String> = emptyMap(),
    val certificates: List<CertificatePin> = emptyList()
) {
    /**
     * Two configs are equal only when all five fields match; certificate lists compare in order,
     * so the same pins in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConfig) return false

        if (baseUrl != other.baseUrl) return false
        if (timeoutInSeconds != other.timeoutInSeconds) return false
        if (pollingTimeoutInSeconds != other.pollingTimeoutInSeconds) return false
        if (mandatoryHeaders != other.mandatoryHeaders) return false
        if (certificates != other.certificates) return false

        return true
    }

    /**
     * Combines the same five fields as equals, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + timeoutInSeconds.hashCode()
        result = 31 * result + pollingTimeoutInSeconds.hashCode()
        result = 31 * result + mandatoryHeaders.hashCode()
        result = 31 * result + certificates.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkConfig(baseUrl=$baseUrl, timeoutInSeconds=$timeoutInSeconds, pollingTimeoutInSeconds=$pollingTimeoutInSeconds, mandatoryHeaders=$mandatoryHeaders, certificates=$certificates)"
    }
}
