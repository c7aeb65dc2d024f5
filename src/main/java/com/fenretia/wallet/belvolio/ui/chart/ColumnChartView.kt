/*
 * Renders ColumnChartData as a Highcharts column chart inside an HIChartView. setData is the one
 * entry point: it fills the single chartOptions instance from builder methods, each turning part
 * of the data or a theme color into option objects, and then hands that instance to setOptions.
 * Theme colors are resolved through getThemeColor and turned into "#RRGGBBAA" strings or passed
 * channel by channel to a_2.c. Behaviour inside the chart comes from JavaScript sources wrapped in
 * HIFunction: one stretches short bars to a minimum height, one blocks touch, wheel and drag
 * gestures, and two handle bar opacity.
 */
package com.fenretia.wallet.belvolio.ui.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorRes
import app.chart.model.ColumnChartData
import app.chart.model.ColumnChartTopText
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.highsoft.highcharts.core.HIChartView
import com.highsoft.highcharts.core.HIFunction
import K2.a_2
import L2.A_2
import L2.B_2
import L2.C_2
import L2.D_2
import L2.b_2
import L2.c_2
import L2.e_2
import L2.h_2
import L2.i_2
import L2.m_2
import L2.n_2
import L2.o_2
import L2.r_2
import L2.t_2
import L2.u_2
import L2.w_2
import L2.y_2
import androidx.appcompat.widget.TintContextWrapper

