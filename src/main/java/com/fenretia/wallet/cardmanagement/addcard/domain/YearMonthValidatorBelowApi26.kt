package com.fenretia.wallet.cardmanagement.addcard.domain

import java.util.Calendar
import java.util.regex.Pattern

/**
 * This approach to validate the expiration date and year of a credit card is to be used when
 * running applications that run on Android devices below the v8.0 (API 26) version.
 */
internal class YearMonthValidatorBelowApi26 : YearMonthValidator {

    /**
     * Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
     */
    private val currentMonth: Int
        get() = Calendar.getInstance().get(Calendar.MONTH) + 1

    private val currentYear: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)

    private fun String.isInvalidMonth(): Boolean {
        val mPattern: Pattern = Pattern.compile("((0[1-9])|(1[0-2]))")
        return !mPattern.matcher(this).matches()
    }

    private fun String.isInvalidYear(): Boolean {
        val yPattern: Pattern = Pattern.compile("([0-9]{2})")
        return !yPattern.matcher(this).matches() || this.isYearInPast()
    }

    fun String.isYearInPast(): Boolean {
        // A two-digit year is read as 20xx, e.g. "25" becomes 2025.
        val year = "20" + this
        return currentYear > year.toInt()
    }

    private fun String.isMonthNotPast(): Boolean {
        // Leading zeros parse fine: "08" gives 8.
        return this.toInt() >= currentMonth
    }

    private fun String.isCurrentYear(): Boolean {
        return currentYear.toString().equals("20" + this, ignoreCase = true)
    }

    override fun isValid(month: String?, year: String?): Boolean {
        return when {
            month == null || year == null -> false
            // The year is checked first, and isInvalidYear also rejects past years. Its regex must
            // match before toInt runs, so a non-numeric year returns false instead of throwing.
            year.isInvalidYear() -> false
            month.isInvalidMonth() -> false
            // In the current year a card is valid through the current month: if now is month 5,
            // "05" passes and "04" fails.
            year.isCurrentYear() -> month.isMonthNotPast()
            else -> true
        }
    }
}
