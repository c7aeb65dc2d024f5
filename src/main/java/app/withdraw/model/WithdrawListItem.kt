/*
 * Sealed hierarchy of rows for a withdraw options list, each carrying an order number. Option rows
 * wrap a WithdrawOptionUiModel and get order 0 to 6 by subtype, so a sort by order groups them by
 * kind.
 */
package app.withdraw.model

sealed class WithdrawListItem(open val order: Int) {
    /**
     * Order values repeat across the hierarchy: SectionHeader shares 0 with Standard, and the
     * footer shares 2 with AddCard, so sorting on order alone leaves ties.
     */
    sealed class OptionItem(override val order: Int) : WithdrawListItem(order) {
        abstract val uiModel: WithdrawOptionUiModel

        data class Standard(override val uiModel: WithdrawOptionUiModel) : OptionItem(0)
        data class PrepaidCard(override val uiModel: WithdrawOptionUiModel) : OptionItem(1)
        data class AddCard(override val uiModel: WithdrawOptionUiModel) : OptionItem(2)
        data class AddPixKey(override val uiModel: WithdrawOptionUiModel) : OptionItem(3)
        data class AddBankAccount(override val uiModel: WithdrawOptionUiModel) : OptionItem(4)
        data class AddMobileWallet(override val uiModel: WithdrawOptionUiModel) : OptionItem(5)
        data class AddInteracTransferEmail(override val uiModel: WithdrawOptionUiModel) : OptionItem(6)
    }
    
    data class AdditionalOptionsFooter(
        val text: String,
        val clickablePart: String
    ) : WithdrawListItem(2)

    data class SectionHeader(val title: String) : WithdrawListItem(0)
}
