/*
 * Pairs a tag's label with a TagView.Status for rendering.
 */
package com.fenretia.wallet.components.tag

data class TagUiModel(val text: String, val status: TagView.Status)
