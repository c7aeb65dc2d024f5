/*
 * Fetches a transfer summary and promo-code discounts through SummaryApi. The summary request is
 * first built from MoneyTransferData by SummaryRequestMapper, while the promo-code map is passed
 * through unchanged.
 */
package moneytransfer.repository

import app.moneytransfer.mapper.SummaryRequestMapper
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PromoCodesResponse
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse
import moneytransfer.api.SummaryApi

class SummaryRepository(
    private val summaryService: SummaryApi,
    private val summaryRequestMapper: SummaryRequestMapper
) {

    suspend fun getSummary(moneyTransferData: MoneyTransferData): SummaryResponse {
        return summaryService.getSummary(summaryRequestMapper.toSummaryRequest(moneyTransferData))
    }

    /**
     * Nothing is cached here, so each call to either method goes to the network.
     */
    suspend fun getPromoCodes(promoCode: Map<String, String>): PromoCodesResponse {
        return summaryService.getPromoDiscounts(promoCode)
    }
}
