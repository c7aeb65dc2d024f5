package visibility

import deposit6.OptionsDecorated
import deposit6.UnknownDepositOption

/**
 * Drops what the app cannot show from freshly loaded options: options of a type the app does not
 * know, then option groups and categories left without options.
 */
class DepositOptionVisibilityHelper {

    fun filterOptions(optionsDecorated: OptionsDecorated): OptionsDecorated =
        optionsDecorated.copy(
            categories = optionsDecorated.categories.map { category ->
                category.copy(
                    optionsGroups = category.optionsGroups
                        .map { group -> group.copy(options = group.options.filter { it.type != UnknownDepositOption.UNKNOWN }) }
                        .filter { it.options.isNotEmpty() }
                )
            }.filter { it.optionsGroups.isNotEmpty() }
        )
}
