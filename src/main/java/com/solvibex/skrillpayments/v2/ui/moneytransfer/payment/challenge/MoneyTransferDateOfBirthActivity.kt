/*
 * Lets the user enter a date of birth in a DatePicker view and sends it back to the calling
 * activity as a result. onCreate sets the layout and calls presenter.init. With
 * MoneyTransferDateOfBirthPresenter, init then calls showDatePicker and setDoneEnabled(false).
 * Each text change sends the field values to onDateOfBirthChanged, which turns Done on or off.
 * Done sends the values to onDateOfBirthPicked. When the value is non-empty, that leads to
 * returnDateOfBirth, which sets RESULT_OK and closes the screen.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.challenge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferDateOfBirthBinding as MoneyTransferDateOfBirthBinding
import com.appdynamics.eumagent.runtime.c_2
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.utils.KeyboardAndroidHelper
import app.auth3.NextStep as AuthType
import dateofbirth.DateOfBirthPresenter
import dateofbirth.DateOfBirthView
import datepicker.DatePicker
import java.util.Calendar

class MoneyTransferDateOfBirthActivity : BaseActivity<DateOfBirthView, DateOfBirthPresenter>(), DateOfBirthView {

    private lateinit var binding: MoneyTransferDateOfBirthBinding

    override val presenterClass = DateOfBirthPresenter::class.java

    companion object {
        /**
         * Starts the screen for a result, so the caller gets the date in onActivityResult under
         * requestCode. The entry animation slides this screen up while the caller stays still, and
         * both exit paths below slide it back down.
         */
        fun start(fromActivity: Activity, requestCode: Int) {
            fromActivity.startActivityForResult(
                Intent(fromActivity, MoneyTransferDateOfBirthActivity::class.java),
                requestCode
            )
            fromActivity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }

    override fun getScreenType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackPressHandler()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_date_of_birth)
        setupToolbar(R.id.toolbar, true)

        // This must run after setContentView. showDatePicker adds the picker into
        // binding.dateOfBirthContainer, and an earlier call would hit the uninitialised lateinit
        // binding.
        presenter.init()
    }

    override fun onResume() {
        super.onResume()
        presenter.stopScreenRecording()
    }

    // Closes the screen with the slide-down animation on back press
    private fun registerBackPressHandler() {
        // Finishing here without setResult means the caller gets Android's default RESULT_CANCELED
        // and no date extra.
        onBackPressedDispatcher.addCallback(this) {
            overridePendingTransition(R.anim.do_not_move, R.anim.slide_out_down)
            finish()
        }
    }

    /**
     * The caller must read the date under the same "EXTRA_DATE_OF_BIRTH" key.
     * overridePendingTransition after finish applies the slide-down exit animation.
     */
    override fun returnDateOfBirth(dateOfBirth: String) {
        val resultIntent = Intent().apply {
            putExtra("EXTRA_DATE_OF_BIRTH", dateOfBirth)
        }

        setResult(RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(R.anim.do_not_move, R.anim.slide_out_down)
    }

    /**
     * The presenter passes "dateOfBirth" as datePickerFieldName and looks up that same key in the
     * map returned by fieldWithValue, so the two must stay in step.
     */
    override fun showDatePicker(maxAllowedDate: Calendar, datePickerFieldName: String) {
        val datePicker = DatePicker(
            this,
            datePickerFieldName,
            "",
            true
        )

        // The dialog button only dismisses the picker and does not forward a value to the
        // presenter itself.
        val datePickerClickListener = DialogInterface.OnClickListener { _, _ ->
            datePicker.dismiss()
        }

        datePicker.setCalendarImgAndDatePickerOnClick {
            KeyboardAndroidHelper.hideKeyboard(datePicker)
            datePicker.show(maxAllowedDate, datePickerClickListener, false)
        }

        // Every text edit re-checks the field, so Done follows the current value and not only the
        // first pick.
        datePicker.setAfterTextChangedListener { presenter.onDateOfBirthChanged(datePicker.fieldWithValue) }
        binding.dateOfBirthContainer.addView(datePicker)

        // Sends the current field values to the presenter, which checks that a date is present
        // before returning it.
        c_2.C(binding.doneButton) {
            presenter.onDateOfBirthPicked(datePicker.fieldWithValue)
        }
    }

    override fun setDoneEnabled(enabled: Boolean) {
        binding.doneButton.setIsEnabled(enabled)
    }
}
