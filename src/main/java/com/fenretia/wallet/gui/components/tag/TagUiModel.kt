/*
 * Pairs a tag's text with the Status that styles it in TagView.
 */
package com.fenretia.wallet.gui.components.tag

data class TagUiModel(
    val text: String,
    val status: TagView.Status,
)
