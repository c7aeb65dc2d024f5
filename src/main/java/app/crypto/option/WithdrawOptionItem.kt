/*
 * Defines the parcelable items of a withdraw option list: a crypto option row or a maintenance
 * disclaimer text.
 */
package app.crypto.option

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a `when` used as an expression over it must handle both subclasses.
 */
sealed class WithdrawOptionItem : Parcelable {

    @Parcelize
    data class CryptoOption(
        val id: String,
        @DrawableRes val drawableId: Int,
        val name: String,
        val shortName: String,
        val rate: String,
        val dailyChangeLabel: String,
        val dailyChangeState: ValueChangeView.ValueChangeState,
        val quoteCurrencyId: String,
        val isInMaintenance: Boolean?,
    ) : WithdrawOptionItem()

    @Parcelize
    data class MaintenanceDisclaimer(val text: String) : WithdrawOptionItem()
}
