/*
 * Turns the result Intent of a 3-D Secure step into a SendDirectResult. The factory inspects the
 * Intent and picks one of two implementations, and the caller then awaits resolve on whichever one
 * comes back.
 */
package com.fenretia.wallet.moneytransfer.domain.repository.utils

import moneytransfer.repository.PlatformProvider
import app.moneytransfer.model.SendDirectResult
import android.content.Intent
import threeds.ThreeDsServiceFactory
import app.moneytransfer.payments.IntentResolve3dsResult
import app.moneytransfer.payments.Resolve3ds2Handler
import com.fenretia.wallet.moneytransfer.data.network.mapper.SendDirectRequestMapper
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferPaymentsRepository

interface Resolve3dsResult {

    companion object {
        fun with(
            data: Intent,
            paymentRepository: MoneyTransferPaymentsRepository,
            threeDsTypeRepository: PlatformProvider,
            threeDsSharedApi: ThreeDsServiceFactory,
            sendDirectRequestMapper: SendDirectRequestMapper
        ): Resolve3dsResult {
            // Only checks whether the "EXTRA_SEND_DIRECT_RESULT" extra is present, not its value.
            // IntentResolve3dsResult gets only the Intent, while Resolve3ds2Handler also gets the
            // repositories, the provider, the service factory and the mapper.
            return if (data.hasExtra("EXTRA_SEND_DIRECT_RESULT")) {
                IntentResolve3dsResult(data)
            } else {
                Resolve3ds2Handler(
                    data,
                    paymentRepository,
                    threeDsTypeRepository,
                    threeDsSharedApi,
                    sendDirectRequestMapper
                )
            }
        }
    }

    /**
     * This is a suspending function, so it must be called from a coroutine or from another suspend
     * function.
     */
    suspend fun resolve(): SendDirectResult
}
