/*
 * Runs the deposit purpose screen, where the user marks a deposit as gambling or not and confirms
 * the choice. A radio change goes to the presenter, which calls back setGamblingPurpose and
 * enableContinueButton. Continue sends the stored flag to the presenter, which calls
 * finishWithResult to return RESULT_OK with the flag in the result intent. The close button also
 * goes to the presenter, which only shows a tooltip, so the result stays RESULT_CANCELED.
 * PurposePickerContract starts the screen and gives its result to PurposePickerResultParser.
 */
package com.fenretia.wallet.deposit.ui.purposepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.components.radiobutton.RadioGroupView

import pickercontract.DepositPurposePickerPresenterContract
import pickercontract.DepositPurposePickerView

import depositresources.DepositStrings
import depositresources.LayoutIds
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import tooltip.TooltipDialog

import depositbinding.BankTransferDetailsMapper

import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import resultcontract.BaseActivityResultContract

import purposeresult.PurposePickerResult
import purposeresult.PurposePickerResultParser

/**
 * Implements [DepositPurposePickerView].
 */
internal class DepositPurposePickerActivity : BaseMvpActivity<DepositPurposePickerView, DepositPurposePickerPresenterContract>(), DepositPurposePickerView {

    /**
     * Set in onCreate before any listener is attached, and every view callback reads it, so none
     * of them may run before onCreate.
     */
    private lateinit var binding: BankTransferDetailsMapper

    /** Stores value of last user choice. */
    private var gamblingPurpose: Boolean = false

    override val presenterClass = DepositPurposePickerPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and keeps its binding, so this must come before every other binding
        // access below.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_deposit_purpose_picker)

        enableBackNavigation(MoneyTransferData.toolbar, true)

        title = getString(DepositStrings.deposit_purpose_picker_title)

        // Gives the presenter to the layout's binding variable, so the layout can reach it as well
        // as the listeners set up below.
        binding.presenter = getPresenter()

        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.continueButton.setOnClickListener { onConfirmClicked(it) }

        // Reports true only when the gambling button is the checked one, and any other id counts
        // as non-gambling. The flag is not stored here; the presenter passes it back through
        // setGamblingPurpose.
        binding.purposeRadioGroup.setOnCheckedChangeListener(object: RadioGroupView.OnCheckedChangeListener {
            override fun onCheckedChanged(@IdRes checkedId: Int) {
                getPresenter().onPurposeSelected(checkedId == MoneyTransferData.radio_button_gambling)
            }

        })

        // Restores the last choice after the activity is recreated. On a fresh start the flag
        // stays false.
        if (savedInstanceState != null) {
            gamblingPurpose = savedInstanceState.getBoolean(gamblingPurposeExtraName)
        }

        // Set response code as "CANCELED". It will be overridden to "OK" when choice is confirmed.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the same key as the result extra, so onCreate can read the value back.
        outState.putBoolean(gamblingPurposeExtraName, gamblingPurpose)
    }

    /**
     * Sends the flag that the presenter last passed back through setGamblingPurpose. It is false
     * if no choice has been made yet.
     */
    private fun onConfirmClicked(view: View) {
        // Presenter will (let the view know to) close activity.
        getPresenter().confirmPurpose(gamblingPurpose)
    }

    /**
     * Does not close the screen. The presenter answers by showing a tooltip, and the
     * RESULT_CANCELED set in onCreate stays in place.
     */
    private fun onCloseClicked(view: View) {
        getPresenter().cancel()
    }

    /**
     * The presenter calls this after each radio change. This field is what onConfirmClicked,
     * finishWithResult and saved state all read.
     */
    override fun setGamblingPurpose(gamblingPurpose: Boolean) {
        this.gamblingPurpose = gamblingPurpose
    }

    override fun enableContinueButton() {
        binding.continueButton.setIsEnabled(true)
    }

    /**
     * The title is fixed and the text is whatever resource the presenter passes. The dialog is
     * added under the tag "Tooltip".
     */
    override fun showTooltip(@StringRes tooltipTextResourceId: Int) {
        TooltipDialog.newInstance(getString(DepositStrings.deposit_purpose_picker_tooltip_title), getString(tooltipTextResourceId))
                .show(supportFragmentManager, "Tooltip")
    }

    /**
     * Replaces the RESULT_CANCELED set in onCreate with RESULT_OK and puts the flag in the result
     * intent before finishing. The presenter calls this only from confirmPurpose.
     */
    override fun finishWithResult() {
        val resultIntent = Intent()
        resultIntent.putExtra(gamblingPurposeExtraName, gamblingPurpose)

        setResult(Activity.RESULT_OK, resultIntent)
        finish()

    }

    // Opening the screen requires PIN authentication.
    override fun getAuthType() = AuthType.PIN

    // Launches the picker and parses its result.
    internal class PurposePickerContract: BaseActivityResultContract<Unit, PurposePickerResult>(PurposePickerResultParser()) {
        /**
         * The input is Unit, so the intent carries no extras. The returned result is read by the
         * parser passed to the base class.
         */
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, DepositPurposePickerActivity::class.java)
        }
    }

    companion object {
        /**
         * One key serves both the saved-state bundle and the result intent extra.
         */
        private const val gamblingPurposeExtraName = "EXTRA_IS_GAMBLING_PURPOSE"
    }
}
