/*
 * Parcelable tax-report screen state. Its defaults give no list, no preselected report, an
 * unchecked toggle and a hidden dialog.
 */
package app.tax

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxReportsUiModel(
    val reports: List<TaxReportUiModel>? = null,
    val preselectedReport: TaxReportUiModel? = null,
    val isToggleChecked: Boolean = false,
    val isDialogVisible: Boolean = false,
) : Parcelable
