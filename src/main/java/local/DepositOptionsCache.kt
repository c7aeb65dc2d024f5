package local

import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.DepositOption
import deposit6.DepositVerification
import deposit6.FundsSourceType
import deposit6.OptionType
import deposit6.OptionsGroup
import deposit6.PaymentMethodType

/**
 * In-memory store of the deposit option groups DepositOptionsRepository last loaded. Options
 * saved one by one (the last used option) are kept next to the groups when no group holds an
 * option of that type. Instruments are matched by id and options by type.
 */
class DepositOptionsCache {

    private val lock = Any()
    private var optionGroups: List<OptionsGroup> = emptyList()
    private var extraOptions: List<DepositOption> = emptyList()

    fun saveOptionGroups(groups: List<OptionsGroup>) = synchronized(lock) {
        optionGroups = groups
        extraOptions = extraOptions.filter { extra -> groups.none { group -> group.options.any { it.type == extra.type } } }
    }

    fun clearCache() = synchronized(lock) {
        optionGroups = emptyList()
        extraOptions = emptyList()
    }

    fun getDepositOptions(): List<DepositOption> = synchronized(lock) {
        optionGroups.flatMap { it.options } + extraOptions
    }

    fun findOptionByType(type: OptionType): DepositOption? =
        getDepositOptions().firstOrNull { it.type == type }

    fun getOptionsByGroupType(type: PaymentMethodType): List<DepositOption> = synchronized(lock) {
        optionGroups.filter { it.type == type }.flatMap { it.options }
    }

    fun getOptionGroup(type: PaymentMethodType): OptionsGroup? = synchronized(lock) {
        optionGroups.firstOrNull { it.type == type }
    }

    fun getInstrumentById(id: String): DepositInstrument? =
        getDepositOptions().asSequence().flatMap { it.instruments.asSequence() }.firstOrNull { it.id == id }

    fun getInstrumentsByOptionType(optionType: OptionType): List<DepositInstrument> =
        getDepositOptions().filter { it.type == optionType }.flatMap { it.instruments }

    fun getInstrumentsByType(type: FundsSourceType): List<DepositInstrument> =
        getDepositOptions().filter { it.instrumentType == type }.flatMap { it.instruments }.distinctBy { it.id }

    /**
     * Replaces the cached option of the same type; an option no group holds is kept on its own.
     */
    fun saveDepositOption(option: DepositOption) = synchronized(lock) {
        if (optionGroups.any { group -> group.options.any { it.type == option.type } }) {
            optionGroups = optionGroups.map { group ->
                group.copy(options = group.options.map { if (it.type == option.type) option else it })
            }
        } else {
            extraOptions = extraOptions.filter { it.type != option.type } + option
        }
    }

    fun addInstrument(type: OptionType, instrument: DepositInstrument) = synchronized(lock) {
        updateOptions { option ->
            if (option.type == type) option.copy(instruments = option.instruments.filter { it.id != instrument.id } + instrument)
            else option
        }
    }

    fun deleteInstrument(id: String) = synchronized(lock) {
        updateOptions { option ->
            if (option.instruments.any { it.id == id }) option.copy(instruments = option.instruments.filter { it.id != id })
            else option
        }
    }

    // DepositInstrument keeps verification and nickname as mutable fields, so they change in place.
    fun setVerification(instrumentId: String, verification: DepositVerification) {
        getDepositOptions().flatMap { it.instruments }.filter { it.id == instrumentId }.forEach { it.verification = verification }
    }

    fun updateNickname(instrumentId: String, nickname: String) {
        getDepositOptions().flatMap { it.instruments }.filter { it.id == instrumentId }.forEach { it.nickname = nickname }
    }

    private fun updateOptions(transform: (DepositOption) -> DepositOption) {
        optionGroups = optionGroups.map { group -> group.copy(options = group.options.map(transform)) }
        extraOptions = extraOptions.map(transform)
    }
}
