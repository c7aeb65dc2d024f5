/*
 * Hosts the Plaid bank-linking screen and shows its outcomes in InfoDialogFragment dialogs, while
 * the presenter makes the decisions. A linked account goes to the presenter, which calls back into
 * methods such as navigateToNext or showAccountAddedSuccessDialog. Each dialog is built with its
 * own request code: 0 for added-pending-verification, 3 for not-added, and 2 for added-success.
 * Button clicks are returned to the presenter with that code so it can tell which dialog was used,
 * and it answers through openVerifyBankAccountList, openAccountWebsite, navigateToNextScreen,
 * finishWithResult or close. Every dialog registers this activity as its dismiss listener, so
 * dismissing any dialog ends the activity.
 */
package com.solvibex.skrillpayments.v2.ui.bav.plaid

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.bav.VerifyBankAccountListActivity
import com.fenretia.wallet.components.ImageWithDescriptionView
import com.fenretia.wallet.components.button.ButtonType
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.plaid.ui.addingbankaccount.PlaidAddingBankAccountActivity
import com.fenretia.wallet.utils.IntentUtils

class AddingBankAccountPlaidActivity :
    PlaidAddingBankAccountActivity<AddingBankAccountPlaidContract.View, AddingBankAccountPlaidContract.Presenter>(),
    AddingBankAccountPlaidContract.View,
    InfoDialogListener.PrimaryButtonClicked,
    InfoDialogListener.SecondaryButtonClicked,
    InfoDialogListener.DismissListener {

    override val presenterClass = AddingBankAccountPlaidContract.Presenter::class.java

    /**
     * Read from the launching intent on first use and cached after that. It is false when the
     * extra is missing, and it is only used when forwarding primary-button clicks.
     */
    private val hasActiveAccountsLazy by lazy {
        intent.getBooleanExtra("EXTRA_HAS_ACTIVE_ACCOUNTS", false)
    }

    /**
     * Request code 0 marks this dialog in the click callbacks. The same unlimitedText is placed
     * inside the description and also marked as its bold part, so it is emphasised in place.
     */
    override fun navigateToNext() {
        val unlimitedText = getString(R.string.plaid_unlimited)
        val descriptionRes = getString(
            R.string.plaid_bank_account_added_description,
            unlimitedText
        )

        val infoDialog = InfoDialogFragment.Builder(0)
            .setDescription(descriptionRes)
            .setDescriptionBoldParts(unlimitedText)
            .setTitle(getString(R.string.plaid_bank_account_added_title))
            .setImageId(R.drawable.ic_pending)
            .setBackgroundImageId(R.drawable.ic_warning_onboarding_circle)
            .setPrimaryButtonText(getString(R.string.verify_bank_account))
            .setPrimaryButtonClickListener(this)
            .setSecondaryButtonText(getString(R.string.plaid_go_to_account_limit_button_text))
            .setSecondaryButtonClickListener(this)
            .setTextGravity(ImageWithDescriptionView.Gravity.CENTER)
            .setStatusBarColor(
                ColorUtils.resolveThemeColor(
                    this,
                    R.attr.background_special_warning
                )
            )
            .setDismissListener(this)
            .build()

        infoDialog.show(supportFragmentManager, "InfoDialogFragment")
    }

    /**
     * Resolves the next destination from this activity's own launching intent and then finishes,
     * so Back does not return to this screen.
     */
    override fun navigateToNextScreen() {
        val intent = intent
        val next = getNavigationResolver().resolve(intent)
        getNavigationResolver().navigate(this, next)
        finish()
    }

    override fun openVerifyBankAccountList() {
        VerifyBankAccountListActivity.start(this)
        finish()
    }

    /**
     * Both instrumentId and isActive are ignored here. The presenter is only told that an account
     * was added.
     */
    override fun onBankAccountLinked(
        instrumentId: String,
        isActive: Boolean,
    ) {
        presenter.onBankAccountAdded()
    }

    /**
     * Request code 3 lets the presenter map "try again" and the text-style secondary button to
     * this failure dialog.
     */
    override fun navigateToCancel() {
        val infoDialog = InfoDialogFragment.Builder(3)
            .setDescription(getString(R.string.plaid_bank_account_not_added_message_text))
            .setTitle(getString(R.string.plaid_adding_bank_account_not_found_title))
            .setImageId(R.drawable.ic_mascot_cannot_add_bank)
            .setPrimaryButtonText(getString(R.string.plaid_try_again_cta))
            .setPrimaryButtonClickListener(this)
            .setSecondaryButtonText(getString(R.string.go_to_skrill_com))
            .setSecondaryButtonType(ButtonType.TEXT)
            .setSecondaryButtonClickListener(this)
            .setTextGravity(ImageWithDescriptionView.Gravity.CENTER)
            .setDismissListener(this)
            .setStatusBarColor(ColorUtils.resolveThemeColor(this, R.attr.background_base))
            .setToolbarIcon(R.drawable.ic_close_template)
            .build()

        infoDialog.show(supportFragmentManager, "InfoDialogFragment")
    }

    /**
     * This is reached for whichever of the three dialogs is dismissed, because each one sets this
     * activity as its dismiss listener.
     */
    override fun onDismiss(dialog: DialogInterface, which: Int) {
        finish()
    }

    override fun openAccountWebsite() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/"))
        val errorMessage = getString(R.string.no_apps_error)
        IntentUtils.startActivityOrShowError(intent, this, errorMessage)
    }

    /**
     * Request code 2. The description is empty and there is only a primary button, so only the
     * primary click callback can come from this dialog.
     */
    override fun showAccountAddedSuccessDialog() {
        val infoDialog = InfoDialogFragment.Builder(2)
            .setTitle(getString(R.string.plaid_bank_account_added_title))
            .setDescription("")
            .setImageId(R.drawable.ic_success)
            .setBackgroundImageId(R.drawable.ic_blue_onboarding_circle)
            .setPrimaryButtonText(getString(R.string.plaid_go_to_account_limit_button_text))
            .setPrimaryButtonClickListener(this)
            .setTextGravity(ImageWithDescriptionView.Gravity.CENTER)
            .setStatusBarColor(
                ColorUtils.resolveThemeColor(
                    this,
                    R.attr.background_special_info
                )
            )
            .setDismissListener(this)
            .build()

        infoDialog.show(supportFragmentManager, "InfoDialogFragment")
    }

    private fun hasActiveAccounts() = hasActiveAccountsLazy

    /**
     * The result is set before finish so the calling activity receives this code.
     */
    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun close() {
        finish()
    }

    /**
     * Passes the dialog's request code together with the active-accounts flag, so the same button
     * can lead to different actions for each dialog and each caller.
     */
    override fun onInfoDialogPrimaryClick(requestCode: Int) {
        presenter.onPrimaryClick(requestCode, hasActiveAccounts())
    }

    /**
     * Secondary clicks carry only the request code and not the active-accounts flag.
     */
    override fun onInfoDialogSecondaryClick(requestCode: Int) {
        presenter.onInfoDialogSecondaryClick(requestCode)
    }
}
