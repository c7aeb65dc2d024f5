/*
 * Shows a failure screen for a VelneNor verification cooldown. After the base fragment creates the
 * view, setupView fills the binding's message template with a single OK button, a title, a
 * description and a mascot image. Pressing OK does not close anything directly. It tells the
 * presenter that closing was requested. The DialogView callback close() then finishes the whole
 * host activity, not only this fragment.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.cooldown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import app.dialog2.DialogContract
import app.dialog2.DialogView
import app.resources3.ResourceIds
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig as ButtonGroupType
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.databinding.FragmentVelneNorCooldownBinding

/**
 * Fragment which displays the failure screen for the VelneNor cooldown.
 */
class VelneNorCooldownFragment :
    BaseMvpFragment<DialogView, DialogContract, FragmentVelneNorCooldownBinding>(),
    DialogView {

    /**
     * Supplies the inflater for FragmentVelneNorCooldownBinding, the binding type named as the
     * base class's third type argument.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVelneNorCooldownBinding =
        { layoutInflater, container, attachToRoot ->
            FragmentVelneNorCooldownBinding.inflate(layoutInflater, container, attachToRoot)
        }

    /**
     * Names the contract class the base fragment uses for its presenter; the declared
     * Class<DialogContract> type keeps it in line with the second type argument.
     */
    override val viewModelClass: Class<DialogContract>
        get() = DialogContract::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Expression body over apply, so every call below runs on the binding's messageTemplate.
     */
    private fun setupView() = getViewBinding().messageTemplate.apply {
        // SingleButtonConfig yields one button only; its listener is a reference to onOkClicked,
        // whose View parameter matches the listener type.
        buttonGroup.setButtonGroupType(
            ButtonGroupType.SingleButtonConfig(
                buttonText = getString(R.string.ok),
                listener = ::onOkClicked
            )
        )

        // Title and description come from ResourceIds, while the image is a drawable from the
        // shared components R.
        imageWithDescriptionView.apply {
            setTitle(ResourceIds.THOP_0034_title_velnenor_verification_cooldown_failure)
            setDescription(ResourceIds.THOP_0004_message_velnenor_verification_cooldown_failure)
            setImage(R.drawable.ic_mascot_trn_failure)
            setImageType(ImageWithDescriptionView.ImageType.MASCOT)
        }
    }

    private fun onOkClicked(v: View) {
        // The decision to close stays with the presenter; close() below is what finally ends the
        // screen.
        presenter.onCloseRequested()
    }

    override fun close() {
        // Finishing the activity ends every fragment it hosts.
        requireActivity().finish()
    }

    companion object {

        /**
         * Creates new instance of [VelneNorCooldownFragment].
         */
        fun newInstance() = VelneNorCooldownFragment()
    }
}
