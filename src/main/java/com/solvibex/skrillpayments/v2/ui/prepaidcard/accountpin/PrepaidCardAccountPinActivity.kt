/*
 * Asks the user for their PIN before showing the prepaid card PIN, and routes the outcome to the
 * matching screen. start() puts a PrepaidCardExtra into the intent, and onCreate reads it back,
 * failing if it is missing. The secure keyboard sends each entered PIN with that extra to
 * presenter.validatePin. The view methods of PrepaidCardAccountPinView then show an error dialog,
 * open the PIN reminder screen, open the card-blocked screen or close. onResume resets the
 * keyboard each time the screen comes back into view.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.accountpin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.PrepaidCardAccountPinBinding
import com.solvibex.skrillpayments.util.KeyboardUtils
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardAction.PrepaidCardActionBuilder
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardActionActivity
import app.prepaidcard.PrepaidCardConfigurationUiModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardExtra
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.show.PrepaidCardShowPinActivity
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration
import com.fenretia.wallet.gui.components.dialogs.factory.DialogFactory
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter

class PrepaidCardAccountPinActivity : BaseMvpActivity<PrepaidCardAccountPinView, PrepaidCardAccountPinContract>(),
        PrepaidCardAccountPinView {

    override val presenterClass: Class<PrepaidCardAccountPinContract> = PrepaidCardAccountPinContract::class.java

    private lateinit var dataBinding: PrepaidCardAccountPinBinding
    /**
     * Set once in onCreate and then read on every PIN entry, so it must never be accessed before
     * onCreate runs.
     */
    private lateinit var ppcExtra: PrepaidCardExtra

    companion object {

        private const val PPC_EXTRA = "PPC_EXTRA"

        @JvmStatic
        fun start(from: Activity, configuration: PrepaidCardExtra) {

            with(Intent(from, PrepaidCardAccountPinActivity::class.java)) {
                putExtra(PPC_EXTRA, configuration)
                from.startActivity(this)
            }
        }
    }

    override fun getAuthType() = AuthType.PIN

    /*
       A C T I V I T Y  L I F E C Y C L E
      _______________________________________________________________________________________________
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_account_pin)

        setupToolbar(R.id.toolbar, true)
        setTitle(R.string.ppc_skrill_card_show_pin)

        // This has to run before the keyboard listener below can fire, since that listener passes
        // ppcExtra to the presenter.
        ppcExtra = intent.getParcelableExtra(PPC_EXTRA) ?:
          throw  IllegalStateException("You should start this activity by using its static method start()!")


        with(dataBinding.secureKeyboard) {
            // The keyboard draws its progress in pinEntriesView, which is linked here before any
            // entry.
            setPinEntriesView(dataBinding.pinEntriesView)
            setSecureKeyboardClientPresenter(object : SecureKeyboardClientPresenter {
                // The entered digits arrive as an IntArray and go to the presenter together with
                // the card extra, which does the checking.
                override fun onPinEntered(pin: IntArray) {

                    presenter.validatePin(pin, ppcExtra)
                }

                override fun onPinError() {
                    // empty on onPinError
                }

                override fun onPinValid() {
                    // empty on onPinValid
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is cleared and slid up on every resume, including the return from the PIN
        // reminder or another screen, so old digits are not kept.
        resetKeyboard()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware key goes to the secure keyboard first, and super still runs, so default
        // handling such as back is kept.
        KeyboardUtils.handleKeyDown(keyCode, event, dataBinding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun resetKeyboard() {
        dataBinding.secureKeyboard.apply {
            reset()
            slideUp()
        }
    }


    override fun showIncorrectPin() {
        // The dialog is tagged "ok_dialog" in the support fragment manager, and the keyboard is
        // left as it is.
        DialogFactory
                .newInfoDialog(
                        this,
                        R.string.invalid_pin_title,
                        R.string.pin_incorrect_retry
                )
                .show(supportFragmentManager, "ok_dialog")
    }

    override fun showPinReminder(
            currentPin: String,
            pinSecondsToBeDisplayed: Int,
            prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel
    ) {
        val title = getString(R.string.ppc_skrill_card_show_pin)
        val pinReminder =
                getString(R.string.ppc_pin_reminder_your_card_pin_is)
        // The body joins two messages with a newline between them, the ATM change note first.
        val bodyText =
                "${getString(R.string.ppc_change_pin_at_any_atm)}\n" +
                        getString(R.string.ppc_skrill_card_pin_reminder_error_message)
        val pinWillDisappear =
                getString(R.string.ppc_pin_will_disappear)

        val confirmButton = getString(R.string.ppc_got_it)

        // The arguments are given by position, so their order must match the constructor of
        // PrepaidCardShowPinConfiguration; pinSecondsToBeDisplayed tells that screen how long to
        // show the PIN.
        val showPinConfiguration = PrepaidCardShowPinConfiguration(
                title,
                pinReminder,
                currentPin,
                bodyText,
                confirmButton,
                pinWillDisappear,
                pinSecondsToBeDisplayed,
                prepaidCardConfigurationUiModel
        )

        PrepaidCardShowPinActivity.start(this, showPinConfiguration)
    }

    override fun showCardBlocked() {
        // Sets up the shared action screen as a card-blocked notice, with a contact-us button and
        // a go-to-dashboard button.
        PrepaidCardActionBuilder().apply {
            setActionType(1)
            setImage(R.drawable.ic_skrill_card_blocked)
            setTitle(R.string.ppc_skrill_card_blocked_title)
            setDescription(R.string.ppc_skrill_card_is_already_blocked_description)
            setPrimaryButtonText(R.string.ppc_contact_us)
            setSecondaryButtonText(R.string.ppc_skrill_cacrd_go_to_dashboard)
        }.build().also {
            // With FLAG_ACTIVITY_CLEAR_TOP, if the action screen already sits in the task, the
            // activities above it are cleared instead of stacking a new copy.
            PrepaidCardActionActivity.start(this, it, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    }

    override fun close() {
        // Only this screen finishes, with no result set, since start() does not ask for one.
        finish()
    }

}
