package expiry

/**
 * Pads the month to two digits and keeps only the last two digits of the year.
 */
internal fun formatExpiryDate(expiryDate: String): String {
    val monthStr = expiryDate.substringBefore("/")
    // Without a "/", both halves are the whole input.
    val yearStr = expiryDate.substringAfter("/").takeLast(2)
    // Example: "3/2027" becomes "03/27".
    return "${if (monthStr.length == 1) "0$monthStr" else monthStr}/${yearStr}"
}
