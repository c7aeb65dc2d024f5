/*
 * Collects a date of birth and hands it back to the calling activity as a result. onCreate
 * registers back handling, binds the layout and then calls presenter.init, which asks this view to
 * show the picker and disable confirm. showDatePicker adds a date field whose edits go to
 * onDateChanged and whose confirm button goes to onDatePicked. onDatePicked calls back into
 * returnDateOfBirth, which sets RESULT_OK and closes. The screen slides up on entry and slides
 * down on every exit.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.challenge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import activityresult.bindContentView
import app.auth3.NextStep
import app.resources4.AttrIds
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferDateOfBirthBinding
import com.fenretia.wallet.moneytransfer.ui.view.remittancefields.MoneyTransferDatepickerView
import java.util.Calendar

/**
 * MoneyTransfer Date Of Birth activity screen.
 */
class MoneyTransferDateOfBirthActivity : DateOfBirthBaseActivity<DateOfBirthView, DateOfBirthPresenterContract>(), DateOfBirthView {

    companion object {
        private const val EXTRA_DATE_OF_BIRTH = "EXTRA_DATE_OF_BIRTH"

        /**
         * Starts with no extras; the chosen date returns under EXTRA_DATE_OF_BIRTH, and the
         * slide-up transition is applied on the caller right after launching.
         */
        fun startForResult(fromActivity: Activity, requestCode: Int) {
            fromActivity.startActivityForResult(Intent(fromActivity, MoneyTransferDateOfBirthActivity::class.java), requestCode)
            fromActivity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }

    /**
     * Must be assigned before presenter.init runs, since the view calls it triggers add the picker
     * to binding.layout and toggle binding.button.
     */
    private lateinit var binding: ActivityMoneyTransferDateOfBirthBinding

    private fun registerBackHandler() {
        // Back closes without calling setResult, so the caller receives the default canceled
        // result and no date.
        onBackPressedDispatcher.addCallback(this) {
            overridePendingTransition(R.anim.do_not_move, AttrIds.slide_down_slow)
            finish()
        }
    }

    override val presenterClass: Class<DateOfBirthPresenterContract> = DateOfBirthPresenterContract::class.java

    override fun getVerificationType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackHandler()
        binding = bindContentView(ActivityMoneyTransferDateOfBirthBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        // Runs last so that binding and the toolbar already exist when the presenter starts
        // calling view methods.
        presenter.init()
    }

    override fun returnDateOfBirth(dateOfBirth: String) {
        // The date string has already been checked as non-blank by the presenter.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_DATE_OF_BIRTH, dateOfBirth) })
        finish()
        overridePendingTransition(R.anim.do_not_move, AttrIds.slide_down_slow)
    }

    override fun showDatePicker(maxAllowedDate: Calendar, datePickerFieldName: String) {
        val datePicker = MoneyTransferDatepickerView(this, datePickerFieldName, "", true)

        val datePickerDialogClickListener = DialogInterface.OnClickListener { _, _ -> datePicker.updateDateFromPicker() }
        datePicker.setCalendarImgAndDatePickerOnClick{
            // The keyboard is hidden first so it does not stay open under the date dialog.
            hideKeyboard(datePicker)
            datePicker.show(maxAllowedDate, datePickerDialogClickListener, false)
        }

        // Every text change sends the field map to the presenter, which enables confirm only while
        // the date value is non-blank.
        datePicker.setAfterTextChangedListener {
            presenter.onDateChanged(datePicker.getFieldWithValue())
        }
        binding.layout.addView(datePicker)

        // Confirm sends the same field map; if the value is blank, the presenter logs an error and
        // the screen stays open.
        binding.button.setOnClickListener {
            presenter.onDatePicked(datePicker.getFieldWithValue())
        }
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        with(binding) {
            button.setIsEnabled(isEnabled)
        }
    }
}
