/*
 * Describes, as a closed set of variants, which buttons an image-with-description component shows
 * and what each does when clicked. Each variant only holds button text and View click callbacks.
 * Because the interface is sealed, a when over it can cover every variant without an else branch.
 */
package com.fenretia.wallet.components.imagewithdescription

import android.view.View
import app.checkbox.CheckboxState
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper

sealed interface ButtonConfig {
    /**
     * Holds the same fields as OneButtonConfig; the two differ only by type, so code matching on
     * the variant can treat them apart.
     */
    class SingleButtonConfig(
        val buttonText: String,
        val listener: (View) -> Unit
    ) : ButtonConfig

    class OneButtonConfig(
        val buttonText: String,
        val listener: (View) -> Unit
    ) : ButtonConfig

    /**
     * Adds a checkbox-style acknowledgement with its label; clickableParts is nullable, and its
     * String keys map to part click listeners for that label.
     */
    class AcknowledgeButtonConfig(
        val buttonText: String,
        val listener: (View) -> Unit,
        val acknowledgeButtonType: CheckboxState,
        val labelText: String,
        val clickableParts: Map<String, ClickablePartsAndroidHelper.PartClickListener>?
    ) : ButtonConfig

    class TwoButtonConfig(
        val primaryButtonText: String,
        val primaryListener: (View) -> Unit,
        val secondaryButtonText: String,
        val secondaryListener: (View) -> Unit
    ) : ButtonConfig

    /**
     * Primary, secondary and a text-style button, each with its own listener.
     */
    class ThreeButtonConfig(
        val primaryButtonText: String,
        val primaryListener: (View) -> Unit,
        val secondaryButtonText: String,
        val secondaryListener: (View) -> Unit,
        val textButtonText: String,
        val textListener: (View) -> Unit
    ) : ButtonConfig

    class PrimaryAndTextConfig(
        val primaryButtonText: String,
        val primaryListener: (View) -> Unit,
        val textButtonText: String,
        val textListener: (View) -> Unit
    ) : ButtonConfig
}
