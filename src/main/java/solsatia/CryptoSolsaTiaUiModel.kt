/*
 * Parcelable display model for one entry, keeping the accumulated amount both as a BigDecimal and
 * as a formatted string.
 */
package solsatia

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.fenretia.wallet.commons.api.model.Currency
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class CryptoSolsaTiaUiModel(
    val id: Long,
    @DrawableRes
    val iconResId: Int,
    val infoText: String,
    val buyAmount: String,
    val accumulatedAmount: BigDecimal,
    val formattedAccumulatedAmount: String,
    val nextExecutionTime: String,
    val cryptoCurrency: Currency,
    val isActive: Boolean,
    val frequency: String,
    val day: String,
) : Parcelable
