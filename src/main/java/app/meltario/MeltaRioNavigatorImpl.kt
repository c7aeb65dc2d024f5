package app.meltario

import android.content.Context
import app.balance3.MeltaRioUiModel
import balance.ui2.MeltaRioRenderer
import com.fenretia.wallet.meltario.ui.MeltaRioActivity

class MeltaRioNavigatorImpl : MeltaRioRenderer {

    /**
     * Delegates straight to MeltaRioActivity.start and keeps no state between calls.
     */
    override fun render(context: Context, meltaRioUiModel: MeltaRioUiModel) {
        MeltaRioActivity.start(context, meltaRioUiModel)
    }
}
