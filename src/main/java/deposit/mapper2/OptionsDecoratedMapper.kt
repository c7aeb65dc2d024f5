/*
 * Flattens decorated options into one list of option groups, keeping category order.
 */
package deposit.mapper2

import deposit6.OptionsDecorated
import deposit6.OptionsGroup

class OptionsDecoratedMapper {

    fun flattenOptions(optionsDecorated: OptionsDecorated): List<OptionsGroup> =
        optionsDecorated.categories.flatMap { categories -> categories.optionsGroups }
}
