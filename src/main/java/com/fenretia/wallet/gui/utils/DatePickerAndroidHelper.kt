/*
 * Builds spinner-style date picker dialogs. The earliest selectable date is 100 years before now,
 * and the latest is either now or 18 years before now. Both public builders compute these bounds
 * and pass them to the private builder. It wires the caller's listeners to the Cancel and Done
 * buttons, hides the calendar view, applies the bounds and then moves the shown date to the upper
 * bound. The dialog gets a null date-set listener, so no callback delivers the date; the positive
 * listener has to read it from the dialog's picker.
 */
@file:JvmName("DatePickerAndroidHelper")

package com.fenretia.wallet.gui.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import com.fenretia.wallet.gui.components.ComponentResources
import java.util.Calendar

// Android wrapper for Date Picker dialogs

private const val DEFAULT_MINIMUM_AGE_TO_REGISTER = 18
/**
 * The earliest selectable date is this many years before the current moment.
 */
private const val DEFAULT_MINIMUM_YEARS = 100

/**
 * The range ends at the current moment, so no future date can be chosen.
 */
fun crateDateMaxDayTodayPicker(context: Context,
                                         positiveButtonClickListener: DialogInterface.OnClickListener,
                                         negativeButtonClickListener: DialogInterface.OnClickListener
): DatePickerDialog {
    val minYear = getMinYear()
    val maxDay = Calendar.getInstance()

    return createDatePickerDialog(context, positiveButtonClickListener,
            negativeButtonClickListener, minYear, maxDay)
}

fun createDateOfBirthPicker(context: Context,
                            positiveButtonClickListener: DialogInterface.OnClickListener,
                            negativeButtonClickListener: DialogInterface.OnClickListener
): DatePickerDialog {
    val minYear = getMinYear()
    val maxYear = getMaxYear()
    return createDatePickerDialog(context, positiveButtonClickListener,
            negativeButtonClickListener, minYear, maxYear)
}

private fun createDatePickerDialog(context: Context,
                                   positiveButtonClickListener: DialogInterface.OnClickListener,
                                   negativeButtonClickListener: DialogInterface.OnClickListener,
                                   minDate: Calendar,
                                   maxDate: Calendar): DatePickerDialog {
    // The dialog opens on the lower bound at first; the shown date is moved to the upper bound
    // below, after the limits are set.
    val datePickerDialog = DatePickerDialog(
            context,
            ComponentResources.style.DatePickerDialog,
            null /* listener */,
            minDate.get(Calendar.YEAR),
            minDate.get(Calendar.MONTH),
            minDate.get(Calendar.DAY_OF_MONTH))

    datePickerDialog.setButton(
            DatePickerDialog.BUTTON_NEGATIVE,
            context.getString(ComponentResources.string.cancel),
            negativeButtonClickListener)

    datePickerDialog.setButton(
            DatePickerDialog.BUTTON_POSITIVE,
            context.getString(ComponentResources.string.date_picker_done_button),
            positiveButtonClickListener)

    val datePicker = datePickerDialog.datePicker
    datePicker.calendarViewShown = false
    // Limits are applied before updateDate so that the move to maxDate lands inside the allowed
    // range.
    datePicker.minDate = minDate.timeInMillis
    datePicker.maxDate = maxDate.timeInMillis

    // The picker opens on the latest allowed date, which for the date-of-birth picker is the
    // youngest permitted age.
    val currentDate = Calendar.getInstance().apply { time = maxDate.time }

    datePickerDialog.updateDate(
            currentDate[Calendar.YEAR],
            currentDate[Calendar.MONTH],
            currentDate[Calendar.DAY_OF_MONTH]
    )

    return datePickerDialog
}

/**
 * Only the year changes; month, day and time of day stay as now, so a call in year 2030 yields the
 * same day and time in 2012.
 */
fun getMaxYear(): Calendar {
    val maxYear = Calendar.getInstance()
    maxYear.set(Calendar.YEAR, maxYear.get(Calendar.YEAR) - DEFAULT_MINIMUM_AGE_TO_REGISTER)
    return maxYear
}

/**
 * Same pattern with 100 years: a call in year 2030 gives the same day and time in 1930.
 */
fun getMinYear(): Calendar {
    val minYear = Calendar.getInstance()
    minYear.set(Calendar.YEAR, minYear.get(Calendar.YEAR) - DEFAULT_MINIMUM_YEARS)
    return minYear
}
