/*
 * Builds one clickable row per benefit and appends it to a LinearLayout supplied by the caller.
 * addBenefits wraps each row made by createBenefitView in its own ConstraintLayout. A click on
 * that wrapper goes through onBenefitClicked to the caller's callback. Nothing is removed from the
 * container first, so calling addBenefits again appends a second set of rows.
 */
package app.benefits

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.legacycomponents.RedirectionListItemView

class BenefitsView(
    private val context: Context,
    private val container: LinearLayout,
) {

    fun addBenefits(
        benefits: List<BenefitDescription>,
        onBenefitClick: (LevelDescription) -> Unit,
    ) {
        // Rows are appended in list order, and an empty list adds nothing.
        benefits.forEach { benefit ->
            val benefitContainer = ConstraintLayout(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }

            val benefitView = createBenefitView(
                title = benefit.title,
                description = benefit.description,
                imageIcon = benefit.iconResId
            )
            benefitContainer.addView(benefitView)

            // The click listener sits on the wrapper ConstraintLayout, not on the row view inside
            // it.
            benefitContainer.setOnClickListener { onBenefitClicked(onBenefitClick, benefit, it) }

            container.addView(benefitContainer)
        }
    }

    /**
     * Each row spans the full width and is as tall as its content, with the benefit's own icon and
     * a fixed right-arrow action icon.
     */
    private fun createBenefitView(
        title: String,
        description: String,
        @DrawableRes imageIcon: Int,
    ): RedirectionListItemView {
        return RedirectionListItemView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            setTitle(title)
            setDescription(description)
            setImageIcon(imageIcon)
            setActionImageIcon(ComponentResources.drawable.ic_ui_arrow_right)
        }
    }

    private fun onBenefitClicked(
        onBenefitClick: (LevelDescription) -> Unit,
        benefit: BenefitDescription,
        view: View,
    ) {
        // Only the benefit's infoModel reaches the caller, not the BenefitDescription itself.
        onBenefitClick(
            benefit.infoModel
        )
    }

}
