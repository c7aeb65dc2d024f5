/*
 * Draws a MeltaRioUiModel using the given Android Context.
 */
package balance.ui2

import android.content.Context
import app.balance3.MeltaRioUiModel

interface MeltaRioRenderer {
    fun render(context: Context, meltaRioUiModel: MeltaRioUiModel)
}
