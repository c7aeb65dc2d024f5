/*
 * Runs a lite-account welcome screen as the view half of an MVP pair: it shows feature cards and
 * passes each user action to a presenter. onCreate inflates the layout, restores a prepaid-card
 * flag and asks the presenter for its initial state. It then binds each card's click to a
 * presenter call. The presenter calls back into the show methods, which reveal cards or open info
 * dialogs built with ids 100 to 104. Dialog button clicks and activity results go back to the
 * presenter, matched by those ids and request codes. The ppcSkipDepositFlow flag links
 * showSendGetCard, the card click and saved instance state.
 */
package com.solvibex.skrillpayments.v2.ui.litedashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.i.LiteWelcomeBinding
import com.solvibex.skrillpayments.m.d.InAppRouter
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.deeplink.Deeplink
import com.solvibex.skrillpayments.v2.ui.liteaccount.accountDetails.LiteAccountSenderDetailsActivity
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyActivity
import com.fenretia.wallet.gui.components.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.a.InfoDialogFragment
import com.fenretia.wallet.gui.components.a.InfoDialogListener
import com.fenretia.wallet.gui.components.verticalstepper.Step
import com.fenretia.wallet.gui.components.verticalstepper.VerticalStepperView
import com.fenretia.wallet.utils.ViewClickUtils

