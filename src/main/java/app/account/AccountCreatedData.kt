/*
 * Bundles optional token data and an optional email as a Parcelable, both defaulting to null.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountCreatedData(val tokenData: AccessTokenData? = null, val email: String? = null) : Parcelable
