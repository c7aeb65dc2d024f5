/*
 * Renders a Highcharts pie chart inside an Android view, with three lines of HTML text centered
 * over it and tap handling that highlights one slice. Callers pass segments and label text to
 * updateChart, which fills the two long-lived option objects held in fields, adds tooltip, title,
 * state and event settings, and hands the result to setOptions last. Colors come from the theme of
 * the view's context and are converted either to hex strings for HTML or to separate channel
 * values. Interaction lives in JavaScript strings wrapped in HIFunction: a point tap dims the
 * other slices, a chart tap restores them, and a third script blocks wheel, horizontal and
 * multi-finger gestures on the chart container.
 */
package com.fenretia.wallet.belvolio.ui.chart

import android.content.Context
import android.util.AttributeSet
import com.highsoft.highcharts.core.HIChartView
import com.highsoft.highcharts.core.HIFunction
import com.fenretia.wallet.gui.components.R
import L2.A_2
import L2.B_2
import L2.b_2
import L2.c_2
import L2.e_2
import L2.i_2
import L2.m_2
import L2.o_2
import L2.r_2
import L2.s_2
import L2.t_2
import L2.u_2
import L2.v_2
import L2.w_2
import L2.y_2
import app.chart.model.SegmentData
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import androidx.appcompat.widget.TintContextWrapper
import java.math.BigDecimal

/**
 * The superclass receives the context after getActivity has stripped one TintContextWrapper, so
 * the chart view is built on the wrapped context rather than on the wrapper.
 */
