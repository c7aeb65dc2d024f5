/*
 * Builds the custodian choices for the travel-rule step of a withdrawal from the server response.
 * Named custodians become list items in response order, and an optional "other" entry becomes a
 * button whose label comes from app resources. mapTravelRule joins the two, so the button, when
 * present, is always the last item.
 */
package app.crypto.withdraw2

import android.content.res.Resources
import app.fxrate.StringIds
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CustodianResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.OtherCustodianResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.TravelRuleResponse
import provider.details.ProviderDetails

class TravelRuleMapper(private val resources: Resources) {

    private fun mapOtherCustodian(other: OtherCustodianResponse?): ProviderDetails.ProviderDetailsButton? {
        // The button keeps the response id, but its name is always the localized string resource.
        return other?.let {
            ProviderDetails.ProviderDetailsButton(
                id = other.id,
                name = resources.getString(StringIds.otherCustodianTitle)
            )
        }
    }

    private fun mapCustodians(custodianResponse: List<CustodianResponse>?): List<ProviderDetails.ProviderDetailsListItem> {
        // A null custodian list yields an empty list instead of failing.
        return custodianResponse?.map {
            ProviderDetails.ProviderDetailsListItem(
                id = it.id,
                name = it.name,
            )
        } ?: listOf()
    }

    fun mapTravelRule(travelRuleResponse: TravelRuleResponse): List<ProviderDetails> {
        // For example, two custodians plus an "other" entry give three items with the button last.
        // Null custodians with no "other" entry give an empty list.
        return mapCustodians(travelRuleResponse.custodians) + listOfNotNull(mapOtherCustodian(travelRuleResponse.other))
    }
}
