/*
 * Declares the storage contract for deposit data: option groups, their options by payment method
 * type, and instruments filed under option or funds-source types. Only signatures appear here, so
 * behavior depends on the implementation.
 */
package app.deposit4

import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.DepositOption
import deposit6.DepositVerification
import deposit6.FundsSourceType
import deposit6.OptionType
import deposit6.OptionsGroup
import deposit6.PaymentMethodType

interface DepositRepository {
    /**
     * Group saving, cache clearing, nickname updates and verification updates are plain calls,
     * while every other member suspends and must run in a coroutine.
     */
    fun saveOptionGroups(depositOptionsGroup: List<OptionsGroup>)
    fun clearCache()
    suspend fun saveDepositOption(depositOption: DepositOption)
    suspend fun getDepositOptions(): List<DepositOption>?
    suspend fun getOptionGroup(paymentGroupType: PaymentMethodType): OptionsGroup?
    suspend fun getOptionsByGroupType(type: PaymentMethodType): List<DepositOption>?
    suspend fun getInstrumentById(id: String): DepositInstrument?
    suspend fun getInstrumentsByOptionType(optionType: OptionType): List<DepositInstrument>?
    suspend fun getInstrumentsByType(type: FundsSourceType): List<DepositInstrument>?
    suspend fun addInstrument(optionType: OptionType, instrument: DepositInstrument)
    suspend fun findOptionByType(type: OptionType): DepositOption?
    suspend fun deleteInstrument(instrumentId: String)
    fun updateNickname(instrumentId: String, nickname: String?)
    fun setVerification(instrumentId: String, verification: DepositVerification)
}
