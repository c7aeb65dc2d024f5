/*
 * Validates user-entered strings for blankness, trimmed length and email, password, name or web
 * URL format; the object repeats the same checks.
 */
package activityresult

import androidx.core.util.PatternsCompat
import java.text.Normalizer
import java.util.regex.Pattern

/**
 * Digits are joined with no separator, so [1, 2, 3] gives "123".
 */
fun concatDigits(pinDigits: IntArray): String = pinDigits.joinToString("")

fun String?.isNullOrBlank(): Boolean {
    return this == null || this.trim().isEmpty()
}


fun String?.hasLengthBetween(
    min: Int,
    max: Int,
): Boolean {
    // Length is counted after trimming and null counts as 0, so "  ab " has length 2 and null
    // passes whenever min is 0 or less.
    val trimmedLength = this?.trim()?.length ?: 0
    return trimmedLength in min..max
}

fun String?.isNonBlank(): Boolean {
    return this != null && this.trim().isNotEmpty()
}

fun String?.isValidEmail(): Boolean = this != null && EMAIL_PATTERN.matcher(this).matches()

/**
 * Accents are stripped first by NFD decomposition and removal of combining marks, so "José" is
 * checked as "Jose".
 */
fun String?.isValidName(): Boolean = this != null && NAME_PATTERN.matcher(Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")).matches()

fun String?.isValidPassword(): Boolean = this != null && PASSWORD_PATTERN.matcher(this).matches()

fun String?.isValidWebUrl(): Boolean = this != null && PatternsCompat.WEB_URL.matcher(this).matches()


private val EMAIL_PATTERN: Pattern = PatternsCompat.EMAIL_ADDRESS

/**
 * Needs a letter, a digit or listed symbol, no whitespace, and 8 to 50 characters.
 */
private val PASSWORD_PATTERN: Pattern =
    Pattern.compile("^(?=.*[a-zA-Z])(?=.*[\\d'\"!#%&()*+,./\\\\:;<=>?@\\[\\]^_`{|}~-])(?!.*\\s).{8,50}$")

private val NAME_PATTERN =
    Pattern.compile(
        "^[a-zA-Z]+ ?[-']? ?[a-zA-Z]+\$",
    )

/**
 * The same checks for callers that name them through ValidationUtils.
 */
object ValidationUtils {
    fun concatDigits(pinDigits: IntArray): String = pinDigits.joinToString("")

    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNullOrBlank(value: String?): Boolean = value == null || value.trim().isEmpty()

    @JvmStatic
    fun isNonBlank(value: String?): Boolean = value.isNonBlank()

    fun isValidEmail(value: String?): Boolean = value.isValidEmail()

    fun isValidPassword(value: String?): Boolean = value.isValidPassword()

    fun isValidName(value: String?): Boolean = value.isValidName()

    // Unlike isNullOrBlank, a string of only spaces counts as not empty here.
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    fun isLengthInRange(value: String?, min: Int, max: Int): Boolean = value.hasLengthBetween(min, max)
}
