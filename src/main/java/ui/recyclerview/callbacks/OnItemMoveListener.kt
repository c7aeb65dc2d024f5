package ui.recyclerview.callbacks

/**
 * Interface to manage concrete action of moving item.
 */
interface OnItemMoveListener {
    /**
     * Both arguments are list positions; the Boolean result is handed back to the caller.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

}