class LiteWelcomeActivity : BaseMvpActivity<LiteOnboardingPresenterContract, LiteWelcomePresenter>(),
    LiteOnboardingPresenterContract, InfoDialogListener {

    /**
     * Only openSendDeeplink and handleDeeplink read this, so it must be assigned before either
     * runs; reading an unassigned lateinit property throws.
     */
    lateinit var inAppRouter: InAppRouter

    private lateinit var dataBinding: LiteWelcomeBinding

    /**
     * Starts false, is set by showSendGetCard, survives recreation through onSaveInstanceState and
     * is read when the get-card card is clicked.
     */
    private var ppcSkipDepositFlow = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the presenter match the result against the request code it passed to
        // openCountryAndCurrency or openSenderDetails.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override val presenterClass: Class<LiteWelcomePresenter> = LiteWelcomePresenter::class.java

    companion object {
        @JvmStatic
        fun start(from: Context) {
            val intent = Intent(from, LiteWelcomeActivity::class.java)
            from.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen by itself; the presenter chooses,
        // for example between showExitHint and closeAllScreens.
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lite_welcome)
        // On a fresh start savedInstanceState is null and the flag becomes false. The key must
        // stay identical to the one written in onSaveInstanceState.
        ppcSkipDepositFlow = savedInstanceState?.getBoolean("EXTRA_PPC_SKIP_DEPOSIT_FLOW") ?: false

        // The presenter is asked for the initial state before any click listener is attached.
        presenter.loadInitialState()

        ViewClickUtils.setClickListener(dataBinding.cardViewPayOnline) {
            presenter.openPayOnlineFlow()
        }

        ViewClickUtils.setClickListener(dataBinding.cardViewBuyCrypto) {
            presenter.openCryptoFlow()
        }

        ViewClickUtils.setClickListener(dataBinding.cardViewSendMoney) {
            presenter.openSendMoneyFlow()
        }

        ViewClickUtils.setClickListener(dataBinding.cardViewTransferInternationally) {
            presenter.openSmtFlow()
        }

        ViewClickUtils.setClickListener(dataBinding.cardViewSendGetCard) {
            // The lambda reads the property when the click happens, not when the listener is set,
            // so a later showSendGetCard call still takes effect.
            presenter.openPrepaidCardFlow(ppcSkipDepositFlow)
        }
    }

    override fun showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show()
    }

    override fun closeAllScreens() {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity()
    }

    override fun openCountryAndCurrency(requestCode: Int) {
        // The launch is given a request code so its result comes back through onActivityResult.
        // The extra is always true here.
        startActivityForResult(
            Intent(this, LiteAccountCountryAndCurrencyActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("STARTED_FROM_LITE_DASHBOARD_EXTRA", true),
            requestCode
        )
        // Must follow the start call: the new screen slides up while this one stays still.
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun openSenderDetails(requestCode: Int) {
        startActivityForResult(
            Intent(this, LiteAccountSenderDetailsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("STARTED_FROM_LITE_DASHBOARD_EXTRA", true),
            requestCode
        )
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun getAuthType(): AuthType {
        // Always returns PIN, whatever the presenter's state.
        return AuthType.PIN
    }

    override fun openSendDeeplink() {
        // Routes a SEND deeplink tagged with the lite dashboard source, then finishes so this
        // screen is not left in the back stack.
        inAppRouter.a(
            this,
            Deeplink(Deeplink.Action.SEND, Deeplink.Source.Dashboard.Lite)
        )
        finish()
    }

    override fun handleDeeplink(uri: Deeplink.Action) {
        // Unlike openSendDeeplink, the deeplink here is built from the action alone, with no
        // source.
        inAppRouter.a(
            this,
            Deeplink(uri)
        )
        finish()
    }

    override fun showTransferInternationally() {
        dataBinding.cardViewTransferInternationally.visibility = View.VISIBLE
    }

    override fun showSendGetCard(ppcSkipDepositFlow: Boolean) {
        dataBinding.cardViewSendGetCard.visibility = View.VISIBLE
        // Stored so that a later card click and onSaveInstanceState use the value the presenter
        // supplied.
        this.ppcSkipDepositFlow = ppcSkipDepositFlow
    }

    override fun showBuyCryptoCard() {
        dataBinding.cardViewBuyCrypto.visibility = View.VISIBLE
    }

    override fun showPayOnline(
        @LayoutRes customLayoutRes: Int,
        @StringRes primaryBtnTextRes: Int,
        stepsUiModel: List<Step>,
        currentStepIndex: Int
    ) {
        // The builder id is what onDialogButtonClicked later hands to the presenter. The five
        // dialogs use 100 to 104, one each, so the presenter can tell them apart. This is the only
        // dialog whose layout comes from the caller. If that layout has no
        // horizontal_stepper_view, showInfoDialog simply sets no steps.
        val infoDialog = InfoDialogFragment.Builder(100)
            .setTitle(getString(R.string.onboarding_pay_online_title))
            .setBackIcon(R.drawable.ic_back)
            .setHeader(getString(R.string.onboarding_pay_online_title))
            .setDescription(getString(R.string.lite_onboarding_pay_online_description))
            .setImage(R.drawable.ic_lite_welcome_pay_online)
            .setCustomLayout(customLayoutRes)
            .setPrimaryButtonText(getString(primaryBtnTextRes))
            .setImageAlignment(ImageWithDescriptionView.Alignment.CENTER)
            .setListener(this)
            .setBackgroundColor(R.color.surface)
            .build()
        showInfoDialog(infoDialog, stepsUiModel, currentStepIndex)
    }

    override fun showSendMoney(
        @StringRes primaryBtnTextRes: Int,
        stepsUiModel: List<Step>,
        currentStepIndex: Int
    ) {
        // Id 101 identifies the send-money dialog. Its fixed stepper layout supplies the view that
        // showInfoDialog fills with steps.
        val infoDialog = InfoDialogFragment.Builder(101)
            .setTitle(getString(R.string.lite_onboarding_send_money))
            .setBackIcon(R.drawable.ic_back)
            .setHeader(getString(R.string.lite_onboarding_send_money))
            .setDescription(getString(R.string.lite_onboarding_send_money_desc))
            .setImage(R.drawable.ic_lite_welcome_send_money_fiat)
            .setCustomLayout(R.layout.include_stepper_layout)
            .setPrimaryButtonText(getString(primaryBtnTextRes))
            .setImageAlignment(ImageWithDescriptionView.Alignment.CENTER)
            .setListener(this)
            .setBackgroundColor(R.color.surface)
            .build()
        showInfoDialog(infoDialog, stepsUiModel, currentStepIndex)
    }

    override fun showBuySellCrypto(
        @StringRes primaryBtnTextRes: Int,
        stepsUiModel: List<Step>,
        currentStepIndex: Int
    ) {
        // Id 102 identifies the crypto dialog. It uses the same stepper layout and step handling
        // as the send-money dialog.
        val infoDialog = InfoDialogFragment.Builder(102)
            .setTitle(getString(R.string.lite_onboarding_buy_sell_crypto))
            .setBackIcon(R.drawable.ic_back)
            .setHeader(getString(R.string.lite_onboarding_buy_sell_crypto))
            .setDescription(getString(R.string.lite_onboarding_buy_sell_crypto_desc))
            .setImage(R.drawable.ic_lite_welcome_crypto)
            .setCustomLayout(R.layout.include_stepper_layout)
            .setPrimaryButtonText(getString(primaryBtnTextRes))
            .setListener(this)
            .setImageAlignment(ImageWithDescriptionView.Alignment.CENTER)
            .setBackgroundColor(R.color.surface)
            .build()
        showInfoDialog(infoDialog, stepsUiModel, currentStepIndex)
    }

    override fun showTransferMoneyInfo(@StringRes primaryBtnTextRes: Int) {
        // Id 103 has no custom layout and no steps. It is shown with the asynchronous show call
        // and without the tag check that showInfoDialog does.
        val infoDialog = InfoDialogFragment.Builder(103)
            .setTitle(getString(R.string.lite_onboarding_dashboard_transfer_money_title))
            .setBackIcon(R.drawable.ic_back)
            .setHeader(getString(R.string.lite_onboarding_transfer_money))
            .setDescription(getString(R.string.lite_onboarding_transfer_money_desc))
            .setImage(R.drawable.ic_lite_welcome_transfer_internationally)
            .setPrimaryButtonText(getString(primaryBtnTextRes))
            .setListener(this)
            .setImageAlignment(ImageWithDescriptionView.Alignment.CENTER)
            .setBackgroundColor(R.color.surface)
            .build()
        infoDialog.show(supportFragmentManager, "InfoDialogFragment")
    }

    override fun showSpendWithCard(
        @StringRes primaryBtnTextRes: Int,
        stepsUiModel: List<Step>,
        currentStepIndex: Int
    ) {
        // Id 104 identifies the card dialog. The title and header come from different string
        // resources.
        val infoDialog = InfoDialogFragment.Builder(104)
            .setTitle(getString(R.string.lite_onboarding_dashboard_get_card_title))
            .setBackIcon(R.drawable.ic_back)
            .setHeader(getString(R.string.lite_onboarding_spend_with_card))
            .setDescription(getString(R.string.lite_onboarding_spend_with_card_desc))
            .setImage(R.drawable.ic_lite_welcome_physical_card)
            .setCustomLayout(R.layout.include_stepper_layout)
            .setPrimaryButtonText(getString(primaryBtnTextRes))
            .setListener(this)
            .setImageAlignment(ImageWithDescriptionView.Alignment.CENTER)
            .setBackgroundColor(R.color.surface)
            .build()
        showInfoDialog(infoDialog, stepsUiModel, currentStepIndex)
    }

    override fun onDialogButtonClicked(dialogId: Int) {
        presenter.onDialogButtonClicked(dialogId)
    }

    /**
     * Puts the dialog on screen and then fills its stepper with the given steps. The stepper marks
     * the step at stepperCurrentStepIndex as current.
     */
    private fun showInfoDialog(infoDialog: InfoDialogFragment, stepsUiModelList: List<Step>, stepperCurrentStepIndex: Int) {
        with(supportFragmentManager) {
            // If a fragment with this tag already exists, the new dialog is not shown. Its dialog
            // then stays null, and the visible dialog's steps are left as they were.
            if (this.findFragmentByTag("InfoDialogFragment") == null) {
                // showNow adds the fragment synchronously, so its dialog exists by the time the
                // stepper lookup below runs.
                infoDialog.showNow(this, "InfoDialogFragment")
            }
        }

        // The safe calls skip setting steps when the dialog is null or its layout lacks the
        // stepper view.
        infoDialog.dialog?.findViewById<VerticalStepperView>(R.id.horizontal_stepper_view)?.setSteps(
            stepsUiModelList, stepperCurrentStepIndex
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the flag is stored alongside the framework state. onCreate reads
        // it back under the same key.
        outState.putBoolean("EXTRA_PPC_SKIP_DEPOSIT_FLOW", ppcSkipDepositFlow)
    }
}
