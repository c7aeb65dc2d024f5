package o60

/**
 * One option of the select screen; name is the value returned when it is selected.
 */
data class SelectItem(
    val name: String,
    val label: String,
    val selected: Boolean,
)
