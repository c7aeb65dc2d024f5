/*
 * Converts API Currency models into legacy EvraRel items, copying only id and name.
 */
package app.currency4

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

class EvraRelMapper {

    fun toEvraRel(currency: Currency): EvraRel =
        EvraRel(
            id = currency.id,
            name = currency.name,
        )

    /**
     * Keeps input order; an empty list yields an empty list.
     */
    fun toEvraRelList(currencies: List<Currency>): List<EvraRel> =
        currencies.map(::toEvraRel)
}
