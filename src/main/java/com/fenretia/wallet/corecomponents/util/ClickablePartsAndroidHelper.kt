/*
 * Collects substrings with colors and listeners, then rewrites a TextView's text as a spannable
 * with a PartClickableSpan on each substring. Callers chain addPart or addPartWithClick and finish
 * with applyToTextView or into, which builds spans from the parts present at that moment. A tap
 * routed by ClickableSpanMovementMethod reaches PartClickableSpan.onClick, which can cancel
 * pending input and then passes the part's text to its listener.
 */
package com.fenretia.wallet.corecomponents.util

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import app.ui.util.buildSpannable

/**
 * Turns the registered parts of a [TextView]'s text into clickable spans.
 */
class ClickablePartsAndroidHelper(
    private val defaultText: String? = null,
) {
    /**
     * mutableSetOf keeps insertion order and drops a Part equal to an earlier one in every field.
     * Parts with the same text but different listeners both stay, and findPartSpan uses the first.
     */
    private val parts = mutableSetOf<Part>()

    private data class Part(
        val text: String,
        @AttrRes val colorRes: Int,
        val onPartClickedListener: ClickablePartAction?,
        val isLinkedTextChangeState: Boolean,
    )

    private inner class PartClickableSpan(
        private val part: Part,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            cancelPendingInputIfNeeded(widget, part)
            notifyPartClicked(part)
        }

        // The superclass applies the link color and underline. colorRes -1 keeps that color, any
        // other value is painted as given, and the underline is always removed.
        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            if (part.colorRes != -1) {
                paint.color = part.colorRes
            }
            paint.isUnderlineText = false
        }
    }

    @Suppress("LongParameterList")
    fun addPart(
        text: String,
        @AttrRes colorRes: Int = -1,
        isLinkedTextChangeState: Boolean = false,
        listener: ClickablePartAction?,
    ): ClickablePartsAndroidHelper {
        parts.add(Part(text, colorRes, listener, isLinkedTextChangeState))

        return this
    }

    @Suppress("LongParameterList")
    fun addPartWithClick(
        text: String,
        @AttrRes colorRes: Int = -1,
        isLinkedTextChangeState: Boolean = false,
        onPartClick: (String) -> Unit = { _ -> },
    ): ClickablePartsAndroidHelper =
        addPart(
            text = text,
            colorRes = colorRes,
            isLinkedTextChangeState = isLinkedTextChangeState,
            listener = FunctionClickListener(onPartClick),
        )

    /**
     * Only for parts added with isLinkedTextChangeState true, it cancels the view's queued input
     * events before the listener runs.
     */
    private fun cancelPendingInputIfNeeded(
        view: View,
        part: Part,
    ) {
        if (part.isLinkedTextChangeState) {
            view.cancelPendingInputEvents()
        }
    }

    private fun notifyPartClicked(part: Part) {
        part.onPartClickedListener?.onPartClicked(part.text)
    }

    /**
     * first throws NoSuchElementException if no part has this text.
     */
    private fun findPartSpan(part: String): CharacterStyle =
        PartClickableSpan(
            parts.first { it.text == part },
        )

    fun applyToTextView(textView: TextView) {
        textView.text =
            (defaultText ?: textView.text.toString()).buildSpannable(
                parts = parts.map { it.text },
                produceSpan = { part ->
                    findPartSpan(part)
                },
            )
        textView.movementMethod = ClickableSpanMovementMethod
        with(textView) {
            // These must follow the movementMethod assignment, because TextView.setMovementMethod
            // turns focusable, clickable and long-clickable on.
            isClickable = false
            isLongClickable = false
            isFocusable = false
        }
    }

    /** Same as [applyToTextView]. */
    fun into(textView: TextView) = applyToTextView(textView)

    /**
     * Adapts the lambda from addPartWithClick to ClickablePartAction.
     */
    private class FunctionClickListener(
        private val onPartClick: (String) -> Unit,
    ) : ClickablePartAction {
        override fun onPartClicked(text: String) {
            onPartClick.invoke(text)
        }
    }

    fun interface ClickablePartAction {
        fun onPartClicked(text: String)
    }

    /** Lambda form of [ClickablePartAction], as callers write `PartClickListener { text -> }`. */
    fun interface PartClickListener : ClickablePartAction {
        override fun onPartClicked(text: String)
    }

    companion object
}
