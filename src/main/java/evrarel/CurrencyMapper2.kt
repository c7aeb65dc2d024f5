/*
 * Converts Currency models to EvraRel by copying id and name, singly or across a list in the same
 * order.
 */
package evrarel

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

public class CurrencyMapper2 {

    public fun toEvraRel(currency: Currency): EvraRel {
        return EvraRel(currency.id, currency.name)
    }

    public fun toEvraRelList(currencies: List<Currency>): List<EvraRel> {
        return currencies.map { toEvraRel(it) }
    }
}
