/*
 * Builds a Prerequisite from a possibly null response without failing on missing data.
 */
package app.loyalty2

import app.points.Prerequisite
import com.fenretia.wallet.loyalty.data.network.model.reward.PrerequisiteResponse
import java.math.BigDecimal

class PrerequisiteMapper {

    fun toPrerequisite(response: PrerequisiteResponse?): Prerequisite {
        // A null response or null field gives amount zero and an empty currency id.
        val amount = response?.amount ?: BigDecimal.ZERO
        val currencyId = response?.currency ?: ""

        return Prerequisite(
            amount = amount,
            currencyId = currencyId
        )
    }
}
