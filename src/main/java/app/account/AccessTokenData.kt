/*
 * Carries an access token and its expiration value as a Parcelable.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessTokenData(val accessToken: String, val expiration: Long) : Parcelable
