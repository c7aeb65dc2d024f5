/*
 * Holds the account state the server returns as JSON. Every field is nullable and defaults to
 * null, so any subset of keys can be read. The boolean properties classify the reason text by
 * comparing it, ignoring case, to the companion constants. A null or unmatched reason makes each
 * of those properties false.
 */
package com.fenretia.wallet.networking.model

import androidx.annotation.VisibleForTesting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AccountStatus(
    @Json(name = "error") val error: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "remainingLoginAttempts") val remainingLoginAttempts: Int? = null,
    @Json(name = "challenge") val challenge: String? = null,
    @Json(name = "scaEventId") val scaEventId: String? = null,
    @Json(name = "scaClientEventId") val scaClientEventId: String? = null,
    @Json(name = "registeredMethods") val registeredMethods: List<String>? = null,
    @Json(name = "dynamicDescriptor") val dynamicDescriptor: String? = null,
    @Json(name = "subReason") val subReason: String? = null
) {

    public val isLocked: Boolean
        get() = REASON_LOCKED.equals(reason, ignoreCase = true)

    public val isMultipleAccountsLocked: Boolean
        get() = REASON_MULTIPLE_ACCOUNTS_LOCKED.equals(reason, ignoreCase = true)

    /**
     * True only when reason is WRONG_CREDENTIALS and the count is exactly 0. A missing count
     * (null) or any other number, such as 1, gives false.
     */
    public val isWrongPasswordNoAttemptsLeft: Boolean
        get() = remainingLoginAttempts == 0 && isWrongPassword

    public val isTerminated: Boolean
        get() = REASON_TERMINATED.equals(reason, ignoreCase = true)

    public val hasDynamicDescriptor: Boolean
        get() = dynamicDescriptor != null

    public val isWrongPassword: Boolean
        get() = REASON_WRONG_PASSWORD.equals(reason, ignoreCase = true)

    public val isWrongUsername: Boolean
        get() = REASON_WRONG_USERNAME.equals(reason, ignoreCase = true)

    public companion object {

        @VisibleForTesting
        public const val REASON_LOCKED = "LOCKED"
        @VisibleForTesting
        public const val REASON_MULTIPLE_ACCOUNTS_LOCKED = "MULTIPLE_ACCOUNTS_LOCKED"
        @VisibleForTesting
        public const val REASON_TERMINATED = "TERMINATED"
        // isWrongPassword, and through it isWrongPasswordNoAttemptsLeft, match against this value,
        // not against the constant's name.
        @VisibleForTesting
        public const val REASON_WRONG_PASSWORD = "WRONG_CREDENTIALS"
        @VisibleForTesting
        public const val REASON_WRONG_USERNAME = "WRONG_USERNAME"

    }
}
