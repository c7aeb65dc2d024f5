/*
 * Parcelable error with a code and two messages. Both messages default to a support text built
 * from the code, so code E1 gives "There was an error E1, please contact our support".
 */
package com.fenretia.wallet.threeds.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThreeDsError(
    val code: String,
    val detailedMessage: String = "There was an error $code, please contact our support",
    val displayMessage: String = "There was an error $code, please contact our support",
    private val correlationId: String? = null
) : Parcelable
