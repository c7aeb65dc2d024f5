/*
 * Connection settings for the feedback backend: base URL, a timeout in seconds defaulting to 5,
 * headers to send and certificate pins, with value equality over all four.
 */
package app.feedback.domain

import app.pinning.Certificate as CertificatePin

class NetworkConfig(
    val baseUrl: String,
    val timeoutInSeconds: Int = 5,
    val mandatoryHeaders: Map<String, String> = emptyMap(),
    val certificates: List<CertificatePin> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConfig) return false

        if (baseUrl != other.baseUrl) return false
        if (timeoutInSeconds != other.timeoutInSeconds) return false
        // Map and List compare by content, so equal headers in any order and the same pins in the
        // same order give equal configs.
        if (mandatoryHeaders != other.mandatoryHeaders) return false
        if (certificates != other.certificates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + timeoutInSeconds.hashCode()
        result = 31 * result + mandatoryHeaders.hashCode()
        result = 31 * result + certificates.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkConfig(baseUrl=$baseUrl, timeoutInSeconds=$timeoutInSeconds, mandatoryHeaders=$mandatoryHeaders, certificates=$certificates)"
    }
}
