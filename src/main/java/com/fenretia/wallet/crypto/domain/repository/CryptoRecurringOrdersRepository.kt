/*
 * Connects the recurring-order API and Android resources for recurring crypto orders. Create and
 * update build request objects from plain arguments, renaming the lock-funds and balance-blocked
 * flags to blockBalance. Cancel, transaction and list calls go straight to the service and return
 * its result. The remaining methods build selection options locally, from fixed values and
 * resources, with no network call.
 */
package com.fenretia.wallet.crypto.domain.repository

import android.content.res.Resources
import app.crypto.api.CryptoSolsaTiaApi
import com.fenretia.wallet.crypto.data.network.model.CreateCryptoSolsaTiaRequest
import com.fenretia.wallet.crypto.data.network.model.UpdateCryptoSolsaTiaRequest
import java.math.BigDecimal
import solsatia.CryptoSolsaTiaPeriodTypeUiModel as PeriodTypeUiModel
import res.R

class CryptoRecurringOrdersRepository(
    private val cryptoRecurringOrdersService: CryptoSolsaTiaApi,
    private val resources: Resources,
) {
    /**
     * Arguments are forwarded without checks here, so periodType is not compared with the codes
     * from getPeriodTypes and periodDay is not range-limited. isLockFunds becomes blockBalance,
     * and tradeSessionId is passed beside the request object rather than inside it.
     */
    suspend fun createOrder(
        currency: String,
        amount: BigDecimal,
        periodType: String,
        periodDay: Int,
        isLockFunds: Boolean,
        tradeSessionId: String
    ) = cryptoRecurringOrdersService
        .createSolsaTia(
            tradeSessionId = tradeSessionId,
            request = CreateCryptoSolsaTiaRequest(
                cryptoCurrency = currency,
                funds = amount,
                periodType = periodType,
                periodDay = periodDay,
                blockBalance = isLockFunds
            )
        )

    suspend fun cancelOrder(id: Long) = cryptoRecurringOrdersService.cancelSolsaTia(id)

    /**
     * Returns the strings "1" through "28", which is 28 entries in ascending order.
     */
    fun getPeriodDays() = (1..28).map { it.toString() }

    /**
     * Each option pairs a fixed period code with a localized label, in the order monthly, weekly,
     * biweekly. Labels are read from resources on every call, so they follow the current
     * configuration.
     */
    fun getPeriodTypes() = listOf(
        PeriodTypeUiModel(
            periodType = "MONTHLY",
            label = resources.getString(R.string.crypto_recurring_period_monthly)
        ),
        PeriodTypeUiModel(
            periodType = "WEEKLY",
            label = resources.getString(R.string.crypto_recurring_period_weekly)
        ),
        PeriodTypeUiModel(
            periodType = "BIWEEKLY",
            label = resources.getString(R.string.crypto_recurring_period_biweekly)
        )
    )

    suspend fun getTransactions(solsaTiaId: Long) =
        cryptoRecurringOrdersService.getSolsaTiaTransactions(solsaTiaId)

    suspend fun getRecurringOrders() = cryptoRecurringOrdersService.getRecurringOrders()

    /**
     * The number and order of the labels come entirely from the string-array resource.
     */
    fun getOptionLabels() = resources.getStringArray(R.array.crypto_recurring_option_labels).toList()

    /**
     * Both flags must be given on every call, and isBalanceBlocked is sent as blockBalance.
     */
    suspend fun updateOrder(
        id: Long,
        isActive: Boolean,
        isBalanceBlocked: Boolean,
    ) = cryptoRecurringOrdersService.updateSolsaTia(
        id = id,
        request = UpdateCryptoSolsaTiaRequest(
            isActive = isActive,
            blockBalance = isBalanceBlocked
        )
    )

    companion object
}
