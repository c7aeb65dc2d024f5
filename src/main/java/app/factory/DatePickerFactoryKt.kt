package app.factory

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import java.util.Calendar
import resource.ids.ResourceIdsSecondary
import resource.ids.StringResources

/**
 * Creates a [DatePickerDialog] limited to ages 18 through 100.
 */
fun createDatePickerDialog(
  context: Context,
  positiveButtonClickListener: DialogInterface.OnClickListener,
  negativeButtonClickListener: DialogInterface.OnClickListener
): DatePickerDialog {
  // The order is the earliest bound first, then the latest. Example: in year Y the range runs from
  // the same day in Y-100 to the same day in Y-18.
  return buildDatePickerDialog(
    context,
    positiveButtonClickListener,
    negativeButtonClickListener,
    getHundredYearsAgo(),
    getEighteenYearsAgo()
  )
}

/**
 * Creates and configures a [DatePickerDialog] with specified click listeners and date limits.
 *
 * @param context The context used to create the dialog.
 * @param positiveButtonClickListener The callback for the positive button.
 * @param negativeButtonClickListener The callback for the negative button.
 * @param minimumYear The earliest allowable date.
 * @param maximumYear The latest allowable date.
 * @return A configured [DatePickerDialog].
 */
private fun buildDatePickerDialog(
  context: Context,
  positiveButtonClickListener: DialogInterface.OnClickListener,
  negativeButtonClickListener: DialogInterface.OnClickListener,
  minimumYear: Calendar,
  maximumYear: Calendar
): DatePickerDialog {
  val minYear = minimumYear.get(Calendar.YEAR)
  val minMonth = minimumYear.get(Calendar.MONTH)
  val minDayOfMonth = minimumYear.get(Calendar.DAY_OF_MONTH)
  val currentCalendar = Calendar.getInstance()

  // A copy of the maximum date, used below as the initially selected date.
  currentCalendar.time = maximumYear.time

  // This opens on the minimum date. updateDate below then moves the selection to the newest
  // allowed date.
  val datePickerDialog = DatePickerDialog(
    context,
    ResourceIdsSecondary.resourceId,
    null, minYear, minMonth, minDayOfMonth
  )

  datePickerDialog.setButton(
    DatePickerDialog.BUTTON_NEGATIVE,
    context.getString(StringResources.datePickerNegativeButton),
    negativeButtonClickListener
  )

  datePickerDialog.setButton(
    DatePickerDialog.BUTTON_POSITIVE,
    context.getString(StringResources.datePickerPositiveButton),
    positiveButtonClickListener
  )
  // The initial selection is exactly 18 years ago, which is the youngest allowed age.
  datePickerDialog.updateDate(
    currentCalendar.get(Calendar.YEAR),
    currentCalendar.get(Calendar.MONTH),
    currentCalendar.get(Calendar.DAY_OF_MONTH)
  )

  // The bounds are full timestamps taken at the current time of day, not midnight.
  datePickerDialog.datePicker.minDate = minimumYear.timeInMillis
  datePickerDialog.datePicker.maxDate = maximumYear.timeInMillis

  return datePickerDialog
}

/**
 * Returns a Calendar set to 18 years ago from now.
 */
fun getEighteenYearsAgo(): Calendar = Calendar.getInstance().apply {
  set(Calendar.YEAR, get(Calendar.YEAR) - 18)
}

/**
 * Returns a Calendar set to 100 years ago from now.
 */
fun getHundredYearsAgo(): Calendar = Calendar.getInstance().apply {
  set(Calendar.YEAR, get(Calendar.YEAR) - 100)
}
