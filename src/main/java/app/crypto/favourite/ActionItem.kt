/*
 * Describes actions that can be offered in a list. Each one supplies a title, an icon and a
 * description resource. Alert and Send also carry an optional currency, and Send adds a balance
 * flag. Items are Parcelable, so they can travel in a Bundle or Intent.
 */
package app.crypto.favourite

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.fxrate.StringIds
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R
import kotlinx.parcelize.Parcelize

/**
 * The class is sealed, so a `when` over ActionItem is exhaustive only across these four subclasses
 * and must be extended whenever one is added.
 */
sealed class ActionItem : Parcelable {
    @get:StringRes
    abstract val titleRes: Int

    @get:DrawableRes
    abstract val iconRes: Int

    @get:StringRes
    abstract val descriptionRes: Int

    @Parcelize
    data class Alert(
        val selectedCurrency: Currency?
    ) : ActionItem() {
        /**
         * Resource ids are getters, not constructor properties, so Parcelize never writes them to
         * the parcel.
         */
        override val titleRes: Int get() = StringIds.stringResLowerZ3
        override val iconRes: Int get() = R.drawable.ic_il_crypto_price_alert
        override val descriptionRes: Int get() = StringIds.stringResA3
    }

    @Parcelize
    data class Send(
        val selectedCurrency: Currency?,
        val hasBalance: Boolean
    ) : ActionItem() {
        override val titleRes: Int get() = StringIds.stringResD4
        override val iconRes: Int get() = R.drawable.ic_il_crypto_p2p
        override val descriptionRes: Int get() = StringIds.stringResE4
    }

    /**
     * Stateless objects, so Parcelize restores each as its singleton instance.
     */
    @Parcelize
    object StatsAction : ActionItem() {
        override val titleRes: Int get() = StringIds.stringResP2
        override val iconRes: Int get() = R.drawable.ic_il_monitoring_stats
        override val descriptionRes: Int get() = StringIds.stringResT2
    }

    @Parcelize
    object VaultAction : ActionItem() {
        override val titleRes: Int get() = StringIds.stringResL3
        override val iconRes: Int get() = R.drawable.ic_il_vault
        override val descriptionRes: Int get() = StringIds.stringResM3
    }
}
