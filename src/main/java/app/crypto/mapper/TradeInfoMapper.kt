/*
 * Copies the rate, min and max of a trade info response into the domain TradeInfo.
 */
package app.crypto.mapper

import com.fenretia.wallet.crypto.data.network.model.TradeInfoResponse
import com.fenretia.wallet.crypto.domain.model.TradeInfo

internal class TradeInfoMapper {

    fun mapTradeInfo(response: TradeInfoResponse) = TradeInfo(
        rate = response.rate,
        min = response.min,
        max = response.max
    )
}
