package survey.mapper

import app.cashflow.AnalyticsDetails
import app.cashflow.AnalyticsMerchant
import com.fenretia.wallet.belvolio.data.network.model.DetailsResponse
import com.fenretia.wallet.belvolio.data.network.model.MerchantResponse
import java.math.BigDecimal

internal class DetailsMapper {

    /**
     * A null list becomes an empty one, so AnalyticsDetails never receives a null merchant list.
     */
    private fun mapMerchants(from: List<MerchantResponse>?): List<AnalyticsMerchant> =
        from?.map { AnalyticsMerchant(it.name, BigDecimal(it.amount), it.category) }?: emptyList()

    /**
     * The email list goes through the same merchant mapping and is passed before the merchants
     * list.
     */
    fun map(from: DetailsResponse): AnalyticsDetails {
        return AnalyticsDetails(
            from.otherMerchants,
            from.transactionCount?.let { BigDecimal(it) },
            from.averageAmount,
            mapMerchants(from.email),
            mapMerchants(from.merchants)
        )
    }
}
