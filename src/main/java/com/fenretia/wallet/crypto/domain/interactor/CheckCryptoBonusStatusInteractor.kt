/*
 * Turns the repository's active crypto bonus campaign into a CryptoBonusStatus, either once or as
 * a polled Flow. checkStatus fetches the campaign and branches on its eligibility. The eligible
 * and signed-up branches resolve every referenced currency id concurrently through loadCurrency
 * before building the status. scheduleProfitCheckPeriodically repeats checkStatus on a fixed
 * period, drops repeated values and stops after the first status that is not signed up.
 */
package com.fenretia.wallet.crypto.domain.interactor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoBonusActiveCampaignResponse
import java.math.BigDecimal
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import app.model4.EligibilityStatus
import app.crypto.repository.CryptoBonusRepository
import session.CurrencyRepository

class CheckCryptoBonusStatusInteractor(
    private val cryptoBonusRepository: CryptoBonusRepository,
    private val currencyRepository: CurrencyRepository
) {

    /**
     * Exceptions from the repository or from the checkNotNull calls in the mappers reach the
     * caller. The when is used as an expression, so any added EligibilityStatus value needs its
     * own branch here.
     */
    suspend fun checkStatus(): CryptoBonusStatus {
        val response = cryptoBonusRepository.getActiveCampaign()
        return when (response.status) {
            EligibilityStatus.ELIGIBLE -> mapToStatusSignUpEligible(response)

            EligibilityStatus.SIGNED_UP -> mapToStatusSignedUp(response)

            EligibilityStatus.NOT_ELIGIBLE -> CryptoBonusStatus.NotEligibleStatus
        }
    }

    /**
     * Statuses are data classes or a single object, so distinctUntilChanged compares them by
     * value. A collector only gets a new element when a field such as profitAmount or
     * remainingDays actually changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun scheduleProfitCheckPeriodically(): Flow<CryptoBonusStatus> = flow {
        // The first check waits one period, so emissions arrive at roughly 5 s, 10 s, 15 s and so
        // on, plus request time.
        delay(PROFIT_REFRESH_PERIOD_MILLIS)
        var status = checkStatus()
        // The loop never ends on its own. It stops when transformWhile below completes the flow,
        // when the collector is cancelled, or when checkStatus throws, which ends the flow with
        // that error.
        while (true) {
            emit(status)
            delay(PROFIT_REFRESH_PERIOD_MILLIS)
            status = checkStatus()
        }
    }
        .distinctUntilChanged()
        // Keeps polling only while the user stays signed up; the first other status ends the flow.
        .transformWhile {
            // The status is emitted before the predicate is checked, so the ending status is still
            // delivered. For example, SignedUp, SignedUp, NotEligible yields one SignedUp and then
            // NotEligible before completion.
            emit(it)
            it is CryptoBonusStatus.SignedUpStatus
        }

    // Falls back to a bare currency when the repository does not know the id.
    private suspend fun loadCurrency(currencyId: String): Currency =
        currencyRepository.getCurrencyById(currencyId)
            ?: Currency(id = currencyId, decimalPlaces = DEFAULT_DECIMAL_PLACES)

    /**
     * Requires promoConfig and campaignId to be non-null, otherwise it throws
     * IllegalStateException. Both lookups run as children of coroutineScope, so a failure in one
     * cancels the other and propagates.
     */
    private suspend fun mapToStatusSignUpEligible(response: CryptoBonusActiveCampaignResponse) = coroutineScope {
        val promoConfig = checkNotNull(response.promoConfig)
        val deferredProfitCapCurrency = async { loadCurrency(promoConfig.profitCapCurrencyId) }
        val deferredGrantCurrency = async { loadCurrency(promoConfig.grantCurrencyId) }
        // awaitAll keeps list order, so the first result is the profit cap currency and the second
        // is the grant currency.
        val (profitCapCurrency, grantCurrency) = listOf(deferredProfitCapCurrency, deferredGrantCurrency).awaitAll()
        CryptoBonusStatus.EligibleStatus(
            campaignId = checkNotNull(response.campaignId),
            profitCapAmount = promoConfig.profitCapAmount,
            profitCapCurrency = profitCapCurrency,
            grantAmount = promoConfig.grantAmount,
            grantCurrency = grantCurrency
        )
    }

    /**
     * Requires profitConfig, promoConfig and campaignId to be non-null. The five currency lookups
     * run concurrently under the same failure rules as the eligible mapping.
     */
    private suspend fun mapToStatusSignedUp(response: CryptoBonusActiveCampaignResponse) = coroutineScope {
        val profitConfig = checkNotNull(response.profitConfig)
        val promoConfig = checkNotNull(response.promoConfig)
        val deferredProfitCurrency = async { loadCurrency(profitConfig.profitCurrencyId) }
        val deferredCryptoCurrency = async { loadCurrency(profitConfig.cryptoCurrencyId) }
        val deferredGrantedWalletCurrency = async { loadCurrency(profitConfig.grantedWalletCurrencyId) }
        val deferredWalletCurrency = async { loadCurrency(promoConfig.grantCurrencyId) }
        val deferredProfitCapCurrency = async { loadCurrency(promoConfig.profitCapCurrencyId) }
        // The destructured names must follow the list order exactly; swapping a deferred silently
        // swaps currencies.
        val (profitCurrency, cryptoCurrency, grantedWalletCurrency, walletCurrency, profitCapCurrency) = listOf(
            deferredProfitCurrency,
            deferredCryptoCurrency,
            deferredGrantedWalletCurrency,
            deferredWalletCurrency,
            deferredProfitCapCurrency
        ).awaitAll()
        // grantedCurrency comes from promoConfig.grantCurrencyId, while grantedWalletCurrency
        // comes from profitConfig.grantedWalletCurrencyId.
        CryptoBonusStatus.SignedUpStatus(
            campaignId = checkNotNull(response.campaignId),
            remainingDays = profitConfig.remainingDays,
            profitAmount = profitConfig.profitAmount,
            profitCurrency = profitCurrency,
            cryptoCurrency = cryptoCurrency,
            cryptoRateOnGrant = profitConfig.cryptoRateOnGrant,
            grantedAmount = promoConfig.grantAmount,
            grantedCurrency = walletCurrency,
            grantedWalletCurrency = grantedWalletCurrency,
            profitCapAmount = promoConfig.profitCapAmount,
            profitCapCurrency = profitCapCurrency
        )
    }

    companion object {

        /**
         * Decimal places given to the fallback currency when a lookup returns null.
         */
        @VisibleForTesting
        const val DEFAULT_DECIMAL_PLACES = 2

        /**
         * Used both as the wait before the first poll and as the wait between polls.
         */
        @VisibleForTesting
        const val PROFIT_REFRESH_PERIOD_MILLIS = 5_000L
    }

    sealed class CryptoBonusStatus {

        /**
         * A single instance, so repeated not-eligible results compare equal.
         */
        object NotEligibleStatus : CryptoBonusStatus()

        data class EligibleStatus(
            val campaignId: String,
            val profitCapAmount: BigDecimal,
            val profitCapCurrency: Currency,
            val grantAmount: BigDecimal,
            val grantCurrency: Currency
        ) : CryptoBonusStatus()

        /**
         * This is the only status that keeps the polling flow alive.
         */
        data class SignedUpStatus(
            val campaignId: String,
            val remainingDays: Int,
            val profitAmount: BigDecimal,
            val profitCurrency: Currency,
            val cryptoCurrency: Currency,
            val cryptoRateOnGrant: BigDecimal,
            val grantedAmount: BigDecimal,
            val grantedCurrency: Currency,
            val grantedWalletCurrency: Currency,
            val profitCapAmount: BigDecimal,
            val profitCapCurrency: Currency
        ) : CryptoBonusStatus()
    }
}
