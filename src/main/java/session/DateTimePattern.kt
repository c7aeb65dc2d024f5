/*
 * Names six date and time skeleton strings that callers pass to DateFormatter.formatDate.
 */
package session

enum class DateTimePattern(val skeleton: String) {
    DAY_AND_MONTH("ddMMMM"),
    SHORT_DATE("ddMMMyyyy"),
    FULL_DATE("ddMMMMyyyy"),
    DATE_AND_TIME("dd MMM yyyy, Hm"),
    FULL_DATE_AND_TIME("dd MMMM yyyy, Hm"),
    NUMERIC_DATE_AND_TIME("dd MM yyyy, Hm")
}
