/*
 * Models the steps of linking a bank through a PlaidOption as a sealed, parcelable hierarchy whose
 * concrete steps are @Parcelize data classes, so any step can go into a Bundle or saved state.
 * Screens branch on the step type: two steps carry the option plus a nullable instrument id, while
 * ConfigurableStep subtypes supply the resource ids and toolbar title for a configurable screen.
 */
package app.bank.plaid

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.plaid.PlaidOption
import kotlinx.parcelize.Parcelize

sealed class BankLinkOption : Parcelable {
    /**
     * Every step exposes its PlaidOption, so code holding any PlaidLinkStep can read it without a
     * type check.
     */
    sealed class PlaidLinkStep : BankLinkOption() {
        abstract val plaidOption: PlaidOption

        @Parcelize
        data class AddingBank(
            override val plaidOption: PlaidOption,
            val instrumentId: String?,
            val sessionId: Long,
            @StringRes val title: Int,
            @StringRes val description: Int,
            @DrawableRes val image: Int,
        ) : PlaidLinkStep()

        @Parcelize
        data class AddBank(
            override val plaidOption: PlaidOption,
            val instrumentId: String?,
        ) : PlaidLinkStep()

        sealed class ConfigurableStep : PlaidLinkStep() {
            abstract val iconImageResId: Int
            abstract val titleResId: Int
            abstract val messageResId: Int
            abstract val primaryBtnTextResId: Int
            abstract val toolbarTitle: String

            @Parcelize
            data class Default(
                override val plaidOption: PlaidOption,
                @DrawableRes override val iconImageResId: Int,
                @DrawableRes val backgroundResId: Int,
                @StringRes override val titleResId: Int,
                @StringRes override val messageResId: Int,
                @StringRes override val primaryBtnTextResId: Int,
                override val toolbarTitle: String
            ) : ConfigurableStep()
        }
    }
}
