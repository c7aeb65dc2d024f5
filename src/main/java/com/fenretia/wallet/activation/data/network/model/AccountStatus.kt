/*
 * Holds an account-status response decoded by Moshi, where every property is optional and defaults
 * to null, and derives flags from it. The reason flags compare text case-insensitively, so a null
 * reason makes each of them false.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen creates AccountStatusJsonAdapter from this annotation, and the null defaults apply
 * to names absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class AccountStatus(
    @Json(name = "error")
    val error: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "reason")
    val reason: String? = null,
    @Json(name = "remainingLoginAttempts")
    val remainingLoginAttempts: Int? = null,
    @Json(name = "challenge")
    val challenge: String? = null,
    @Json(name = "scaEventId")
    val scaEventId: String? = null,
    @Json(name = "scaClientEventId")
    val scaClientEventId: String? = null,
    @Json(name = "registeredMethods")
    val registeredMethods: List<String>? = null,
    @Json(name = "dynamicDescriptor")
    val dynamicDescriptor: String? = null,
    @Json(name = "subReason")
    val subReason: String? = null
) {
    val isLocked: Boolean
        get() = reason.equals("LOCKED", true)

    val isMultipleAccountsLocked: Boolean
        get() = reason.equals("MULTIPLE_ACCOUNTS_LOCKED", true)

    /**
     * False when remainingLoginAttempts is null; true only for exactly 0 together with a
     * WRONG_CREDENTIALS reason.
     */
    val isNoAttemptsLeft: Boolean
        get() = remainingLoginAttempts == 0 && isWrongCredentials

    val isTerminated: Boolean
        get() = reason.equals("TERMINATED", true)

    val hasDynamicDescriptor
        get() = dynamicDescriptor != null

    val isWrongCredentials: Boolean
        get() = reason.equals("WRONG_CREDENTIALS", true)

    val isWrongUsername: Boolean
        get() = reason.equals("WRONG_USERNAME", true)

    companion object
}
