/*
 * Draws a simple price chart, scaled to the view's size: a stroked line through FastChartEntry
 * points and a gradient-filled area beneath it. Both paths are rebuilt whenever the data or the
 * size changes. onDraw only paints the cached paths, fill first so the line stays on top. Colors
 * and stroke width come from XML attributes with defaults and can be changed later through the
 * public setters.
 */
package com.fenretia.wallet.components.freeatoms

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.use
import app.chart.model2.FastChartEntry
import app.res.ids.StyleableIdHolder
import java.math.BigDecimal

public class FastChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    private var startColor = 0
    @ColorInt
    private var endColor = 0
    /**
     * Holds a copy of the last data passed to setChartData; entries are expected in date order
     * because the first and last give the date range.
     */
    private val points = arrayListOf<FastChartEntry>()
    private val size = PointF()

    private val linePath = Path()
    private val fillPath = Path()
    private val linePaint = Paint()
    private val fillPaint = Paint()

    init {
        context.obtainStyledAttributes(attrs, StyleableIdHolder.fastChartView, defStyleAttr, 0)
            .use { attrs ->
                setLineColor(
                    attrs.getColor(
                        StyleableIdHolder.fastChartViewLineColor, Color.MAGENTA
                    )
                )
                setGradientColors(
                    attrs.getColor(
                        StyleableIdHolder.fastChartViewStartColor,

                        Color.TRANSPARENT,
                    ), attrs.getColor(
                        StyleableIdHolder.fastChartViewEndColor,
                        Color.TRANSPARENT
                    )
                )
                linePaint.strokeWidth = attrs.getDimension(
                    StyleableIdHolder.fastChartViewLineWidth,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        resources.displayMetrics
                    )
                )
            }
        fillPaint.isAntiAlias = true
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
    }

    /**
     * The gradient runs from startColor at the top to endColor at the bottom over the current
     * height, so it has to be recreated after every size change.
     */
    private fun updateGradient() {
        fillPaint.shader = LinearGradient(
            0f, 0f,
            0f, size.y, startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    private fun rebuildPaths() {
        fillPath.reset()
        linePath.reset()

        // Before the first size change, or with no data, both paths stay empty and nothing is
        // drawn.
        if (size.equals(0f, 0f) || points.isEmpty()) {
            return
        }

        val minDate = points.first().date
        val maxDate = points.last().date

        // The running min and max start from fixed bounds rather than the first price, then narrow
        // over all points.
        var minPrice = BigDecimal(Long.MAX_VALUE)
        var maxPrice = BigDecimal.ZERO

        for (point in points) {
            minPrice = minPrice.min(point.price)
            maxPrice = maxPrice.max(point.price)
        }

        // Prices are mapped from 90% of the height (minimum) up to 10% (maximum)
        val chartHeight = size.y
        val vertPadding = 0.1f * chartHeight
        val baseline = chartHeight - vertPadding

        // Equal first and last dates, or equal prices, give a zero scale, so all points collapse
        // onto x = 0 or onto the baseline instead of dividing by zero.
        val xScale = if (maxDate == minDate) 0f else size.x / (maxDate - minDate)
        val yScale = if (maxPrice.compareTo(minPrice) == 0) 0f
        else (vertPadding * 2 - chartHeight) / (maxPrice.subtract(minPrice).toFloat())

        // The fill starts at the bottom-left corner, follows the points and returns along the
        // bottom edge, enclosing the area under the line.
        fillPath.moveTo(0f, size.y)

        for (point in points) {
            // With dates from 0 to 50 and a width of 200, xScale is 4, so a date of 25 lands at x
            // = 100.
            val xPoint = (point.date - minDate) * xScale

            // With a height of 100, the padding is 10 and the baseline 90; for prices 5 to 15,
            // yScale is (20 - 100) / 10 = -8, so price 15 lands at 10 * -8 + 90 = 10 and price 5
            // at 90.
            val yPoint = point.price.subtract(minPrice).toFloat() * yScale + baseline

            fillPath.lineTo(xPoint, yPoint)

            // The first point starts the line, and each later point extends it.
            if (linePath.isEmpty) {
                linePath.moveTo(xPoint, yPoint)
            } else {
                linePath.lineTo(xPoint, yPoint)
            }
        }

        fillPath.lineTo(size.x, size.y)
        fillPath.close()
    }

    public fun setGradientColors(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        updateGradient()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(fillPath, fillPaint)
        canvas.drawPath(linePath, linePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        size.set(w.toFloat(), h.toFloat())
        updateGradient()
        rebuildPaths()
    }

    public fun setChartData(chartData: List<FastChartEntry>) {
        points.clear()
        points.addAll(chartData)
        rebuildPaths()
        invalidate()
    }

    public fun setLineColor(@ColorInt color: Int) {
        linePaint.color = color
        invalidate()
    }

    companion object
}