class PieChartView(
    context: Context,
    attrs: AttributeSet?
): HIChartView(getActivity(context), attrs) {

    /**
     * Created once per view and reused by every updateChart call; configureSeries,
     * configurePointEvents and configureStates all mutate this same instance.
     */
    private val pieSeries: s_2 = s_2()
    /**
     * Root options object, also reused across calls; each updateChart writes its sections into it
     * and then passes it to setOptions.
     */
    private val chartOptions: r_2 = r_2()

    private fun configureCredits() {
        chartOptions.g(e_2().apply { d(false) })
    }

    private fun configureNavigation() {
        chartOptions.h(i_2().apply { d(false) })
    }

    private fun configureLegend() {
        chartOptions.i(o_2().apply { d(false) })
    }

    private fun configureExporting() {
        chartOptions.m(A_2().apply { f("") })
    }

    fun updateChart(
        segments: List<SegmentData>,
        topText: String,
        centerText: String,
        bottomText: String
    ) {
        // Inside this block the bare one-letter calls and the this given to setOptions refer to
        // chartOptions, while the configure helpers reach the same object through the field.
        with(chartOptions) {
            f(buildChartOptions())
            configureSeries(segments)
            k(buildTitle(topText, centerText, bottomText))
            n(buildTooltip())
            configurePointEvents()
            configureStates()

            configureCredits()
            configureNavigation()
            configureExporting()
            configureLegend()

            // Runs last so the chart receives the options only after every section, including the
            // series edited by the two configure calls above, has been written.
            setOptions(this)
        }
    }

    private fun buildChartOptions(): c_2 = c_2().apply {
        m("pie")
        i(16)
        // Both background colors are resolved from the context theme on each call, so a rebuild
        // picks up the current theme.
        g(toRgbaColor(ColorResources.chartBackground))
        k(BigDecimal.ZERO)
        j(toRgbaColor(ColorResources.chartBackground))
        // The first callback is the reset script from getPieChartClickJs, in which this is the
        // chart rather than a point.
        h(L2.h_2().apply {
            d(HIFunction(getPieChartClickJs()))
            // Disable horizontal scrolling on pie chart
            e(HIFunction(getDisableScrollingJs()))
        })
    }

    private fun configureSeries(segments: List<SegmentData>) {
        // Builds one point object per segment in list order; an empty list gives a series with no
        // points, while updateChart still sets the title.
        val data = segments.map { segmentData ->
            L2.f().apply {
                e(segmentData.name)
                g(segmentData.value.numeric)

                d(toRgbaColor(segmentData.color))
                // The key displayValue matches the {point.displayValue} placeholder in
                // getTooltipPointFormat, so the tooltip shows the segment's display name rather
                // than the raw number passed above.
                f("displayValue", segmentData.value.displayName)
            }
        }

        pieSeries.apply {
            s("85%")
            r(2)
            t(0)
            g(arrayListOf(L2.g().apply { e(false) }))
            // map returns a read-only List, so the points are copied into an ArrayList here.
            f(ArrayList(data))
            q(L2.a_2().apply { d("0%") })
        }

        // The list holds a reference to pieSeries, so later edits by configurePointEvents and
        // configureStates still reach the options given to setOptions.
        chartOptions.j(arrayListOf<u_2>(pieSeries))
    }

    private fun buildTooltip(): B_2 = B_2().apply {
        // The tooltip background uses the channel form from toRgbaColor, while its text and shadow
        // colors use hex strings from getColorHex.
        d(toRgbaColor(ColorResources.tooltipBackground))
        j(getTooltipHeaderFormat())
        m(getTooltipPointFormat())
        f(context.resources.getDimensionPixelSize(R.dimen.corner_radius_small))
        o(b_2().apply {
            d(getColorHex(ColorResources.textPrimary))
        })
        g(0)
        i(false)
        h(false)
        k(0)
        l(true)
        n(v_2().apply {
            d(getColorHex(ColorResources.shadow))
            e(0)
            f(2)
            g(0.2)
            h(8)
        })
        f(context.resources.getDimensionPixelSize(R.dimen.corner_radius_small))
    }

    private fun buildTitle(
        topText: String,
        centerText: String,
        bottomText: String
    ): y_2 = y_2().apply {
        g(true)
        d("center")
        h("middle")
        i(15)
        // The three texts are placed into the markup as given, each in its own block with its own
        // size and weight, all tinted with the theme's primary text color.
        f(buildCenterLabelHtml(
            topText = topText,
            centerText = centerText,
            bottomText = bottomText,
            color = getColorHex(ColorResources.textPrimary)
        ))
    }

    private fun buildCenterLabelHtml(
        topText: String,
        centerText: String,
        bottomText: String,
        color: String
    ): String {
        // The replace call removes the raw string's line breaks so the markup is passed as one
        // line; the indentation spaces stay.
        return """
        <div style="display:flex; flex-direction:column; align-items:center; justify-content:center; text-align:center;">
            <div style="font-family:Denim, sans-serif; font-size:16px; font-weight:400; line-height:24px; color:$color; margin-bottom:8px;">$topText</div>
            <div style="font-family:Denim, sans-serif; font-size:26px; font-weight:600; line-height:30px; color:$color; margin-bottom:8px;">$centerText</div>
            <div style="font-family:Denim, sans-serif; font-size:12px; font-weight:400; line-height:14px; color:$color;">$bottomText</div>
        </div>
        """.replace("\n", "")
    }

    /**
     * A new events object holding the point-tap script is built on each call and attached to
     * pieSeries.
     */
    private fun configurePointEvents() {
        val plotOptions = t_2()

        val pieEvents = L2.h_2().apply {
            d(HIFunction(getPiePointClickJs()))
        }

        plotOptions.d(pieEvents)
        pieSeries.k(plotOptions)
    }

    /**
     * The 0.6 set here is the same opacity the point-tap script gives unselected slices.
     */
    private fun configureStates() {
        pieSeries.n(w_2().apply {
            d(L2.l_2().apply {
                d(false)
                e(L2.k().apply {
                    d(0)
                })
            })
            e(m_2().apply {
                d(0.6)
            })
        })
    }

    /**
     * {point.key} is a Highcharts format placeholder filled in for each hovered point.
     */
    private fun getTooltipHeaderFormat(): String {
        return """
        <span style='font-family:Denim,sans-serif; font-size:10px; font-weight:400; line-height:12px; color:${getColorHex(ColorResources.textPrimary)}; margin-top:8px; margin-left:8px; margin-right:8px; margin-bottom:4px; display:block;'>
            {point.key}
        </span><br>
    """.replace("\n", "")
    }

    private fun getTooltipPointFormat(): String {
        return """
        <span style='font-family:Denim,sans-serif; font-size:14px; font-weight:400; line-height:18px; color:${getColorHex(ColorResources.textPrimary)}; margin-bottom:8px; margin-left:8px; margin-right:8px;'>
            {point.displayValue}
        </span>
    """.replace("\n", "")
    }

    /**
     * Runs with this bound to the tapped point. Each point in its series is updated with redraw
     * set to false, so nothing is redrawn per point, and one redraw follows the loop. The tapped
     * point gets a thin border in its own color at full opacity; the others drop to 0.6 opacity
     * and the inactive state. With three slices, tapping the second dims the first and third.
     */
    private fun getPiePointClickJs(): String {
        return """
        function() {
            for (var i = 0; i < this.series.data.length; i++) {
                var point = this.series.data[i];
                var isActive = (point === this);
                point.update({
                    borderColor: isActive ? this.color : null,
                    borderWidth: isActive ? 0.1 : 0,
                    opacity: isActive ? 1 : 0.6
                }, false);
                point.setState(isActive ? '' : 'inactive');
            }
            this.series.chart.redraw();
        }
        """.replace("\n", "")
    }

    /**
     * Here this is the chart, so the script walks this.series[0], removes each point's border,
     * returns it to opacity 1 and redraws once, undoing the point-tap highlight.
     */
    private fun getPieChartClickJs(): String {
        return """
        function() {
            for (var i = 0; i < this.series[0].data.length; i++) {
                var point = this.series[0].data[i];
                point.update({ borderColor: null, borderWidth: 0, opacity: 1 }, false);
            }
            this.redraw();
        }
        """.replace("\n", "")
    }

    private fun getColorHex(colorResId: Int): String {
        // The theme color is a packed ARGB Int; toUInt stops a high alpha byte from giving a
        // negative hex value, and padStart keeps leading zero bytes. Example: 0x80FF0000 gives
        // 80ff0000, then ff000080, returned as #ff000080; 0x00123456 pads to 00123456 and ends as
        // #12345600.
        val argb = getThemeColor(context, colorResId)
        // Moves the alpha byte from the front (ARGB) to the end (RGBA) as CSS expects
        val hexRgba = argb.toUInt().toString(16).padStart(8, '0').let {
            if (it.length == 8) it.substring(2) + it.substring(0, 2) else it
        }
        return "#$hexRgba"
    }

    /**
     * Splits the theme color into red, green and blue from 0 to 255 and an alpha fraction: alpha
     * 255 gives 1.0, and alpha 128 gives about 0.502.
     */
    private fun toRgbaColor(colorRes: Int): K2.a_2 {
        val color = getThemeColor(context, colorRes)
        return K2.a_2.c(
            android.graphics.Color.red(color),
            android.graphics.Color.green(color),
            android.graphics.Color.blue(color),
            android.graphics.Color.alpha(color) / 255.0
        )
    }

    /**
     * Changes the container's touch and overflow styles and adds four listeners. Wheel events and
     * touches with more than one finger are always cancelled; the cancelling listeners use passive
     * false because a passive listener cannot call preventDefault. A single-finger move is
     * cancelled only when its horizontal travel exceeds both its vertical travel and 10 pixels: 15
     * across and 4 down is blocked, while 8 across, or 5 across and 20 down, passes. touchend
     * clears the start point, so a move without a fresh touchstart is ignored.
     */
    private fun getDisableScrollingJs(): String {
        return """
         function() {
            var chart = this;
            var container = this.container;
            
            container.style.touchAction = 'manipulation';
            container.style.overflowX = 'hidden';
            container.style.overflowY = 'hidden';
            
            container.addEventListener('wheel', function(e) { 
                e.preventDefault(); 
                e.stopPropagation();
            }, { passive: false });
            
            var startX, startY;
            container.addEventListener('touchstart', function(e) {
                if (e.touches.length === 1) {
                    startX = e.touches[0].clientX;
                    startY = e.touches[0].clientY;
                }
            }, { passive: true });
            
            container.addEventListener('touchmove', function(e) {
                if (e.touches.length === 1 && startX !== undefined) {
                    var deltaX = Math.abs(e.touches[0].clientX - startX);
                    var deltaY = Math.abs(e.touches[0].clientY - startY);
                    
                    if (deltaX > deltaY && deltaX > 10) {
                        e.preventDefault();
                        e.stopPropagation();
                    }
                } else if (e.touches.length > 1) {
                    e.preventDefault();
                    e.stopPropagation();
                }
            }, { passive: false });
            
            container.addEventListener('touchend', function(e) {
                startX = undefined;
                startY = undefined;
            }, { passive: true });
        }
        """.replace("\n", "")
    }

    companion object {
        // Unwraps a single TintContextWrapper layer
        fun getActivity(context: Context): Context {
            // Runs inside the superclass constructor argument, before any instance exists, which
            // is why it lives in the companion; a context that is not a TintContextWrapper is
            // returned unchanged.
            var currentContext = context
            if (currentContext is TintContextWrapper) {
                currentContext = currentContext.baseContext
            }
            return currentContext
        }
    }
}
