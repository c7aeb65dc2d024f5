/*
 * Lists consent states: consent not given, or a state that is not known.
 */
package deposit6

enum class ConsentState {
	NO_CONSENT,
	UNKNOWN
}
