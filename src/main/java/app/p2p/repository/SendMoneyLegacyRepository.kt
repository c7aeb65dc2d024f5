/*
 * Fetches the currencies supported for a recipient given by mobile number or email. Both may be
 * null and are forwarded unchanged, on the caller's context.
 */
package app.p2p.repository

import com.fenretia.wallet.p2p.data.network.model.SupportedCurrencyResponse
import p2p.network.api.SendMoneyCurrenciesApi

class SendMoneyLegacyRepository(private val sendMoneyLegacyService: SendMoneyCurrenciesApi) {

    suspend fun getSupportedCurrencies(
        recipientMobileNumber: String?,
        recipientEmail: String?
    ): List<SupportedCurrencyResponse> = sendMoneyLegacyService
        .getSupportedCurrencies(recipientMobileNumber, recipientEmail)
}
