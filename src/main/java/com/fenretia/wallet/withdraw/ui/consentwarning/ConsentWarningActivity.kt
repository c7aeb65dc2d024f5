/*
 * Shows a full-screen warning before a withdrawal and reports the user's choice back to the caller
 * as an activity result. ConsentWarningContract puts a ConsentWarningInput parcel under
 * "extra_data". onCreate reads that parcel and binds its texts to the toolbar, the image block and
 * two detail rows. The two buttons forward to the presenter, which calls finishWithResult with
 * RESULT_OK or RESULT_CANCELED. Back presses are swallowed, so those buttons are the only way out.
 */
package com.fenretia.wallet.withdraw.ui.consentwarning

import activityresult.ResultStatusHandler
import activityresult.bindContentView
import utils.parcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import app.auth3.NextStep
import app.databinding.DetailsScreenBinding
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.ComponentResources
import Resources2.StringResources

class ConsentWarningActivity : ConsentWarningBaseActivity<ConsentWarningView, ConsentWarningPresenter>(), ConsentWarningView {

    private lateinit var binding: DetailsScreenBinding
    override val presenterClass: Class<ConsentWarningPresenter> = ConsentWarningPresenter::class.java
    override fun getVerificationType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback stays enabled for the activity's lifecycle and does nothing, so system back
        // never closes this screen.
        registerBackCallback()
        binding = bindContentView(DetailsScreenBinding::inflate)
        // The key must match the one ConsentWarningContract.createIntent writes.
        val details = parcelableExtra<ConsentWarningInput>("extra_data")
        bindInput(details)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) { handleBackPress(this) }
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        // Back presses are consumed without any action
    }

    /**
     * Primary (continue) leads through the presenter to RESULT_OK, secondary (cancel) to
     * RESULT_CANCELED.
     */
    private fun createButtonGroupType(primaryButtonText: String, secondaryButtonText: String): ButtonConfig {
        return ButtonConfig.TwoButtonConfig(
            primaryButtonText = primaryButtonText,
            primaryListener = { getPresenter().onPrimaryAction() },
            secondaryButtonText = secondaryButtonText,
            secondaryListener = { getPresenter().onSecondaryAction() }
        )
    }

    /**
     * Each text field of the input maps to exactly one view; the error illustration and both
     * button labels come from resources, not from the input.
     */
    private fun bindInput(input: ConsentWarningInput) {

        binding.toolbar.toolbar.title = input.toolbarTitle
        binding.toolbar.appBarLayout.visibility = View.VISIBLE
        binding.descriptionImage.setImage(ComponentResources.drawable.ic_il_error)
        binding.descriptionImage.setTitle(input.title)
        binding.descriptionImage.setDescription(input.description)
        // Binding to details list items
        binding.sectionHeader.setTitle(input.sectionHeaderTitle)
        binding.detailsFirst.setLeftLabel(input.firstDetailsListItemLeftLabel)
        binding.detailsFirst.setRightLabel(input.firstDetailsListItemRightLabel)

        binding.detailsSecond.setRightLabel(input.secondDetailsListItemRightLabel)
        binding.detailsSecond.setLeftLabel(input.secondDetailsListItemLeftLabel)

        binding.buttonGroup.setButtonGroupType(
            createButtonGroupType(getString(ComponentResources.string.continue_button),
                getString(StringResources.withdraw_consent_warning_cancel_buttons))
        )

    }

    override fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the caller receives it when the activity closes.
        setResult(resultCode)
        finish()
    }

    companion object

    /**
     * All eight labels are non-null strings, parcelled by hand; writeToParcel and createFromParcel
     * must keep the same field order, or labels land in the wrong views.
     */
    class ConsentWarningInput(
        val toolbarTitle: String,
        val title: String,
        val description: String,
        val sectionHeaderTitle: String,
        val firstDetailsListItemLeftLabel: String,
        val firstDetailsListItemRightLabel: String,
        val secondDetailsListItemLeftLabel: String,
        val secondDetailsListItemRightLabel: String
    ) : Parcelable {

        override fun describeContents() = 0


        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(toolbarTitle)
                writeString(title)
                writeString(description)
                writeString(sectionHeaderTitle)
                writeString(firstDetailsListItemLeftLabel)
                writeString(firstDetailsListItemRightLabel)
                writeString(secondDetailsListItemLeftLabel)
                writeString(secondDetailsListItemRightLabel)
            }
        }

        companion object CREATOR : Parcelable.Creator<ConsentWarningInput> {
            /**
             * Fields are read back in write order; the non-null assertion throws if a parcel holds
             * a null string in any slot.
             */
            override fun createFromParcel(parcel: Parcel) = ConsentWarningInput(
                toolbarTitle = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                sectionHeaderTitle = parcel.readString()!!,
                firstDetailsListItemLeftLabel = parcel.readString()!!,
                firstDetailsListItemRightLabel = parcel.readString()!!,
                secondDetailsListItemLeftLabel = parcel.readString()!!,
                secondDetailsListItemRightLabel = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ConsentWarningInput>(size)
        }
    }

    /**
     * Launches this activity with the input attached; the caller gets back the code passed to
     * finishWithResult.
     */
    class ConsentWarningContract : ResultStatusHandler<ConsentWarningInput>() {
        override fun createIntent(context: Context, input: ConsentWarningInput) = Intent(
            context, ConsentWarningActivity::class.java
        ).putExtra("extra_data", input)
    }
}
