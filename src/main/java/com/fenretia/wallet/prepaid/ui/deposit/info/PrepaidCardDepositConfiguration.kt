/*
 * Holds the settings that shape one deposit info screen, as a Parcelable so it can travel in an
 * intent extra. The builder starts from defaults, so callers set only the values they need before
 * calling build.
 */
package com.fenretia.wallet.prepaid.ui.deposit.info

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * screenType drives both the back behaviour and the error dialog button text in the presenter,
 * while the other fields only affect display.
 */
@Parcelize
public data class PrepaidCardDepositConfiguration(
    public val titleResId: Int,
    public val titleExtras: String,
    public val imageResId: Int,
    public val buttonResId: Int,
    public val screenType: DepositScreenType,
    public val statusBarColor: Int,
    public val cardId: String?,
) : Parcelable {

    /**
     * Each setter returns the same builder so calls can be chained. build may be called with no
     * setters at all, giving zero resource ids and a null cardId.
     */
    public class DepositInfoBuilder {

        private var titleResId: Int = 0
        private var titleExtras: String = ""
        private var imageResId: Int = 0
        private var buttonResId: Int = 0
        /**
         * Unless a caller overrides it, a built configuration behaves as ScheduledDeposit, so back
         * goes through closeWithResult.
         */
        private var screenType: DepositScreenType = DepositScreenType.ScheduledDeposit
        private var statusBarColor: Int = 0
        private var cardId: String? = null

        public fun build(): PrepaidCardDepositConfiguration = PrepaidCardDepositConfiguration(
            titleResId,
            titleExtras,
            imageResId,
            buttonResId,
            screenType,
            statusBarColor,
            cardId,
        )

        public fun setButtonResId(@StringRes buttonResId: Int): DepositInfoBuilder =
            apply { this.buttonResId = buttonResId }

        public fun setCardId(cardId: String?): DepositInfoBuilder = apply { this.cardId = cardId }

        public fun setImageResId(@DrawableRes imageResId: Int): DepositInfoBuilder =
            apply { this.imageResId = imageResId }

        public fun setScreenType(screenType: DepositScreenType): DepositInfoBuilder =
            apply { this.screenType = screenType }

        /**
         * Annotated as a theme attribute id rather than a resolved colour value.
         */
        public fun setStatusBarColor(@AttrRes statusBarColor: Int): DepositInfoBuilder =
            apply { this.statusBarColor = statusBarColor }

        /**
         * Used as the format argument when the title resource is resolved in showActionDetails.
         */
        public fun setTitleExtras(titleExtras: String): DepositInfoBuilder =
            apply { this.titleExtras = titleExtras }

        public fun setTitleResId(@StringRes titleResId: Int): DepositInfoBuilder =
            apply { this.titleResId = titleResId }
    }
}
