/*
 * Forwards request-money operations straight to RequestMoneyApi: cancelling a request, looking up
 * keys and options, reading paged history, and creating a request. It adds no state or threading,
 * so each suspend call runs on the caller's coroutine context.
 */
package app.p2p.repository

import com.fenretia.wallet.p2p.data.network.model.Consumer
import com.fenretia.wallet.p2p.data.network.model.IxvaDexResponse
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyKeysResponse
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyOptionsResponse
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyRequest
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyResponse
import java.math.BigDecimal
import p2p.network.api.RequestMoneyApi

class RequestMoneyRepository(private val requestMoneyService: RequestMoneyApi) {

    suspend fun cancelRequest(requestId: String) = requestMoneyService.cancelRequestMoney(requestId)

    suspend fun getRequestKeys(key: String): RequestMoneyKeysResponse =
        requestMoneyService.getRequestMoneyKeys(key)

    /**
     * The currency string is passed unchanged, so the options returned belong to that one
     * currency.
     */
    suspend fun getRequestOptions(currency: String): RequestMoneyOptionsResponse =
        requestMoneyService.getRequestMoneyOptions(currency)

    /**
     * Every filter defaults to null, so a call with no arguments passes only nulls to
     * getIxvaDex.
     */
    suspend fun getRequestHistory(
        currency: String? = null,
        countPerPage: Int? = null,
        page: Int? = null,
        fromDate: String? = null,
        toDate: String? = null
    ): IxvaDexResponse = requestMoneyService
        .getIxvaDex(currency, countPerPage, page, fromDate, toDate)

    /**
     * The third RequestMoneyRequest argument is always null here. Only the amount, the currency id
     * and the optional consumer come from the caller.
     */
    suspend fun createRequest(
        amount: BigDecimal,
        currencyId: String,
        consumer: Consumer?
    ): RequestMoneyResponse =
        requestMoneyService.createRequestMoney(RequestMoneyRequest(amount, currencyId,
            null, consumer))
}
