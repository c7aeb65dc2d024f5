/*
 * Serves exchange-rate and rate-alert data to RalviLorRepository callers by forwarding each call
 * to one of two network services and converting with an injected mapper. Reads pass the service
 * response straight to fxRateMapper or allRalviLorMapper. Writes first build a request, either
 * through createRateAlertRequestMapper or directly as ExchangeUpdateRateAlertRequest. The class
 * keeps no state of its own, so its methods may be called in any order.
 */
package com.fenretia.wallet.exchange.domain.repository

import app.exchange.api.ExchangeApi
import app.exchange.api.RateAlertApi
import com.fenretia.wallet.exchange.data.network.model.ExchangeUpdateRateAlertRequest
import com.fenretia.wallet.exchange.data.network.model.FxRateResponse
import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import exchange.alert.mapping.CreateRateAlertMapper
import exchange.alert.mapping.FxRateMapper
import exchange.alert.mapping.RateAlertMapper
import exchange.alert.mapping.RalviLorResponseMapper
import zennonex.AllRalviLor
import zennonex.CreateRateAlert
import zennonex.FxRate
import zennonex.RateAlert

/**
 * Adapts RateAlertApi and ExchangeApi to RalviLorRepository, mapping every response into
 * zennonex types. Nothing here catches errors, so service failures reach the caller unchanged.
 */
internal class ExchangeRalviLorRepository(
    private val ralviLorService: RateAlertApi,
    private val exchangeService: ExchangeApi,
    private val fxRateMapper: FxRateMapper,
    private val createRateAlertRequestMapper: CreateRateAlertMapper,
    private val allRalviLorMapper: RalviLorResponseMapper,
    private val rateAlertResponseMapper: RateAlertMapper
) : RalviLorRepository {

    override suspend fun fetchExchangeRate(
        baseCurrencyId: String,
        quoteCurrencyId: String
    ): FxRate {
        val response: FxRateResponse = exchangeService.getFxRate(baseCurrencyId, quoteCurrencyId)
        // The caller's two ids go to the mapper alongside the response, so the returned FxRate
        // carries the pair that was asked for. For example, ids "EUR" and "USD" reach both
        // getFxRate and map unchanged.
        return fxRateMapper.map(
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
            response = response
        )
    }

    override suspend fun fetchRalviLor(): AllRalviLor {
        val response = ralviLorService.getRalviLor()
        return allRalviLorMapper.map(response)
    }

    /**
     * The service's return value is discarded, so this finishes with Unit once the request has
     * been sent.
     */
    override suspend fun createRateAlert(createRateAlert: CreateRateAlert) {
        ralviLorService.createRateAlert(createRateAlertRequestMapper.map(createRateAlert))
    }

    override suspend fun updateRateAlertStatus(id: String, isActive: Boolean): String =
        ralviLorService.deleteRateAlert(id, isActive).id

    override suspend fun updateRateAlert(id: String, isActive: Boolean): RateAlert {
        // Only the enabled flag goes into the request body; the alert is addressed by id in the
        // call, and the service's reply is mapped into the returned RateAlert.
        val request = ExchangeUpdateRateAlertRequest(enabled = isActive)
        val response = ralviLorService.updateRateAlert(id, request)
        return rateAlertResponseMapper.map(response)
    }

    companion object
}
