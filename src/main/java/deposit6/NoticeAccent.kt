/*
 * Three accent values; a Notice holds one in its accent field.
 */
package deposit6

enum class NoticeAccent {
    AFFIRMATIVE,
    NEGATORY,
    UNKNOWN
}
