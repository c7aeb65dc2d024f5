/*
 * Forwards trigger calls to the service and keeps the last list from getTriggers in memory.
 * updateTrigger depends on that cache, so getTriggers must run first and return the id, or the
 * update sends nothing.
 */
package com.fenretia.wallet.crypto.domain.repository

import com.fenretia.wallet.crypto.data.network.CryptoTriggersService
import com.fenretia.wallet.crypto.data.network.model.CryptoCreateTriggerRequest
import com.fenretia.wallet.crypto.data.network.model.CryptoTriggerResponse

class CryptoTriggersRepository internal constructor(
    private val cryptoTriggersService: CryptoTriggersService
) {

    private var triggers: List<CryptoTriggerResponse>? = null

    /**
     * Each call replaces the cache, whatever the triggerType.
     */
    suspend fun getTriggers(triggerType: String) = cryptoTriggersService.getTriggers(triggerType).apply {
        triggers = this
    }

    /**
     * The triggerType argument overwrites the request's action, and the response's action is
     * returned.
     */
    suspend fun createTrigger(
        createTriggerRequest: CryptoCreateTriggerRequest,
        triggerType: String,
        tradeSessionId: String
    ): String =
        cryptoTriggersService.createTrigger(
            tradeSessionId,
            createTriggerRequest.copy(action = triggerType)
        ).action

    suspend fun deleteTrigger(id: Long) {
        cryptoTriggersService.deleteTrigger(id.toString())
    }

    suspend fun updateTrigger(id: Long, isActive: Boolean) {
        // The cached entry is copied with the new active flag and sent whole; an unknown id or an
        // empty cache makes no call.
        triggers?.find { it.id == id }?.copy(active = isActive)
            ?.let { cryptoTriggersService.updateTrigger(id.toString(), it) }
    }

}
