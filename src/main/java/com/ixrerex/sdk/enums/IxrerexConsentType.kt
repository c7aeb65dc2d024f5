/*
 * Two consent modes, parsed from text case-insensitively, with ACTIVE as the fallback.
 */
package com.ixrerex.sdk.enums

import java.util.Locale

enum class IxrerexConsentType {
    ACTIVE,
    PASSIVE;

    companion object {
        fun fromString(string: String): IxrerexConsentType {
            // The English locale keeps "active" mapping to ACTIVE under a Turkish locale.
            val upper = string.uppercase(Locale.ENGLISH)
            return entries.find { it.name == upper } ?: ACTIVE
        }
    }
}
