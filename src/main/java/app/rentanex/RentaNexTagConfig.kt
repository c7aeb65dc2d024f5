/*
 * Pairs tag text with a TagView.Status value for the tag's state.
 */
package app.rentanex

import com.fenretia.wallet.components.tag.TagView

data class RentaNexTagConfig(
    val text: String,
    val state: TagView.Status
)
