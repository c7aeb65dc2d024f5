/*
 * Builds a generic error card whose title and message are resolved to strings through Resources,
 * while the action text is passed on as an id and the image is a fixed error drawable.
 */
package maintenance2

import android.content.res.Resources
import app.resilience.ResilienceExperienceCard
import com.fenretia.wallet.gui.components.R
import content.ButtonIcons

class ErrorDialogFactory(private val resources: Resources) {

    fun createErrorDialog(): ResilienceExperienceCard {
        return ResilienceExperienceCard(
            titleText = resources.getString(ButtonIcons.titleResId),
            messageText = resources.getString(ButtonIcons.messageResId),
            actionTextResId = ButtonIcons.actionTextResId,
            imageResId = R.drawable.ic_il_error,
        )
    }
}
