package o60

/**
 * What the select screen shows: its options in display order.
 */
data class SelectUiModel(
    val items: List<SelectItem>,
)
