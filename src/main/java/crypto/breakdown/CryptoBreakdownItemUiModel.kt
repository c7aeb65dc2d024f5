/*
 * Parcelable row model with a required left title and optional right-side title and subtitle, both
 * defaulting to null.
 */
package crypto.breakdown

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CryptoBreakdownItemUiModel(
    val leftTitle: String,
    val rightTitle: String? = null,
    val rightSubtitle: String? = null
) : Parcelable
