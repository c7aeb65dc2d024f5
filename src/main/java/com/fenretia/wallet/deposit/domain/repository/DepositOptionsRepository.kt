/*
 * Wraps a deposit options service and a local options cache. loadDepositOptionGroups builds a
 * request from the currency, amount, app label, locale language, customer flag and deposit
 * session, then fetches decorated payment options. It filters them through the visibility helper
 * and replaces the cache with the flattened groups. The lookup methods read only from that cache,
 * so they reflect whatever the last load or in-place edit left there. Saving, renaming,
 * verification updates and card deletion patch the cache directly, while the last used option and
 * account limits come straight from the service.
 */
package com.fenretia.wallet.deposit.domain.repository

import deposit.api.DepositOptionsApi
import app.torvidex.inject.toAutoTopUpSummary
import com.fenretia.wallet.deposit.data.network.mapper.OptionsDecoratedResponseMapper
import com.fenretia.wallet.deposit.data.network.mapper.PaymentOptionsRequestMapper
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.domain.repository.util.DepositOptionsParamsProvider
import com.fenretia.wallet.deposit.ui.DepositSession
import com.fenretia.wallet.networking.model.DataException
import deposit6.AccountLimits
import deposit6.DepositOption
import deposit6.FundsSourceType as InstrumentType
import deposit6.OptionsGroup as OptionGroupDto
import deposit6.PaymentMethodType as OptionGroupType
import deposit6.OptionType
import deposit6.OptionsDecorated
import deposit6.PaymentOptionsParameters as PaymentOptionsRequest
import app.errors.ErrorCode
import app.deposit4.TorviDexLocalDataSource
import local.DepositOptionsCache
import deposit.mapper2.AccountLimitsMapper
import deposit.mapper2.DepositInstrumentMapper2 as DepositInstrumentMapper
import deposit.mapper2.DepositOptionsMapper
import deposit.mapper2.OptionsDecoratedMapper
import session.LabelSource
import session.SessionStorage
import visibility.DepositOptionVisibilityHelper
import java.util.Locale

