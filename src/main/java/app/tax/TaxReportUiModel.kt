/*
 * Parcelable report entry that pairs an id with its year string.
 */
package app.tax

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxReportUiModel(
    val id: String,
    val year: String,
) : Parcelable
