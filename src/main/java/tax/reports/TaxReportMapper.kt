/*
 * Builds tax reports screen state from server reports and the consent flag.
 */
package tax.reports

import app.tax.TaxReportUiModel
import app.tax.TaxReportsUiModel
import com.fenretia.wallet.risk.data.network.model.ustaxreports.TaxReportResponse

class TaxReportMapper {

    fun map(reports: List<TaxReportResponse>, userConsent: Boolean): TaxReportsUiModel {
        val taxReports = reports.map { TaxReportUiModel(id = it.key, year = it.year) }
        return TaxReportsUiModel(
            reports = taxReports,
            preselectedReport = taxReports.firstOrNull(),
            isToggleChecked = userConsent,
            isDialogVisible = false
        )
    }

}
