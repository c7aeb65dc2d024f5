/*
 * Sends tax report consent and fetches the report list or a single report PDF from TaxReportsApi.
 */
package app.risk.repository

import risk.api.TaxReportsApi
import com.fenretia.wallet.risk.data.network.model.ustaxreports.TaxReportConsentRequest
import com.fenretia.wallet.risk.data.network.model.ustaxreports.TaxReportsResponse
import okhttp3.ResponseBody
import retrofit2.Response

internal class TaxReportRepository(
  private val taxReportService: TaxReportsApi
) {
  suspend fun submitTaxReportConsent(request: TaxReportConsentRequest) {
    taxReportService.submitTaxReportConsent(request)
  }

  /**
   * The raw Response is returned so that callers can check the status and read the PDF body. A
   * null from the service throws NullPointerException.
   */
  suspend fun downloadTaxReport(reportKey: String): Response<ResponseBody> {
    return taxReportService.getTaxReportPdf(reportKey)!!
  }

  suspend fun getTaxReports(): TaxReportsResponse {
    return taxReportService.getTaxReports()!!
  }
}
