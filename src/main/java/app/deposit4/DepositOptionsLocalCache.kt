/*
 * Keeps deposit options, their groups and payment instruments in three in-memory lists behind the
 * repository interface. saveOptionGroups and saveDepositOption fill these lists, flattening groups
 * into options and options into instruments. addInstrument then writes a copied option, with the
 * new instrument appended, back into both the option list and the group that holds it. Nickname
 * and verification updates change instrument objects in place. The lookups that use first throw
 * when nothing matches, so the cache must be filled before they are called.
 */
package app.deposit4

import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.DepositOption
import deposit6.OptionType as DepositOptionType
import deposit6.DepositVerification
import deposit6.FundsSourceType
import deposit6.OptionsGroup
import deposit6.PaymentMethodType

class DepositOptionsLocalCache : DepositRepository {

    private val options = mutableListOf<DepositOption>()
    private val instruments = mutableListOf<DepositInstrument>()
    private val groups = mutableListOf<OptionsGroup>()
    override suspend fun addInstrument(optionType: DepositOptionType, instrument: DepositInstrument) {
        // An instrument whose id is already cached is ignored, so a repeated call leaves every
        // list unchanged.
        if (instruments.any { it.id == instrument.id }) return
        instruments.add(instrument)

        // If no option has this type, the instrument is stored only in the flat instrument list.
        val depositOptionIndex = options.indexOfFirst { it.type == optionType }
        if (depositOptionIndex >= 0) {
            val depositOption = this.findOptionByType(optionType)
            val newInstruments = depositOption.instruments.toMutableList().apply {
                add(instrument)
            }
            options[depositOptionIndex] = depositOption.copy(instruments = newInstruments.toList())
        }

        // Keep the group that holds this option in sync with the updated option
        val optionsGroupIndex = groups.indexOfFirst { it.options.any { it.type == optionType } }
        if (optionsGroupIndex < 0) return

        val modelToAdd = groups[optionsGroupIndex]
        val newOptions = modelToAdd.options.toMutableList().apply {
            // Reads the option list after the replacement above, so the group gets the version
            // that includes the new instrument.
            val updatedDepositOption = findOptionByType(optionType)
            val index = indexOfFirst { it.type == optionType }
            if (index >= 0) {
                this[index] = updatedDepositOption
            }
        }
        groups[optionsGroupIndex] = modelToAdd.copy(options = newOptions.toList())

    }

    override suspend fun findOptionByType(type: DepositOptionType): DepositOption {
        // Throws NoSuchElementException when no option has this type.
        return options.first { it.type == type }
    }

    override fun clearCache() {
        groups.clear()
        options.clear()
        instruments.clear()
    }

    override fun saveOptionGroups(depositOptionsGroup: List<OptionsGroup>) {
        // Appends without checking for duplicates, so saving the same groups twice doubles every
        // entry unless clearCache runs first.
        groups.addAll(depositOptionsGroup)
        options.addAll(depositOptionsGroup.flatMap { group -> group.options })
        instruments.addAll(depositOptionsGroup.flatMap { group -> group.options }.flatMap { depositOption -> depositOption.instruments })

    }

    override fun updateNickname(instrumentId: String, nickname: String?) {
        val instrument = instruments.firstOrNull { it.id == instrumentId }
        // An unknown id does nothing.
        instrument?.nickname = nickname
    }

    override fun setVerification(instrumentId: String, verification: DepositVerification) {
        val instrument = instruments.firstOrNull { it.id == instrumentId }
        instrument?.verification = verification
    }

    override suspend fun saveDepositOption(depositOption: DepositOption) {
        // Duplicates are detected by option id, not by type.
        if (options.any { it.id == depositOption.id }) return
        options.add(depositOption)
        instruments.addAll(depositOption.instruments)
    }

    override suspend fun getDepositOptions(): List<DepositOption> {
        // Returns the live backing list, so later saves show through it.
        return options
    }
    override suspend fun deleteInstrument(instrumentId: String) {
        // Removes the instrument only from the flat list, so options and groups still hold it.
        instruments.removeIf { it.id == instrumentId }
    }

    override suspend fun getOptionGroup(paymentGroupType: PaymentMethodType): OptionsGroup {
        return groups.first { it.type == paymentGroupType }
    }

    override suspend fun getOptionsByGroupType(type: PaymentMethodType): List<DepositOption> {
        // Throws when no group has this type.
        return groups.first { it.type == type }.options
    }

    override suspend fun getInstrumentsByType(type: FundsSourceType): List<DepositInstrument> {
        return instruments.filter { it.type == type }
    }

    override suspend fun getInstrumentById(id: String): DepositInstrument {
        return instruments.first { it.id == id }
    }

    override suspend fun getInstrumentsByOptionType(optionType: DepositOptionType): List<DepositInstrument> {
        // Reads the option's own instrument list, which addInstrument updates and deleteInstrument
        // does not.
        return options.first { it.type == optionType }.instruments
    }
}
