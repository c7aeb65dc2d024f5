/*
 * Prunes a decorated deposit option tree of categories, groups and options down to what may be
 * shown. Every option in every category is first tested with isOptionEnabled: card and bank types
 * always pass, and some alternative methods depend on remote config flags. Groups are then rebuilt
 * with only their enabled options and dropped when empty. Each category keeps those rebuilt groups
 * whose type it already held, and categories or groups of UNKNOWN type are removed outright.
 */
package app.consent2

import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import deposit6.AlternativeDepositOption
import deposit6.BankDepositOption
import deposit6.CardDepositOption
import deposit6.Category
import deposit6.OptionBadge
import deposit6.OptionType
import deposit6.OptionsDecorated
import deposit6.OptionsGroup
import deposit6.PaymentMethodType
import deposit6.UnknownDepositOption

class DepositOptionFilter(
    private val depositRemoteConfig: DepositRemoteConfig,
) {
    fun filterOptions(optionsDecorated: OptionsDecorated): OptionsDecorated {
        // Flat list of enabled options across all categories, turned into a set below to intersect
        // each group's options by equality.
        val enabledOptions = optionsDecorated.categories
            .flatMap { category -> category.optionsGroups }
            .flatMap { optionsGroup -> optionsGroup.options }
            .filter { deposit -> isOptionEnabled(deposit.type) }

        // intersect keeps the group's own order and drops duplicates; for example, options [A, B]
        // with only A enabled become [A], and a group with no enabled option is removed.
        val filteredGroups = optionsDecorated.categories
            .flatMap { category -> category.optionsGroups }
            .filter { it.type != PaymentMethodType.UNKNOWN }
            .map { group ->
                group.copy(options = group.options.intersect(enabledOptions.toSet()).toList())
            }.filter { group -> group.options.isNotEmpty() }
            .toList()

        return OptionsDecorated(
            optionsDecorated.categories
                .filter { it.type != OptionBadge.UNKNOWN }
                .map { category ->
                    Category(
                        type = category.type,
                        optionsGroups = filterGroupsByOptions(category.optionsGroups, filteredGroups),
                    )
                },
        )
    }

    private fun filterGroupsByOptions(
        optionsGroups: List<OptionsGroup>,
        filteredGroups: List<OptionsGroup>,
    ): List<OptionsGroup> {
        val filteredCategoryOptions = mutableSetOf<OptionsGroup>()

        // Matching is by group type alone, and the result follows the order of filteredGroups
        // rather than the category's own order; groups that are equal collapse into one entry in
        // the set.
        filteredGroups.forEach { optionGroupWithoutoptions ->
            optionsGroups.firstOrNull { categoryOption ->
                categoryOption.type == optionGroupWithoutoptions.type
            }?.let {
                filteredCategoryOptions.add(optionGroupWithoutoptions)
            }
        }

        return filteredCategoryOptions.toList()
    }

    /**
     * UnknownDepositOption and any other OptionType subtype are never enabled.
     */
    fun isOptionEnabled(depositOptionType: OptionType): Boolean {
        return when (depositOptionType) {
            is CardDepositOption -> true
            is BankDepositOption -> true
            is AlternativeDepositOption -> isDepositOptionEnabled(depositOptionType)
            is UnknownDepositOption -> false
            else -> false
        }
    }

    /**
     * Only the five listed alternatives are gated by remote config; every other alternative is
     * enabled.
     */
    private fun isDepositOptionEnabled(depositOptionType: AlternativeDepositOption): Boolean {
        return when (depositOptionType) {
            AlternativeDepositOption.BANK_TRANSFER -> depositRemoteConfig.isPayconiqEnabled()
            AlternativeDepositOption.INTERAC_ETRANSFER -> depositRemoteConfig.isInteracEnabled()
            AlternativeDepositOption.SAFETYPAY_ITAU_DEBIN -> depositRemoteConfig.isItauDebinEnabled()
            AlternativeDepositOption.SAFETYPAY_PAGO_FACIL -> depositRemoteConfig.isPagoFacilEnabled()
            AlternativeDepositOption.MYBANK -> depositRemoteConfig.isMyBankEnabled()
            else -> true
        }
    }
}
