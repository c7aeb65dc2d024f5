/*
 * Pairs a badge type with its option groups, defaulting to UNKNOWN and no groups.
 */
package deposit6

data class Category(val type: OptionBadge = OptionBadge.UNKNOWN, val optionsGroups: List<OptionsGroup> = emptyList())
