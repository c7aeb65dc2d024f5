/*
 * Builds the list of tax-id actions that a regulatory response asks for. A submit action comes
 * first and a confirm action second, and either may be absent, so the list can be empty.
 */
package app.crypto.mapper

import app.crypto3.ActionType
import app.crypto3.DocumentsValues
import app.crypto3.TaxIdAction
import com.fenretia.wallet.crypto.api.model.RegulatoryActionsResponse

internal class RegulatoryActionsMapper {

    private fun buildRequiredActions(requiredActionsResponse: RegulatoryActionsResponse): List<TaxIdAction> {
        val actions = mutableListOf<TaxIdAction>()
        // A null or empty document list adds no submit action. Otherwise the documents are added
        // together with the id document types, which are empty when absent.
        requiredActionsResponse.requiredDocuments?.takeIf { it.isNotEmpty() }?.let {
            val documentValues = DocumentsValues(
                idDocTypes = requiredActionsResponse.documentValueOptions?.idDocTypes.orEmpty()
            )
            actions.add(TaxIdAction.SubmitTaxId(it, documentValues))
        }

        requiredActionsResponse.requiredActions?.let { requiredActions ->
            if (requiredActions.contains(ActionType.KYC_VERIFICATION)) {
                actions += TaxIdAction.TaxIdConfirm
            }
        }

        return actions
    }

    fun mapRequiredActions(requiredActionsResponse: RegulatoryActionsResponse): List<TaxIdAction> {
        return buildRequiredActions(requiredActionsResponse)
    }
}
