package com.fenretia.wallet.components.chip

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.chip.Chip

class CenteredTextChipView(context: Context, attrs: AttributeSet?) : Chip(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        // We want to center the chip text regardless of the size of the chip.
        // The string length would dictate the position.

        // Center text in chip
        val width = width;
        val textLength = paint.measureText(text.toString());
        // Left offset that centers the text, e.g. width 200 and text 80 give 60.
        val tl = (width - textLength) / 2;
        // The shift is undone by restore, so it only affects super's drawing.
        canvas.save();
        canvas.translate(tl - paddingStart, 0f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
