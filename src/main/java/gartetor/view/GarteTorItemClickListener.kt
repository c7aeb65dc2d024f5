/*
 * A callback for a tapped row that receives that row's model, and callers may pass a lambda.
 */
package gartetor.view

fun interface GarteTorItemClickListener {
    fun onItemClick(model: RoundedListViewUiModel)
}
