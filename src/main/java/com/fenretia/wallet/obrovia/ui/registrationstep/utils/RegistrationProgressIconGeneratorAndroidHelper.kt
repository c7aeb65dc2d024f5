/*
 * Renders a circular registration progress badge into a bitmap drawable: a full track ring, an
 * accent arc for the completed fraction, and the one-based step number centred inside.
 * createProgressIcon converts every dp size with the screen density, resolves three theme colors,
 * and computes the sweep and outer rectangle. It then draws in a fixed order, so the arc paints
 * over the track and the number sits on top. Each draw helper builds its own Paint, so the class
 * keeps no state between calls.
 */
package com.fenretia.wallet.obrovia.ui.registrationstep.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class RegistrationProgressIconGeneratorAndroidHelper {
    companion object {
        private const val MAX_PROGRESS_VALUE = 100f
        private const val START_ANGLE = -90f
        private const val SIZE_DP = 48f
        private const val STROKE_WIDTH_DP = 6f
        private const val TEXT_SIZE_SP = 24f
        private const val FULL_CIRCLE_DEGREES = 360f
    }

    /**
     * Insets by half the stroke because strokes are centred on the path. At density 2, a 96px
     * bitmap with a 12px stroke gives a rect from 6 to 90, so the ring is not clipped.
     */
    private fun createOuterRect(sizeInPixels: Int, strokeWidth: Float): RectF {
        val padding = strokeWidth / 2
        return RectF(padding, padding, sizeInPixels - padding, sizeInPixels - padding)
    }

    private fun drawBaseCircle(canvas: Canvas, outerRect: RectF, circleColor: Int, strokeWidth: Float) {
        val basePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = circleColor
            this.strokeWidth = strokeWidth
            isAntiAlias = true
        }
        canvas.drawArc(outerRect, 0f, 360f, false, basePaint)
    }

    private fun drawProgressArc(
        canvas: Canvas,
        outerRect: RectF,
        sweepAngle: Float,
        circleColor: Int,
        strokeWidth: Float
    ) {
        val progressPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = circleColor
            this.strokeWidth = strokeWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
        // START_ANGLE of -90 starts the arc at twelve o'clock, because Android measures angles
        // clockwise from three o'clock.
        canvas.drawArc(outerRect, START_ANGLE, sweepAngle, false, progressPaint)
    }

    private fun drawStepNumber(
        canvas: Canvas,
        currentStep: Int,
        textColor: Int,
        context: Context
    ) {
        val textSizePixels = TEXT_SIZE_SP * context.resources.displayMetrics.density
        val textPaint = Paint().apply {
            color = textColor
            textSize = textSizePixels
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        val stepText = currentStep.toString()
        val xPos = canvas.width / 2f
        // Ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down and centres the glyphs vertically.
        val yPos = canvas.height / 2f - (textPaint.descent() + textPaint.ascent()) / 2

        canvas.drawText(stepText, xPos, yPos, textPaint)
    }

    private fun calculateSweepAngle(currentStep: Int, totalSteps: Int): Float {
        // Multiplying and then dividing by MAX_PROGRESS_VALUE cancels out, leaving the plain
        // fraction: step 2 of 4 gives 0.5, which becomes 180 degrees.
        val progress = (currentStep.toFloat() / totalSteps * MAX_PROGRESS_VALUE) / MAX_PROGRESS_VALUE
        return progress * FULL_CIRCLE_DEGREES
    }

    fun createProgressIcon(
        currentStepPosition: Int,
        totalSteps: Int,
        context: Context
    ): Drawable {
        // Callers pass a zero-based position, but the icon shows and measures the one-based step,
        // so position 0 of 3 already draws a third of the ring.
        val currentStep = currentStepPosition + 1
        val density = context.resources.displayMetrics.density
        val sizeInPixels = (SIZE_DP * density).toInt()
        val strokeWidth = STROKE_WIDTH_DP * density

        val bitmap = createBitmap(sizeInPixels, sizeInPixels)
        val canvas = Canvas(bitmap)

        val baseColor = getThemeColor(context, ColorResources.trackColor)
        val progressColor = getThemeColor(context, ColorResources.accentColor)
        val textColor = getThemeColor(context, ColorResources.foregroundColor)

        val sweepAngle = calculateSweepAngle(currentStep, totalSteps)
        val outerRect = createOuterRect(sizeInPixels, strokeWidth)

        drawBaseCircle(canvas, outerRect, baseColor, strokeWidth)
        drawProgressArc(canvas, outerRect, sweepAngle, progressColor, strokeWidth)
        drawStepNumber(canvas, currentStep, textColor, context)

        return bitmap.toDrawable(context.resources)
    }
}
