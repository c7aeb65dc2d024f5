/*
 * A compound view that inflates a two-button rating layout into itself and reports the choice to
 * the OnRateListener given to setOnRateListener. Only the negative button gets the selected
 * background afterwards; the positive one just notifies.
 */
package com.fenretia.wallet.contactus.ui.faq.article.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c_2
import lf.Drawables
import lf.Layouts
import sf.ViewRatingBinding

internal class RatingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnRateListener {

        fun onRatedPositive()

        fun onRatedNegative()
    }

    /**
     * This is null until setOnRateListener is called, so because of the safe calls, any earlier
     * action reaches no listener.
     */
    private var listener: OnRateListener? = null

    /**
     * Passing true attaches the inflated layout to this view, so the binding is ready when init
     * runs.
     */
    private val binding: ViewRatingBinding =
            DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    Layouts.view_rating,
                    this,
                    true
            )

    init {
        // After the listener is notified, the negative button switches to bg_rating_selected, and
        // c_2.C is called for it again with null.
        c_2.C(binding.negativeButton) {
            listener?.onRatedNegative()
            binding.negativeButton.run {
                background = ContextCompat.getDrawable(context, Drawables.bg_rating_selected)
                c_2.C(this, null)
            }
        }
        c_2.C(binding.positiveButton) { listener?.onRatedPositive() }
    }

    fun setOnRateListener(listener: OnRateListener) {
        this.listener = listener
    }
}
