/*
 * Feeds PrepaidCardInfo items into a CarouselView and applies each item's configurationUiModel to
 * a prepaid card view; inflateView must run before bindView, since the lateinit binding it sets is
 * unset until then.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.prepaidcard.PrepaidCardInfo
import app.ui.binding6.PrepaidCardConfigurableBinding
import com.fenretia.wallet.gui.legacycomponents.carousel.CarouselView

class CarouselItemAdapter(context: Context) : CarouselView.Adapter<PrepaidCardInfo>(context) {

    lateinit var binding: PrepaidCardConfigurableBinding

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, position: Int): View {
        binding = PrepaidCardConfigurableBinding.inflate(inflater, container, true)
        return binding.root
    }

    override fun bindView(view: View, item: PrepaidCardInfo) {
        // Uses the stored binding, not the view argument, so it configures the view that was
        // inflated last.
        binding.prepaidCardView.configure(item.configurationUiModel)
    }
}
