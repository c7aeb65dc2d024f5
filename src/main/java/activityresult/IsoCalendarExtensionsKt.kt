package activityresult

import java.util.Calendar

/**
 * Extension form of parseLocalIsoCalendar, for callers that parse a nullable response string in
 * place. A null or unparsable string gives null.
 */
fun String?.parseLocalIsoCalendar(): Calendar? = parseLocalIsoCalendar(this)
