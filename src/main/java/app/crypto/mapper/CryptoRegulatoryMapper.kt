/*
 * Flattens a regulatory response into one required action per step and splits them by regulation
 * type. Each public call flattens the response again. filterMandatory keeps actions whose
 * regulation counts as mandatory, and filterOptional keeps only those that are also enforced.
 */
package app.crypto.mapper

import app.compliance.ComplianceStep
import app.compliance.DocumentValueOptions
import app.compliance.RegulationType
import app.compliance.RequiredAction as RequiredAction2
import com.fenretia.wallet.crypto.data.network.model.CryptoRegulatoryResponse
import com.fenretia.wallet.crypto.data.network.model.DocumentsValueOptionsResponse

class CryptoRegulatoryMapper {

    private fun mapDocumentOptions(documentValueOptions: DocumentsValueOptionsResponse?) =
        DocumentValueOptions(
            idDocTypes = documentValueOptions?.idDocTypes.orEmpty()
        )

    /**
     * The when is exhaustive over RegulationType, so a new constant will not compile until it is
     * placed here. Unrecognised names arrive as UNKNOWN and count as mandatory.
     */
    private fun isMandatory(requiredAction: RequiredAction2): Boolean {
        return when(requiredAction.regulation) {
            RegulationType.MAIN_CRYPTO_CONSENT, RegulationType.ITALY_VASP -> false
            RegulationType.UNKNOWN, RegulationType.DAC8_CARF_TAX_ID, RegulationType.FCA_FINPROM -> true
        }
    }

    private fun isMandatoryEnabled(requiredAction: RequiredAction2): Boolean {
        return isMandatory(requiredAction) && requiredAction.enforced
    }

    /**
     * Each required action of each regulation becomes one entry that copies the regulation's
     * documents, options and enforced flag. Step and regulation names must match enum constants
     * exactly, or they fall back to UNKNOWN.
     */
    private fun flattenRegulations(response: CryptoRegulatoryResponse): List<RequiredAction2> {
        val result = mutableListOf<RequiredAction2>()
        for (regulation in response.regulations) {
            result.addAll(
                regulation.requiredActions.map { requiredAction ->
                    RequiredAction2(
                        step = ComplianceStep.values().firstOrNull { it.name == requiredAction.step } ?: ComplianceStep.UNKNOWN,
                        regulation = RegulationType.values().firstOrNull { it.name == regulation.regulation } ?: RegulationType.UNKNOWN,
                        requiredDocuments = regulation.requiredDocuments.orEmpty(),
                        documentValueOptions = mapDocumentOptions(regulation.documentValueOptions),
                        enforced = regulation.enforced
                    )
                }
            )
        }
        return result
    }

    fun filterMandatory(response: CryptoRegulatoryResponse): List<RequiredAction2> {
        return flattenRegulations(response).filter {
            isMandatory(it)
        }
    }
    /**
     * An FCA_FINPROM action with enforced false is returned by filterMandatory but not here, and
     * an ITALY_VASP action is returned by neither.
     */
    fun filterOptional(response: CryptoRegulatoryResponse): List<RequiredAction2> {
        return flattenRegulations(response).filter {
            isMandatoryEnabled(it)
        }
    }
}
