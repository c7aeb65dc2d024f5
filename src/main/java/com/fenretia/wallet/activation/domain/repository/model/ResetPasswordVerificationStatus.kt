/*
 * Maps a reset password verification status string to an enum constant, and falls back to UNKNOWN.
 */
package com.fenretia.wallet.activation.domain.repository.model

import java.util.Locale

enum class ResetPasswordVerificationStatus {
    CONTACT_CS,
    EMAIL_VERIFICATION,
    UNKNOWN;

    companion object {
        fun fromString(value: String?): ResetPasswordVerificationStatus {
            return try {
                // A null input gives UNKNOWN. Otherwise the value is uppercased with Locale.ROOT
                // and matched by constant name. "contact_cs" gives CONTACT_CS, while "foo" makes
                // valueOf throw, which the catch turns into UNKNOWN.
                value?.uppercase(Locale.ROOT)?.let { valueOf(it) } ?: UNKNOWN
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