class ColumnChartView(context: Context, attrs: AttributeSet?) :
    HIChartView(unwrapContext(context), attrs) {

    /**
     * One instance serves the view for its whole life; each setData call sets every part again on
     * it before setOptions.
     */
    private val chartOptions = r_2()

    fun setData(data: ColumnChartData) {
        chartOptions.apply {
            // topText feeds both title builders, xAxisCategories feeds createSeriesList and series
            // feeds createBarSeries, while the tooltip, dashed-series and chart builders use only
            // fixed values and theme colors.
            f(buildChartOptions())
            m(createYAxisTitle(data.topText))
            k(createXAxisTitle(data.topText))
            o(createSeriesList(data))
            p(createDashedSeries())
            n(createTooltip())
            j(createBarSeries(data))
        }

        // These three also write into chartOptions, so they must run before setOptions below for
        // their values to be included.
        disableAnimation()
        disableCredits()
        disableExporting()

        setOptions(chartOptions)
        w()
    }

    private fun createXAxisTitle(topText: ColumnChartTopText?): y_2 {
        return y_2().apply {
            // A null topText gives empty text; the text is styled at 12px with weight 400 in the
            // theme text color.
            f(topText?.subtitle ?: "")
            d("left")
            e(b_2().apply {
                e("12px")
                f("400")
                d(colorResToHex(ColorResources.textColor))
            })
        }
    }

    private fun createYAxisTitle(topText: ColumnChartTopText?): A_2 {
        return A_2().apply {
            // Same shape as the builder above, but the title is set at 26px with weight 600; a
            // null topText again yields empty text.
            f(topText?.title ?: "")
            d("left")
            e(
                b_2().apply {
                    e("26px")
                    f("600")
                    d(colorResToHex(ColorResources.textColor))
                }
            )
        }
    }

    private fun createTooltip(): B_2 {
        return B_2().apply {
            i(false)
            h(false)
            // Both placeholders use Highcharts format syntax: {series.name} is the series name,
            // and {point.displayName} reads the displayName key that each point map gets in
            // createBarSeries.
            j("<span style='font-size:10px'>{series.name}</span>")
            m("<br><span style='font-size:14px'>{point.displayName}</span>")
            k(0)
            f(8f)
            o(
                b_2().apply {
                    f("400")
                }
            )
        }
    }

    private fun createSeriesList(data: ColumnChartData) = arrayListOf<C_2>(
        C_2().apply {
            // ArrayList(...) copies the categories, so later changes to data do not reach the
            // options; the result always holds exactly one C_2.
            d(ArrayList(data.xAxisCategories))
            e(
                n_2().apply {
                    h(0)
                    i(
                        b_2().apply {
                            d(colorResToHex(ColorResources.textColor))
                        }
                    )
                }
            )
        }
    )

    private fun disableAnimation() {
        chartOptions.g(e_2().apply {
            d(false)
        })
    }

    private fun disableCredits() {
        chartOptions.h(i_2().apply {
            d(false)
        })
    }

    private fun disableExporting() {
        chartOptions.i(o_2().apply {
            d(false)
        })
    }

    private fun createDashedSeries(): ArrayList<D_2> = arrayListOf(
        D_2().apply {
            e("ShortDash")
            j(true)
            o(false)
            d(false)
            h(0.5)
            n("linear")
            m(
                A_2().apply {
                    f("")
                }
            )
            g(n_2().apply {
                i(
                    b_2().apply {
                        d(colorResToHex(ColorResources.textColor))
                    }
                )
            })
        }
    )

    private fun buildChartOptions(): c_2 {
        return c_2().apply {
            m("column")
            g(colorResToColor(ColorResources.backgroundColor))
            l(arrayListOf<Number>(0, 16, 16, 8))
            h(h_2().apply {
                // resetAllBarsOpacityJs and disableScrollingJs both treat this as the chart. The
                // first sets every bar in every series back to opacity 1, and createMinHeightJs(5)
                // applies a 5-pixel floor across all series.
                d(
                    HIFunction(
                        resetAllBarsOpacityJs
                    )
                )
                f(
                    HIFunction(
                        createMinHeightJs(5)
                    )
                )
                e(
                    HIFunction(
                        disableScrollingJs
                    )
                )
            })
        }
    }

    private fun createBarSeries(data: ColumnChartData): ArrayList<u_2> {
        return ArrayList<u_2>(data.series.map {
            L2.d().apply {
                j(it.name)
                e(colorResToColor(it.color))
                // Highcharts reads y as the point's value, and displayName is an extra key kept on
                // the point for the tooltip. For example, numeric 12.5 with displayName "12.5 k"
                // becomes mapOf("y" to 12.5, "displayName" to "12.5 k").
                f(
                    ArrayList(it.values.map { value ->
                        mapOf("y" to value.numeric, "displayName" to value.displayName)
                    })
                )
                q(
                    colorResToColor(ColorResources.backgroundColor)
                )
                r(0)
                n(
                    w_2().apply {
                        e(
                            m_2().apply {
                                d(1)
                            }
                        )
                    }
                )
                k(
                    t_2().apply {
                        // setActiveBarOpacityJs sits inside each series object, and its code
                        // treats this as a point. Its inner arrow functions keep that outer this,
                        // so point === this holds only for the point it ran for: that bar stays at
                        // opacity 1, and every other bar in every series goes to 0.6.
                        d(h_2().apply {
                            d(
                                HIFunction(
                                    setActiveBarOpacityJs
                                )
                            )
                        })
                    }
                )
            }
        })
    }

    private fun colorResToHex(@ColorRes colorResId: Int): String {
        // getThemeColor gives an ARGB int, and toUnsignedString avoids a minus sign for opaque
        // colors, whose top bit is set. For example, 0xFF112233 gives "ff112233", which is rotated
        // to "112233ff" and returned as "#112233ff".
        var hex = Integer.toUnsignedString(context.getThemeColor(colorResId), 16)
        // Moves the alpha byte from the front (AARRGGBB) to the end (RRGGBBAA)
        if (hex.length == 8) {
            hex = hex.substring(2) + hex.substring(0, 2)
        }
        return "#$hex"
    }

    private fun colorResToColor(@ColorRes colorResId: Int): a_2 {
        val color = context.getThemeColor(colorResId)
        // Alpha is scaled from 0–255 to 0.0–1.0 while red, green and blue stay 0–255; for example,
        // alpha 128 becomes about 0.502.
        return a_2.c(
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color) / 255.0
        )
    }

    /**
     * Bars drawn shorter than height pixels are stretched to it. Positive values grow upward
     * because y moves up by the difference, negative values keep their top and grow downward, and
     * zero values are left alone. For example, a 2-pixel positive bar with height 5 gets diff 3,
     * so its top moves up 3 pixels and it is drawn 5 high. Newlines become spaces, which passes
     * the source on as one line.
     */
    private fun createMinHeightJs(height: Int) =
        """
        function() {
            var minHeight = $height;
            this.series.forEach(function(series) {
                series.points.forEach(function(point) {
                    if (point.graphic && point.shapeArgs && Math.abs(point.shapeArgs.height) < minHeight) {
                        var diff = minHeight - Math.abs(point.shapeArgs.height);
                        if (point.y > 0) {
                            point.graphic.attr({
                                height: minHeight,
                                y: point.shapeArgs.y - diff
                            });
                        } else if (point.y < 0) {
                            point.graphic.attr({
                                height: minHeight,
                                y: point.shapeArgs.y
                            });
                        }
                    }
                });
            });
        }
        """.replace("\n", " ")

    /**
     * JavaScript function that disables scrolling, zooming and dragging gestures on the whole chart.
     * This prevents the chart from being manipulated by touch gestures.
     */
    private val disableScrollingJs: String
        get() = """
        function() {
            var chart = this;
            var container = chart.container;
            
            if (container) {
                container.addEventListener('touchstart', function(e) {
                    if (e.touches.length > 1) {
                        e.preventDefault();
                        return false;
                    }
                }, {passive: false});
                
                container.addEventListener('touchmove', function(e) {
                    e.preventDefault();
                    return false;
                }, {passive: false});
                
                container.addEventListener('wheel', function(e) {
                    e.preventDefault();
                    return false;
                }, {passive: false});
                
                container.addEventListener('dragstart', function(e) {
                    e.preventDefault();
                    return false;
                });
                
                if (chart.pointer) {
                    chart.pointer.onContainerTouchMove = function(e) {
                        e.preventDefault();
                        return false;
                    };
                    chart.pointer.onContainerMouseMove = function(e) {
                        if (e.buttons && e.buttons > 0) {
                            e.preventDefault();
                            return false;
                        }
                    };
                }
            }
            
            chart.xAxis.forEach(function(axis) {
                axis.options.zoomEnabled = false;
                axis.options.panningEnabled = false;
            });
            
            chart.yAxis.forEach(function(axis) {
                axis.options.zoomEnabled = false;
                axis.options.panningEnabled = false;
            });
        }
        """.replace("\n", " ")

    /**
     * Function to reset all column bars to 100% opacity
     */
    private val resetAllBarsOpacityJs: String
        get() = """
        function () { 
            this.series.forEach(series => { 
                series.data.forEach(point => { 
                    point.graphic.css({ opacity: 1 }); 
                }); 
            }); 
        }
        """.replace("\n", "")

    /**
     * Function to keep the selected bar at full opacity and set the remaining bars to 60% opacity
     */
    private val setActiveBarOpacityJs: String
        get() = """
        function () { 
            const chart = this.series.chart; 
            chart.series.forEach(series => { 
                series.data.forEach(point => { 
                    point.graphic.css({ opacity: (point === this) ? 1 : 0.6 }); 
                }); 
            }); 
        }
        """.replace("\n", "")

    companion object {
        // Called in the superclass constructor argument, before the instance exists, so it must
        // live in the companion object; any other Context is returned unchanged.
        private fun unwrapContext(context: Context): Context {
            var unwrapped = context
            if (unwrapped is TintContextWrapper) {
                // Only one TintContextWrapper layer is removed. A null baseContext throws
                // NullPointerException here.
                unwrapped = unwrapped.baseContext!!
            }
            return unwrapped
        }
    }
}
