/*
 * Converts a network DetailsResponse into AnalyticsDetails, with both merchant lists mapped by a
 * shared private helper.
 */
package survey.mapper

import app.cashflow.AnalyticsDetails
import app.cashflow.AnalyticsMerchant
import com.fenretia.wallet.belvolio.data.network.model.DetailsResponse
import com.fenretia.wallet.belvolio.data.network.model.MerchantResponse
import java.math.BigDecimal

class DetailsMapper {

    /**
     * A null merchant list becomes empty; each amount is converted to BigDecimal, while name and
     * transaction count pass through.
     */
    private fun mapMerchants(from: List<MerchantResponse>?): List<AnalyticsMerchant> =
        from?.map { AnalyticsMerchant(it.name, BigDecimal(it.amount), it.transactionCount) }?: emptyList()

    /**
     * The main and the other merchant lists go through the same merchant mapping.
     */
    fun map(from: DetailsResponse): AnalyticsDetails {
        // averageAmount stays null when absent instead of being converted.
        return AnalyticsDetails(
            from.transactionCount,
            from.averageAmount?.let { BigDecimal(it) },
            from.email,
            mapMerchants(from.merchants),
            mapMerchants(from.otherMerchants)
        )
    }
}
