/*
 * Shows an update-the-app screen with an illustration, a title, a description and one button,
 * below a toolbar set up when the view is created. A tap on the button goes to the presenter's
 * onUpdateClick, and the presenter then calls back openPlayStore. That call sends the user to the
 * store listing of this app's own package. The fragment keeps no state of its own and reaches
 * every view through its binding.
 */
package app.raf.updateapp

import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.raf.ResourceIds
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.PlaystoreAndroidHelper
import com.fenretia.wallet.referafriend.databinding.FragmentRafUpdateAppBinding

class RafUpdateAppFragment : BaseMvpFragment<RafUpdateAppView, RafUpdateAppPresenter, FragmentRafUpdateAppBinding>(),
    RafUpdateAppView {

    /**
     * Gives the base fragment the generated binding's inflate function.
     */
    override val inflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> FragmentRafUpdateAppBinding
        get() = FragmentRafUpdateAppBinding::inflate

    override val presenterClass: Class<RafUpdateAppPresenter>
        get() = RafUpdateAppPresenter::class.java

    /**
     * Fills the message view's image, texts and single button from ResourceIds and
     * ComponentResources.
     */
    private fun bindImageAndButton() {
        viewBinding.messageView.imageWithDescriptionView.apply {
            setImage(ComponentResources.drawable.ic_google_play_logotype_light)
            setTitle(ResourceIds.title)
            setDescription(ResourceIds.description)

            setImageType(ImageWithDescriptionView.ImageType.ILLUSTRATION)
        }

        // The click listener ignores the clicked view and only forwards the tap to the presenter.
        viewBinding.messageView.buttonGroup.setButtonGroupType(ButtonConfig.SingleButtonConfig(
            buttonText = getString(ResourceIds.buttonText),
            listener = { handleButtonClick(it) }
        ))
    }

    private fun handleButtonClick(view: View) {
        presenter.onUpdateClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = viewBinding.toolbar.toolbar
        setupToolbar(toolbar, "", true)

        bindImageAndButton()
    }

    /**
     * Passing the running app's own package name opens the store page for this same app.
     */
    override fun openPlayStore() {
        PlaystoreAndroidHelper.redirectToPlayStore(requireActivity(), requireContext().packageName)
    }
}
