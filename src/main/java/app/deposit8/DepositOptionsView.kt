/*
 * Declares the view contract for the deposit options screen and also inherits DepositPresenter
 * typed with DepositOptionsGroupView. It takes navigation, banner, Plaid-result and
 * instrument-option calls, and most of them carry the amount and currency id as strings.
 */
package app.deposit8

import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupView
import app.plaid.TorteBexStatus
import deposit.banner.DepositBannerType
import deposit.verification.DepositPresenter
import deposit6.FundsSourceType
import deposit6.PaymentMethodType

interface DepositOptionsView : DepositPresenter<DepositOptionsGroupView> {
    fun navigateToOptions(amount: String, currencyId: String, shouldShowUnavailableMethodDialog: Boolean, fastForwardMode : Boolean)

    fun showInfoBanner(bannerType: DepositBannerType)

    fun showPlaidResult(plaidResult: TorteBexStatus, currencyId: String)

    fun showBanner(bannerType: DepositBannerType, amount: String, currencyId: String)

    /**
     * Pairs a payment method group with a funds source type for the same amount and currency.
     */
    fun showInstrumentOptions(
        optionsGroupType: PaymentMethodType,
        instrumentType: FundsSourceType,
        amount: String,
        currencyId: String
    )
}
