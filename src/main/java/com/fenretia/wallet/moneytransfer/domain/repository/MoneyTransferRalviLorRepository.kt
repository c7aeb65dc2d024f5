/*
 * Implements RalviLorRepository on top of RateAlertApi, with one service call per method.
 * createRateAlert maps its request before sending. fetchExchangeRate, fetchRalviLor and
 * updateRateAlert map the response after receiving it. updateRateAlertStatus instead reads the id
 * straight off its response.
 */
package com.fenretia.wallet.moneytransfer.domain.repository

import moneytransfer.api.RateAlertApi
import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import moneytransfer.mapper.RateAlertMapper
import zennonex.AllRalviLor
import zennonex.CreateRateAlert
import zennonex.FxRate
import zennonex.RateAlert

/**
 * Passes every network model through RateAlertMapper, so callers only see zennonex types.
 */
internal class MoneyTransferRalviLorRepository(
    private val ralviLorService: RateAlertApi,
    private val modelMapper: RateAlertMapper
) :
    RalviLorRepository {
    override suspend fun fetchExchangeRate(
        baseCurrencyId: String, quoteCurrencyId: String
    ): FxRate =
        modelMapper.mapFxRate(ralviLorService.getFxRate(baseCurrencyId, quoteCurrencyId))

    override suspend fun fetchRalviLor(): AllRalviLor =
        ralviLorService.getRalviLor().run {
            modelMapper.mapRalviLor(this)
        }

    override suspend fun createRateAlert(createRateAlert: CreateRateAlert) {
        // Whatever the service call returns is dropped, so the caller gets Unit and learns of a
        // failure only through an exception thrown by the call.
        ralviLorService.createRateAlert(modelMapper.mapCreateRequest(createRateAlert))
    }

    /**
     * Returns the id field of the deleteRateAlert response as a plain String, with no mapping.
     */
    override suspend fun updateRateAlertStatus(
        id: String, isActive: Boolean
    ): String = ralviLorService.deleteRateAlert(id).run { this.id }

    override suspend fun updateRateAlert(
        id: String, isActive: Boolean
    ): RateAlert = ralviLorService.updateRateAlert(id, isActive).run {
        modelMapper.mapRateAlert(this)
    }
}
