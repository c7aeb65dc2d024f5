package deposit6

/**
 * Kind of a suggested action, used as its key.
 */
enum class RecoveryAction {
	/**
	 * Parcels store these by name, so renaming one breaks valueOf on read.
	 */
	TRY_AGAIN,
	TRY_WITH,
	GO_HOME,
	NO_ACTION
}
