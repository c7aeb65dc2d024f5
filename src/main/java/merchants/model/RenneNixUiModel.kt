/*
 * Data class equality uses BigDecimal.equals, so ids 1.0 and 1.00 count as different.
 */
package merchants.model

import java.math.BigDecimal

data class RenneNixUiModel(
    val id: BigDecimal,
    val title: String,
    val subtitle: String
)
