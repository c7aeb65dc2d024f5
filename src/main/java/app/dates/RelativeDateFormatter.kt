/*
 * Chooses the section header to place between two neighbouring transactions in a list, using the
 * creation time of each. The private predicates sort an item into one of five groups: today,
 * yesterday, last week, last month, or older. formatRelativeDate compares the group of the earlier
 * item with the later one and returns a header only when the later item starts a new group. Header
 * text for the four recent groups comes from string resources, and older items get a plain year
 * header.
 */
package app.dates

import activityresult.isToday
import activityresult.isWithinLast30Days
import activityresult.isWithinLast7Days
import activityresult.isYesterday
import android.content.res.Resources
import resources2.StringIds
import ui.model3.HeaderUiModel
import ui.model3.ListItemUiModel
import ui.model3.TransactionUiModel
import java.util.Calendar
import java.util.Locale

class RelativeDateFormatter(private val res: Resources) {

    private fun isYearChanged(before: TransactionUiModel?, after: TransactionUiModel?): Boolean {
        return before != null && after != null && extractYear(before) != extractYear(after)
    }

    private fun extractYear(transaction: TransactionUiModel?): Int {
        // Yields 0 when the transaction or its rawCreationTime is null, so isYearChanged compares
        // 0 against a real year in that case.
        return transaction?.rawCreationTime?.get(Calendar.YEAR) ?: 0
    }

    private fun isFirstDate(before: TransactionUiModel?, after: TransactionUiModel?): Boolean {
        return before == null && after != null
    }

    private fun isInLastMonth(transaction: TransactionUiModel?): Boolean {
        return transaction != null && isWithinLast30Days(transaction.rawCreationTime)
    }

    private fun isInLastWeek(transaction: TransactionUiModel?): Boolean {
        return transaction != null && isWithinLast7Days(transaction.rawCreationTime)
    }

    private fun isNotInLastMonth(transaction: TransactionUiModel?): Boolean {
        // True when there is no earlier item or it sits in a more recent group, so a following
        // last-month item opens the last-month section.
        return transaction == null || isToday(transaction) || isYesterday(transaction) || isInLastWeek(transaction)
    }

    private fun isNotInLastWeek(transaction: TransactionUiModel?): Boolean {
        return transaction == null || isToday(transaction) || isYesterday(transaction)
    }

    private fun isNotYesterday(transaction: TransactionUiModel?): Boolean {
        return transaction == null || isToday(transaction)
    }

    private fun isMonthTransition(before: TransactionUiModel?, after: TransactionUiModel?): Boolean {
        // Catches an older item that follows a last-month item when both fall in the same calendar
        // year, where isYearChanged alone would give no header.
        return isInLastMonth(before) && after != null && !isInLastMonth(after)
    }

    private fun isToday(transaction: TransactionUiModel?): Boolean {
        return transaction != null && isToday(transaction.rawCreationTime)
    }

    private fun isYesterday(transaction: TransactionUiModel?): Boolean {
        return transaction != null && isYesterday(transaction.rawCreationTime)
    }

    // Returns a section header when the date group changes between two consecutive items, otherwise null.
    fun formatRelativeDate(before: TransactionUiModel?, after: TransactionUiModel?): ListItemUiModel? {
        // Branches are tried top to bottom and the first match wins. Each "both in the same group"
        // branch returns null before any later, broader test is reached.
        return when {
            before == null && isToday(after) -> HeaderUiModel(res.getString(StringIds.headerToday))
            isToday(before) && isToday(after) -> null
            isNotYesterday(before) && isYesterday(after) -> HeaderUiModel(res.getString(StringIds.headerYesterday))
            isYesterday(before) && isYesterday(after) -> null
            isNotInLastWeek(before) && isInLastWeek(after) -> HeaderUiModel(res.getString(StringIds.headerLastWeek))
            isInLastWeek(before) && isInLastWeek(after) -> null
            // Two items both in the last month get no header, even when the year differs.
            isNotInLastMonth(before) && isInLastMonth(after) -> HeaderUiModel(res.getString(StringIds.headerLastMonth))
            isInLastMonth(before) && isInLastMonth(after) -> null
            // Example: before is null and after is several years old. Every earlier branch fails
            // and isYearChanged is false because before is null, so isFirstDate picks the year
            // header.
            isYearChanged(before, after) || isFirstDate(before, after) || isMonthTransition(before, after) -> HeaderUiModel(
                String.format(Locale.ROOT, "%d", extractYear(after))
            )

            else -> null
        }
    }
}
