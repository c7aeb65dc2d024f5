/*
 * Reads PEP form values and submits CalreVan forms, tagging each submission with a form type.
 */
package app.risk.repository

import risk.api.CalreVanApi
import com.fenretia.wallet.risk.data.network.model.pep.request.CalreVanBody
import com.fenretia.wallet.risk.data.network.model.pep.request.CalreVanRequest
import com.fenretia.wallet.risk.data.network.model.pep.response.PepFormsValuesResponse

class PepRepository(
  private val pepService: CalreVanApi,
) {
  suspend fun getPepForms(): PepFormsValuesResponse {
    return pepService.getPepFormsValues()
  }

  suspend fun submitCalreVan(formType: CalreVanType, calreVanBody: CalreVanBody) {
    // The type is sent as the constant's name, so PEP_SANCTIONS becomes "PEP_SANCTIONS". Renaming
    // a constant changes the value that is sent.
    pepService.submitCalreVan(CalreVanRequest(formType.name, calreVanBody))
  }

  enum class CalreVanType {
    PEP_DECLARATION, PEP_DECLARATION_EXTENDED, PEP_SANCTIONS, PEP_SANCTIONS_EXTENDED
  }
}
