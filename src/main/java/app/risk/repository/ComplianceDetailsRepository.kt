/*
 * Passes customer compliance details between callers and CustomerComplianceApi: one method reads
 * the current details and the other sends an update request.
 */
package app.risk.repository

import risk.api.CustomerComplianceApi
import com.fenretia.wallet.risk.data.network.model.customercmpldetails.request.UpdateCustomerAccountDetailsCompletionRequest
import com.fenretia.wallet.risk.data.network.model.customercmpldetails.response.CustomerComplianceDetailsResponse

internal class ComplianceDetailsRepository(
  private val complianceDetailsService: CustomerComplianceApi
) {

  suspend fun getComplianceDetails(): CustomerComplianceDetailsResponse {
    return complianceDetailsService.getCustomerComplianceDetails()
  }

  suspend fun postComplianceDetailsValues(
    updateCustomerCmplDetails: UpdateCustomerAccountDetailsCompletionRequest
  ) {
    // Only the call's side effect matters here: body() is read and dropped, so callers receive
    // Unit.
    complianceDetailsService.updateCustomerComplianceDetails(updateCustomerCmplDetails).body()
  }
}