class DepositOptionsRepository constructor(
    private val depositOptionsService: DepositOptionsApi,
    private val optionsDecoratedResponseMapper: OptionsDecoratedResponseMapper,
    private val optionsDecoratedMapper: OptionsDecoratedMapper,
    private val instrumentsResponseMapper: DepositInstrumentMapper,
    private val paymentOptionsRequestMapper: PaymentOptionsRequestMapper,
    private val optionsResponseMapper: DepositOptionsMapper,
    private val accountLimitsResponseMapper: AccountLimitsMapper,
    private val depositOptionsCache: DepositOptionsCache,
    private val appPackageProvider: LabelSource,
    private val sessionStorage: SessionStorage,
    private val depositOptionVisibilityHelper: DepositOptionVisibilityHelper,
    private val depositOptionsParamsProvider: DepositOptionsParamsProvider,
    private val depositSession: DepositSession,
    private val torviDexLocalDataSource: TorviDexLocalDataSource
) {

    /**
     * Null when the session has no deposit context, the context has no params, or the key is
     * absent. The value is forwarded as-is to the decorated options call.
     */
    private fun getAcceptPurposes(): List<String>? {
        return depositSession.depositContext?.params?.get("acceptPurposes")
    }

    suspend fun getAllDepositOptions(): List<DepositOption> {
        return depositOptionsCache.getDepositOptions()
    }

    // Callers look up ids and types that the loaded options hold; a missing one is an error.
    suspend fun getDepositInstrument(id: String): DepositInstrument {
        return depositOptionsCache.getInstrumentById(id) ?: throw NoSuchElementException("No deposit instrument $id")
    }

    suspend fun getInstrumentsByOptionType(optionType: OptionType): List<DepositInstrument> {
        return depositOptionsCache.getInstrumentsByOptionType(optionType)
    }

    suspend fun getInstrumentsByType(type: InstrumentType): List<DepositInstrument> {
        return depositOptionsCache.getInstrumentsByType(type)
    }

    suspend fun getDepositOption(type: OptionType): DepositOption {
        // Unlike the list lookups, which can return empty, a missing option type throws here
        // rather than returning null.
        return depositOptionsCache.findOptionByType(type) ?: throw NoSuchElementException("No deposit option $type")
    }

    suspend fun getDepositOptionsByGroup(type: OptionGroupType): List<DepositOption> {
        return depositOptionsCache.getOptionsByGroupType(type)
    }

    suspend fun getPaymentGroup(paymentGroupType: OptionGroupType): OptionGroupDto? {
        return depositOptionsCache.getOptionGroup(paymentGroupType)
    }

    suspend fun getLastUsedDepositOption(limitsCurrency: String): DepositOption? {
        // Only a DataException with reason EMPTY_RESPONSE is turned into null. Every other
        // DataException is rethrown, and other exception types are not caught at all.
        return try {
            optionsResponseMapper.toDepositOption(
                depositOptionsService.getLastSuccessfulDepositMethod(
                    limitsCurrency = limitsCurrency,
                    include = depositOptionsParamsProvider.requestParams
                )
            )
        } catch (ex: DataException) {
            // An empty response means there is no last used option
            if (ex.reason == ErrorCode.EMPTY_RESPONSE) {
                null
            } else throw ex
        }
    }

    /**
     * Writes to the cache only; nothing is sent to the service.
     */
    suspend fun saveLastUsedDepositOption(option: DepositOption) {
        depositOptionsCache.saveDepositOption(option)
    }


    suspend fun saveInstrument(type: OptionType, instrument: DepositInstrument) {
        depositOptionsCache.addInstrument(type, instrument)
    }

    /**
     * The visibility filter runs before caching, so options it removes never reach the cache and
     * later lookups cannot find them. The returned object is the same filtered value that gets
     * cached.
     */
    suspend fun loadDepositOptionGroups(limitsCurrency: String, amount: String): OptionsDecorated {
        val request = buildPaymentOptionsRequest(limitsCurrency, amount)
        val parameters = paymentOptionsRequestMapper.toQueryParams(request)
        return optionsDecoratedResponseMapper.mapOptions(
            response = depositOptionsService.getDecoratedPaymentOptions(
                queryParams = parameters,
                include = depositOptionsParamsProvider.requestParams,
                acceptPurposes = getAcceptPurposes()
            )
        ).let {
            depositOptionVisibilityHelper.filterOptions(it)
        }.also {
            // clearCache runs before the new groups are saved. Entries patched in earlier through
            // saveInstrument, renameInstrument or updateCardVerification therefore do not carry
            // over unless the new response contains them.
            replaceCachedOptions(it)
        }
    }

    suspend fun getAccountLimits(currency: String): AccountLimits {
        return accountLimitsResponseMapper.map(
            response = depositOptionsService.getAccountLimits(currency)
        )
    }

    /**
     * Cache ids are strings, so the numeric card id is converted first; for example, 42L becomes
     * "42". After that, deleteAll is called on the local data source, not a per-card delete.
     */
    suspend fun deleteCard(cardId: Long) {
        removeInstrumentFromCache(cardId.toString())
        torviDexLocalDataSource.deleteAll()
    }


    suspend fun updateCardVerification(instrumentId: String) {
        // Fetches the instrument from the service only to map its verification field. The mapped
        // result is then stored in the cache under the same id.
        depositOptionsService.getDepositInstrument(instrumentId).let { response ->
            instrumentsResponseMapper.mapVerification(response.verification)
        }.also {
            depositOptionsCache.setVerification(instrumentId, it)
        }
    }

    /**
     * Returns whatever the cache holds for the id after the update. This may be null if the id is
     * not cached.
     */
    suspend fun renameInstrument(instrumentId: String, nickname: String): DepositInstrument? {
        depositOptionsCache.updateNickname(instrumentId, nickname)
        return depositOptionsCache.getInstrumentById(instrumentId)
    }

    private suspend fun removeInstrumentFromCache(id: String) {
        depositOptionsCache.deleteInstrument(id)
    }

    /**
     * Direction is always CURRENCY_TYPE. The language comes from the default Locale (for example
     * "en"). The non-gambling flag falls back to false when no customer is stored, and
     * depositContext is null when no auto top-up summary is available.
     */
    private fun buildPaymentOptionsRequest(limitsCurrency: String, amount: String): PaymentOptionsRequest {
        return PaymentOptionsRequest(
            limitsCurrency = limitsCurrency,
            direction = CURRENCY_TYPE,
            plaidAndroidPackageName = appPackageProvider.getLabel(),
            plaidLanguage = Locale.getDefault().language,
            isFromNonGamblingCountry = sessionStorage.customer?.isFromNonGamblingCountry ?: false,
            amount = amount,
            depositContext = depositSession.toAutoTopUpSummary()?.depositContext
        )
    }

    /**
     * Clearing first keeps groups from an earlier load from mixing with the new ones.
     */
    private fun replaceCachedOptions(optionsDecorated: OptionsDecorated) {
        clearCache()
        cacheOptionGroups(optionsDecorated)
    }

    private fun cacheOptionGroups(optionsDecorated: OptionsDecorated) {
        // The cache stores the flattened form produced by the mapper, not the decorated response
        // itself.
        optionsDecoratedMapper
            .flattenOptions(optionsDecorated)
            .also { depositOptionsCache.saveOptionGroups(it) }
    }

    /**
     * This is public so callers can drop cached options outside a load; replaceCachedOptions uses
     * it too.
     */
    fun clearCache() {
        depositOptionsCache.clearCache()
    }

    companion object {
        /**
         * Sent as the direction field of every payment options request.
         */
        internal const val CURRENCY_TYPE = "D"
    }

}
