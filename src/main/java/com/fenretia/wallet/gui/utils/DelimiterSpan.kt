package com.fenretia.wallet.gui.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Shows the characters it covers followed by [delimiter], without changing the text itself, so an
 * Editable keeps only what was typed while the field shows it grouped (card numbers, SSN, expiry).
 */
class DelimiterSpan(private val delimiter: String) : ReplacementSpan() {

    private fun shown(text: CharSequence?, start: Int, end: Int): String =
        (text?.subSequence(start, end)?.toString() ?: "") + delimiter

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return Math.round(paint.measureText(shown(text, start, end)))
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.drawText(shown(text, start, end), x, y.toFloat(), paint)
    }
}
