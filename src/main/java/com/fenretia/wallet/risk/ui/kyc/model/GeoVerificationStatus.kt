/*
 * Maps a status string to one of three constants by exact match on the constant name, so null,
 * unmatched or differently cased text yields UNKNOWN.
 */
package com.fenretia.wallet.risk.ui.kyc.model

import androidx.annotation.Keep

@Keep
enum class GeoVerificationStatus(val value: String) {
    INCOMPLETE("INCOMPLETE"),
    FAILED("FAILED"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun getItemByString(value: String?): GeoVerificationStatus {
            for (res in values()) {
                if (res.name == value) {
                    return res
                }
            }
            return UNKNOWN
        }
    }
}
