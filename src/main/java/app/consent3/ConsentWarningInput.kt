/*
 * Parcelable holder for an amount and a crypto address, both kept as plain strings.
 */
package app.consent3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentWarningInput(val amount: String, val cryptoAddress: String) : Parcelable
