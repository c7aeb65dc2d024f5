/*
 * Presents a date form field: a text input filled from a picker dialog rather than by typing,
 * together with the field key, mandatory flag and default value that a form reads back. The
 * constructor stores its arguments and prefills the input from an ISO default. show builds the
 * dialog with caller-supplied bounds and done action, and updateDateFromPicker then copies the
 * dialog's chosen day into selectedDate and the input. getFieldWithValue reports the picked date,
 * or the default before any pick.
 */
package com.fenretia.wallet.moneytransfer.ui.view.remittancefields

import activityresult.ValidationUtils
import activityresult.formatDateTime
import activityresult.formatShortDate
import activityresult.parseIsoCalendar
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.layout.binding.InputFrameBinding
import com.fenretia.wallet.gui.components.R
import app.form.spinner.FormField
import app.transfer.labels.TransferFieldLabels
import transferresources.StringIds
import app.ui.util3.PersonDetailsViewSetup
import java.util.Calendar

internal class MoneyTransferDatepickerView : FrameLayout, FormField {

    companion object

    @set:JvmName("storeAfterTextChangedListener")
    private var afterTextChangedListener: RemittanceFieldView.TextChangedListener? = null
    private val binding = InputFrameBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created by show and read back by updateDateFromPicker, so show has to run first for a pick
     * to come from the dialog.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Null until updateDateFromPicker runs; while it is null, getFieldWithValue falls back to
     * defaultValue.
     */
    private var selectedDate: Calendar? = null

    private val mandatory: Boolean
    private val field: String
    private val defaultValue: String?

    constructor(
        context: Context,
        field: String,
        defaultValue: String?,
        isMandatory: Boolean
    ) : super(context, null) {

        this.field = field
        this.defaultValue = defaultValue
        this.mandatory = isMandatory

        // Runs after the three fields are assigned because updateHint reads mandatory and field,
        // and the prefill reads defaultValue.
        setupView()
    }

    private fun setupView() {
        PersonDetailsViewSetup.setupPersonDetailsView(this)

        updateHint()

        binding.input.let {
            // With long press turned off, the selection and paste menu does not open on this
            // field.
            it.etInputText.isLongClickable = false
            it.etInputText.setOnKeyListener(null)
            it.afterTextChanged { s -> afterTextChangedListener?.onTextChanged(s.orEmpty()) }
            val dateOfBirth = defaultValue

            // Blank defaults are skipped, and a default that parseIsoCalendar cannot read (null
            // result) leaves the input empty; otherwise the date is shown in short form.
            if (ValidationUtils.isNonBlank(dateOfBirth)) {
                val birthDateCalendar = parseIsoCalendar(dateOfBirth)
                birthDateCalendar?.let { date ->
                    it.setText(formatShortDate(date.time))
                }
            }
        }
    }

    private fun updateHint() {
        // Mandatory fields get the plain label; optional ones get the label with a suffix.
        val hint = if (mandatory) {
            TransferFieldLabels.getFieldLabel(resources, field)
        } else {
            TransferFieldLabels.getLabelWithSuffix(resources, field)
        }

        this.binding.input.setContainerHint(hint)
    }

    private fun getFormattedDateAsString(): String? {
        val formattedDate = formatDateTime(selectedDate)
        // When formatDateTime gives null, the default is returned as it came in, not reformatted.
        return formattedDate ?: defaultValue
    }

    override fun isMandatory(): Boolean {
        return mandatory
    }

    override fun getField(): String = field

    override fun getDefaultValue(): String? = defaultValue

    fun show(
        calendar: Calendar,
        doneBtnOnClick: DialogInterface.OnClickListener,
        isFutureDate: Boolean
    ) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed on unchanged:
        // March arrives as 2.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // No date-set listener is given, so picking a day alone changes nothing here; the day is
        // copied out only by updateDateFromPicker.
        datePickerDialog = DatePickerDialog(
            context,
            R.style.DatePickerDialog,
            null,
            year,
            month,
            day
        )

        datePickerDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.cancel)
        )
        { _, _ -> datePickerDialog?.cancel() }
        datePickerDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(StringIds.done),
            doneBtnOnClick
        )

        val picker = datePickerDialog?.datePicker
        picker?.calendarViewShown = false

        // The given calendar is a bound: for future dates it is the earliest selectable day,
        // otherwise the latest. For example, passing today with isFutureDate false blocks tomorrow
        // onward.
        if (isFutureDate)
            picker?.minDate = calendar.timeInMillis
        else
            picker?.maxDate = calendar.timeInMillis

        datePickerDialog?.show()
    }

    override fun getFieldWithValue(): MutableMap<String, String?> {
        return hashMapOf(field to getFormattedDateAsString())
    }

    fun updateDateFromPicker() {
        val picker = datePickerDialog?.datePicker
        // Starts from now, so only year, month and day come from the picker and the time of day
        // stays the current one.
        val currentDate = Calendar.getInstance()
        currentDate.set(picker?.year ?: 0, picker?.month ?: 0, picker?.dayOfMonth ?: 0)
        selectedDate = currentDate
        datePickerDialog?.updateDate(
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        )
        // The input shows the short format, while getFieldWithValue reports formatDateTime of the
        // same calendar.
        this.binding.input.let {
            it.setText(formatShortDate(currentDate.time))
        }
    }

    fun setAfterTextChangedListener(afterTextChangedListener: RemittanceFieldView.TextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener
    }

    fun setCalendarImgAndDatePickerOnClick(onCalendarImageClick: View.OnClickListener) {
        // The listener is attached to the input's text view, so a tap on the field runs it.
        this.binding.input.etInputText.setOnClickListener(onCalendarImageClick)
    }
}
