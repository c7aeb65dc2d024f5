package moneytransfer.navigation

import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCalculatorActivity
import com.fenretia.wallet.moneytransfer.ui.maintenance.MoneyTransferGeneralMaintenanceActivity
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivity

/**
 * Holds the companion objects of the Money Transfer activities in one place.
 */
internal data class MoneyTransferNavigatorCompanionsHolder(
    val moneyTransferPaymentActivityCompanion: MoneyTransferPaymentActivity.Companion,
    val moneyTransferActivityCompanion: MoneyTransferActivity.Companion,
    val moneyTransferMaintenanceActivityCompanion: MoneyTransferGeneralMaintenanceActivity.Companion,
    val moneyTransferCalculatorActivityCompanion: MoneyTransferCalculatorActivity.Companion
)
