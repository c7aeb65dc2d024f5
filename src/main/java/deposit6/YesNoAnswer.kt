/*
 * Holds a yes or no answer, or UNKNOWN when neither applies.
 */
package deposit6

enum class YesNoAnswer {
	YES, NO, UNKNOWN
}
