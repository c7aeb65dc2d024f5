package deposit6

/**
 * The deposit option enums (card, bank, alternative, unknown) share this type, so an option of any
 * of them can be passed and parcelled as an [OptionType].
 */
interface DepositOptionType : OptionType
