/*
 * Pairs the comment box's text with whether the box is visible.
 */
package com.fenretia.wallet.prepaid.ui.cancel

internal data class CommentBoxData(
    val comment: String?,
    val isVisible: Boolean
)
