/*
 * Holds one points history entry for display: its texts, a drawable resource id, the transaction
 * amount and currency, its type, and flags for sign and redemption.
 */
package obtavex

import androidx.annotation.DrawableRes
import app.points2.PointsType
import java.math.BigDecimal

data class PointsHistoryItemUiModel (
    val id: String,
    val name: String,
    @DrawableRes
    val image: Int,
    val date: String,
    val processedDate: String,
    val points: String,
    val isPositive: Boolean,
    val transactionId: String,
    val amount: BigDecimal,
    val currencyId: String,
    val isRedemption: Boolean,
    val type: PointsType

)
