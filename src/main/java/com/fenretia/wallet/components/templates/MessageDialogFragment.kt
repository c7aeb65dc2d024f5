/*
 * Shows a message dialog whose toolbar, image, title, description, tag and button row are all
 * described by entries in its arguments Bundle. The nested Builder writes those entries under the
 * companion keys and hands its listener references straight to the new fragment. Once the view
 * exists, applyArguments reads the Bundle back and the bind functions fill the inflated binding in
 * a fixed order. Button clicks, clickable text, dismiss and cancel report to whichever listener
 * slot is filled, passing the dialog id so one host can tell several dialogs apart. Listeners live
 * only in fields, so after recreation onCreate looks them up again on the parent fragment or
 * activity.
 */
package com.fenretia.wallet.components.templates

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.checkbox.CheckboxState
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import app.ui.binding4.ToolbarMessageBinding
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.DialogDismissListener
import dialog.listener.DialogNeutralListener
import dialog.listener.NegativeButtonListener
import dialog.listener.PositiveButtonListener
import dialog.listener.TextConfirmListener
import dialog.listener.TextInputListener
import app.res.ids.ResPairHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
/**
 * Every listener call goes through ?., so an empty listener slot simply drops that event instead
 * of failing.
 */
class MessageDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView. Every bind function reads it, so none of them may run before the view
     * is inflated, which is why applyArguments is called from onViewCreated.
     */
    private lateinit var binding: ToolbarMessageBinding
    /**
     * Each slot is filled either by Builder.build or, after recreation, by the attach functions.
     * They are plain references, not saved state.
     */
    private var primaryListener: DialogCancelListener? = null
    private var secondaryListener: DialogConfirmListener? = null
    private var acknowledgeListener: DialogDismissListener? = null
    private var textButtonListener: DialogNeutralListener? = null
    private var acknowledgePartsListener: TextConfirmListener? = null
    private var descriptionPartsListener: TextInputListener? = null
    private var dismissListener: NegativeButtonListener? = null
    private var cancelListener: PositiveButtonListener? = null

    /**
     * Echoed back in every listener call. It stays 0 until applyArguments copies KEY_DIALOG_ID, so
     * any callback fired before that reports 0.
     */
    private var dialogId: Int = 0

    /**
     * Each interface is checked independently, so one host can fill several slots. Slots for
     * interfaces the activity lacks keep their current value, and a null activity matches nothing.
     */
    private fun attachListenersFromActivity(activity: FragmentActivity?) {
        if (activity is DialogCancelListener) primaryListener = activity
        if (activity is DialogConfirmListener) secondaryListener = activity
        if (activity is DialogNeutralListener) textButtonListener = activity
        if (activity is DialogDismissListener) acknowledgeListener = activity
        if (activity is TextConfirmListener) acknowledgePartsListener = activity
        if (activity is TextInputListener) descriptionPartsListener = activity
        if (activity is NegativeButtonListener) dismissListener = activity
        if (activity is PositiveButtonListener) cancelListener = activity
    }

    /**
     * Same checks as the activity variant, but against a fragment. It is used when the dialog is
     * nested, so the parent fragment rather than the activity receives callbacks.
     */
    private fun attachListenersFromFragment(fragment: Fragment) {
        if (fragment is DialogCancelListener) primaryListener = fragment
        if (fragment is DialogConfirmListener) secondaryListener = fragment
        if (fragment is DialogNeutralListener) textButtonListener = fragment
        if (fragment is DialogDismissListener) acknowledgeListener = fragment
        if (fragment is TextConfirmListener) acknowledgePartsListener = fragment
        if (fragment is TextInputListener) descriptionPartsListener = fragment
        if (fragment is NegativeButtonListener) dismissListener = fragment
        if (fragment is PositiveButtonListener) cancelListener = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are not kept across recreation, so they are taken again from the host
        if (savedInstanceState != null) {
            // The parent fragment wins when present, and the activity is consulted only when there
            // is none. A listener that was some other fragment, neither the parent nor the
            // activity, is therefore not restored.
            val parentFragment = parentFragment
            if (parentFragment != null) {
                attachListenersFromFragment(parentFragment)
            } else {
                attachListenersFromActivity(activity)
            }
        }
    }

    /**
     * Reports every dismissal, including those from buttons, the toolbar icon or a cancel. It goes
     * through the NegativeButtonListener slot's onNegativeClick with the dialog id before the base
     * class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onNegativeClick(dialog, dialogId)
        super.onDismiss(dialog)
    }

    /**
     * Runs for user cancels such as back press, which are possible only while the dialog is
     * cancelable. It reports via onPositiveClick on the PositiveButtonListener slot.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelListener?.onPositiveClick(dialog, dialogId)
        super.onCancel(dialog)
    }

    /**
     * These private setters are reached only from the nested Builder.build in the code here. Each
     * one overwrites its slot, even with null.
     */
    private fun setPrimaryListener(primaryListener: DialogCancelListener?) {
        this.primaryListener = primaryListener
    }

    private fun setSecondaryListener(secondaryListener: DialogConfirmListener?) {
        this.secondaryListener = secondaryListener
    }

    private fun setAcknowledgeListener(acknowledgeListener: DialogDismissListener?) {
        this.acknowledgeListener = acknowledgeListener
    }

    private fun setTextButtonListener(textButtonListener: DialogNeutralListener?) {
        this.textButtonListener = textButtonListener
    }

    private fun setDescriptionPartsListener(descriptionPartsListener: TextInputListener?) {
        this.descriptionPartsListener = descriptionPartsListener
    }

    private fun setAcknowledgePartsListener(acknowledgePartsListener: TextConfirmListener?) {
        this.acknowledgePartsListener = acknowledgePartsListener
    }

    private fun setDismissListener(dismissListener: NegativeButtonListener?) {
        this.dismissListener = dismissListener
    }

    private fun setCancelListener(cancelListener: PositiveButtonListener?) {
        this.cancelListener = cancelListener
    }

    /**
     * Reads KEY_THEME with -1 as the missing marker. A missing or -1 value falls back to
     * ResPairHolder.defaultTheme, while any other stored value, including 0, is returned as the
     * theme.
     */
    override fun getTheme(): Int = arguments?.getInt(KEY_THEME, -1)?.takeIf { it != -1 } ?: ResPairHolder.defaultTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false, because the DialogFragment places the returned root
        // into its dialog itself.
        binding = ToolbarMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    // AppDynamics lifecycle instrumentation
    override fun onPause() {
        c_2.k(this)
        super.onPause()
    }

    override fun onResume() {
        c_2.n(this)
        super.onResume()
    }

    override fun onStart() {
        c_2.q(this)
        super.onStart()
    }

    override fun onStop() {
        c_2.t(this)
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are applied here because this is the first point where the binding, the
        // context and the dialog are all available.
        applyArguments()

        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Uses a commit that allows state loss, so showing the dialog after the host has saved its
     * state does not throw. The cost is that this add may be lost if the host is later restored
     * from that saved state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /**
     * Synchronous variant: the fragment is added before this returns, again without the
     * state-saved check.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
    }

    /**
     * Runs with a possibly null Bundle as receiver. Every bind function re-reads arguments itself
     * and does nothing when it is null, while dialogId and cancelable are touched only when the
     * Bundle exists. Cancelable defaults to true when the key was never written.
     */
    private fun applyArguments() = arguments.run {
        // getInt yields 0 for a missing key, so a Bundle without an id also leaves dialogId at 0.
        this?.getInt(KEY_DIALOG_ID)?.let { dialogId = it }
        bindToolbar()
        bindImage()
        bindTitle()
        bindDescription()
        bindTagStatus()
        bindTagText()
        bindButtons()
        this?.getBoolean(KEY_IS_CANCELABLE, true)?.let(::setCancelable)
    }

    /**
     * The app bar is made visible only when a title or an icon is supplied. With neither, it keeps
     * the visibility the layout gives it.
     */
    private fun bindToolbar() = arguments?.run {
        getString(KEY_TOOLBAR_TITLE)?.let {
            binding.run {
                toolbar.title = it
                appBar.visibility = View.VISIBLE
            }
        }
        // A value of 0 means no icon. The drawable is tinted with the theme's ICON_TINT colour,
        // and a navigation click goes through dismiss(), so onDismiss still notifies its listener.
        getInt(KEY_TOOLBAR_ICON, 0)?.takeIf { it != 0 }?.let {
            val toolbarDrawable = ContextCompat.getDrawable(requireContext(), it)
            toolbarDrawable?.let { drawable ->
                val iconColor =
                    requireContext().getThemeColor(ColorResources.ICON_TINT)
                DrawableCompat.setTint(drawable, iconColor)
            }
            binding.apply {
                appBar.visibility = View.VISIBLE
                toolbar.navigationIcon = toolbarDrawable
                toolbar.setNavigationOnClickListener { dismiss() }
            }
        }
        getString(KEY_TOOLBAR_TITLE) ?: run {
            // Remove background dropshadow if there is no toolbar text
            binding.appBar.outlineProvider = null
        }
        // The stored value is a theme attribute, not a colour. getThemeColor resolves it against
        // the current context's theme, and 0 means unset.
        getInt(KEY_TOOLBAR_BACKGROUND, 0).takeIf { it != 0 }?.let {
            binding.toolbar.setBackgroundColor(requireContext().getThemeColor(it))
        }
        // Unlike the toolbar background, this value is used directly as a colour int. Because 0
        // counts as unset, a fully transparent black cannot be requested through this key.
        getInt(KEY_STATUS_BAR_COLOR_ID).takeIf { it != 0 }?.let {
            dialog?.window?.statusBarColor = it
        }
    }

    /**
     * getInt returns 0 for a missing image type, so ImageType.valueOf receives a number even when
     * no type was configured.
     */
    private fun bindImage() = arguments?.run {
        getInt(KEY_IMAGE_TYPE).let { imageType ->
            binding.message.imageWithDescriptionView.setImageType(ImageWithDescriptionView.ImageType.valueOf(imageType))
        }

        getInt(KEY_IMAGE_ID)?.takeIf { it != 0 }?.let {
            binding.message.imageWithDescriptionView.setImage(it)
        }

        // When a URL is given, the drawable id doubles as the fallback passed to loadImage, or 0
        // when none was set. Earlier, a non-zero id has also been applied directly with setImage.
        getString(KEY_IMAGE_URL)?.let {
            binding.message.imageWithDescriptionView.loadImage(
                imageUrl = it,
                defaultIconResId = getInt(KEY_IMAGE_ID) ?: 0
            )
        }
    }

    /**
     * The string title is applied after the resource title, so when both keys are set the string
     * is applied last.
     */
    private fun bindTitle() = arguments?.run {
        getInt(KEY_TITLE_ID)?.takeIf { it != 0 }?.let {
            binding.message.imageWithDescriptionView.setTitle(it)
        }
        getString(KEY_TITLE)?.let {
            binding.message.imageWithDescriptionView.setTitle(it)
        }

        // A value of 0 in either key leaves the view's default colour or text appearance
        // untouched.
        getInt(KEY_TITLE_COLOR_ID)?.takeIf { it != 0 }?.let {
            binding.message.imageWithDescriptionView.setTitleTextColor(it)
        }

        getInt(KEY_TITLE_TEXT_APPEARANCE_ID)?.takeIf { it != 0 }?.let {
            binding.message.imageWithDescriptionView.setTitleTextAppearance(it)
        }
    }

    /**
     * As with the title, a resource description is set first and a string description after it.
     * For the string, a non-empty clickable-parts array is tried first, then the bold-parts array,
     * and plain text is the last fallback. Clickable and bold parts therefore only apply to a
     * string description, never to one given by resource id.
     */
    private fun bindDescription() = arguments?.run {
        getInt(KEY_DESCRIPTION_ID)?.takeIf { it != 0 }?.let {
            binding.message.imageWithDescriptionView.setDescription(it)
        }
        getString(KEY_DESCRIPTION)?.let {
            // Example: the description "Accept the terms" with clickable parts ["terms"] maps
            // "terms" to a listener. Tapping it calls onDescriptionPartClick("terms", label), and
            // the host receives onTextEntered(id, "terms"). An empty array gives an empty map,
            // which takeIf discards.
            getStringArray(KEY_DESCRIPTION_CLICKABLE_PARTS)?.associate { part ->
                part to ClickablePartsAndroidHelper.PartClickListener { onDescriptionPartClick(part, it) }
            }?.takeIf { it.isNotEmpty() }?.let { map ->
                binding.message.imageWithDescriptionView.setDescriptionWithClickableParts(it, map)
            } ?: getStringArray(KEY_DESCRIPTION_BOLD_PARTS)?.let { boldParts ->
                binding.message.imageWithDescriptionView.setDescriptionWithBoldParts(it, *boldParts)
            } ?: binding.message.imageWithDescriptionView.setDescription(it)
        }
        // A missing gravity is marked by -1 rather than 0, so a stored 0 still reaches
        // TextGravity.valueOf.
        getInt(KEY_DESCRIPTION_GRAVITY, -1).takeIf { it != -1 }?.let {
            binding.message.imageWithDescriptionView.setDescriptionGravity(ImageWithDescriptionView.TextGravity.valueOf(it))
        }
    }

    private fun bindTagStatus() = arguments?.run {
        // Likewise -1 marks an absent status, so status id 0 is still passed to
        // TagView.Status.fromId.
        getInt(KEY_TAG_STATUS, -1).takeIf { it != -1 }?.let {
            binding.message.imageWithDescriptionView.setTagStatus(TagView.Status.fromId(it))
        }
    }

    /**
     * The string tag text is applied after the resource text, so it is set last when both keys
     * exist.
     */
    private fun bindTagText() = arguments?.run {
        getInt(KEY_TAG_TEXT_ID)?.takeIf { it != 0 }?.let {
            binding.message.imageWithDescriptionView.setTagText(it)
        }
        getString(KEY_TAG_TEXT)?.let {
            binding.message.imageWithDescriptionView.setTagText(it)
        }
    }

    /**
     * Picks exactly one layout based on which texts are present, testing the richest combination
     * first. Example: primary and text set without secondary fails the first two tests and yields
     * PrimaryAndTextConfig. A secondary text without a primary is never used, and the acknowledge
     * text is used only when neither primary nor text-button text is set.
     */
    private fun bindButtons() = arguments?.run {
        val primaryButtonText = getString(KEY_PRIMARY_BUTTON_TEXT)
        val secondaryButtonText = getString(KEY_SECONDARY_BUTTON_TEXT)
        val textButtonText = getString(KEY_TEXT_BUTTON_TEXT)
        val acknowledgeButtonText = getString(KEY_ACKNOWLEDGE_BUTTON_TEXT)

        when {
            primaryButtonText != null && secondaryButtonText != null && textButtonText != null -> {
                createThreeButtons(primaryButtonText, secondaryButtonText, textButtonText)
            }

            primaryButtonText != null && secondaryButtonText != null -> {
                createPrimaryAndSecondaryButtons(primaryButtonText, secondaryButtonText)
            }

            primaryButtonText != null && textButtonText != null -> {
                createPrimaryAndTextButtons(primaryButtonText, textButtonText)
            }

            primaryButtonText != null -> {
                createPrimaryButton(primaryButtonText)
            }

            textButtonText != null -> {
                createTextButton(textButtonText)
            }

            acknowledgeButtonText != null -> {
                createAcknowledgeButton(acknowledgeButtonText)
            }

            else -> {
                null
            }
        }
    }.let {
        // A null config hides the whole button group instead of leaving an empty row. It comes
        // from having no matching texts or no Bundle.
        if (it != null) {
            binding.message.buttonGroup.setButtonGroupType(it)
        } else {
            binding.message.buttonGroup.isVisible = false
        }
    }

    /**
     * Each create function only builds a ButtonConfig. Its lambdas call this fragment's handlers,
     * which read the listener slots at click time, so listeners reattached after recreation still
     * receive clicks.
     */
    private fun createPrimaryButton(
        primaryButtonText: String,
    ) = ButtonConfig.SingleButtonConfig(
        buttonText = primaryButtonText,
        listener = { onPrimaryOnlyButtonClick(it) },
    )

    private fun createPrimaryAndSecondaryButtons(
        primaryButtonText: String,
        secondaryButtonText: String,
    ) = ButtonConfig.TwoButtonConfig(
        primaryButtonText = primaryButtonText,
        primaryListener = { onPrimaryOfTwoButtonClick(it) },
        secondaryButtonText = secondaryButtonText,
        secondaryListener = { onSecondaryButtonClick(it) },
    )

    private fun createPrimaryAndTextButtons(
        primaryButtonText: String,
        textButtonText: String,
    ) = ButtonConfig.PrimaryAndTextConfig(
        primaryButtonText = primaryButtonText,
        primaryListener = { onPrimaryButtonClick(it) },
        textButtonText = textButtonText,
        textListener = { onTextButtonClick(it) },
    )

    private fun createTextButton(
        textButtonText: String,
    ) = ButtonConfig.OneButtonConfig(
        buttonText = textButtonText,
        listener = { onTextOnlyButtonClick(it) },
    )

    private fun createThreeButtons(
        primaryButtonText: String,
        secondaryButtonText: String,
        textButtonText: String,
    ) = ButtonConfig.ThreeButtonConfig(
        primaryButtonText = primaryButtonText,
        primaryListener = { onPrimaryOfThreeButtonClick(it) },
        secondaryButtonText = secondaryButtonText,
        secondaryListener = { onSecondaryOfThreeButtonClick(it) },
        textButtonText = textButtonText,
        textListener = { onTextOfThreeButtonClick(it) },
    )

    /**
     * The checkbox state is read with the typed getSerializable from API 33 (TIRAMISU) onward and
     * the untyped one before that. The result is cast with as?, so a missing or non-CheckboxState
     * value falls back to NO_CHECKBOX. A missing label becomes an empty string, while missing
     * clickable parts stay null.
     */
    private fun createAcknowledgeButton(
        acknowledgeButtonText: String,
    ) = ButtonConfig.AcknowledgeButtonConfig(
        buttonText = acknowledgeButtonText,
        listener = { onAcknowledgeButtonClick(it) },
        acknowledgeButtonType = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(KEY_ACKNOWLEDGE_BUTTON_TYPE, CheckboxState::class.java)
            } else {
                it.getSerializable(KEY_ACKNOWLEDGE_BUTTON_TYPE)
            } as? CheckboxState
        } ?: CheckboxState.NO_CHECKBOX,
        labelText = arguments?.getString(KEY_ACKNOWLEDGE_BUTTON_LABEL_TEXT).orEmpty(),
        clickableParts = arguments?.getStringArray(KEY_ACKNOWLEDGE_BUTTON_CLICKABLE_PARTS)?.associate { part ->
            part to ClickablePartsAndroidHelper.PartClickListener { onAcknowledgePartClick(part, it) }
        },
    )

    /**
     * Dismisses only when KEY_PRIMARY_BUTTON_DISMISSAL was stored as true, since a missing key
     * reads false. The dismiss request is made before the listener is called, and onCancelled is
     * reported either way.
     */
    private fun onPrimaryButtonClick(view: View) {
        if (arguments?.getBoolean(KEY_PRIMARY_BUTTON_DISMISSAL) == true) {
            dismiss()
        }
        primaryListener?.onCancelled(dialogId)
    }

    /**
     * Same behaviour as onPrimaryButtonClick. Each primary layout has its own handler, but all of
     * them report onCancelled with the dialog id.
     */
    private fun onPrimaryOnlyButtonClick(view: View) {
        if (arguments?.getBoolean(KEY_PRIMARY_BUTTON_DISMISSAL) == true) {
            dismiss()
        }
        primaryListener?.onCancelled(dialogId)
    }

    private fun onPrimaryOfTwoButtonClick(view: View) {
        if (arguments?.getBoolean(KEY_PRIMARY_BUTTON_DISMISSAL) == true) {
            dismiss()
        }
        primaryListener?.onCancelled(dialogId)
    }

    private fun onPrimaryOfThreeButtonClick(view: View) {
        if (arguments?.getBoolean(KEY_PRIMARY_BUTTON_DISMISSAL) == true) {
            dismiss()
        }
        primaryListener?.onCancelled(dialogId)
    }

    /**
     * Mirrors the primary handler but uses the secondary dismissal flag and reports onConfirmed.
     */
    private fun onSecondaryButtonClick(view: View) {
        if (arguments?.getBoolean(KEY_SECONDARY_BUTTON_DISMISSAL) == true) {
            dismiss()
        }
        secondaryListener?.onConfirmed(dialogId)
    }

    private fun onSecondaryOfThreeButtonClick(view: View) {
        if (arguments?.getBoolean(KEY_SECONDARY_BUTTON_DISMISSAL) == true) {
            dismiss()
        }
        secondaryListener?.onConfirmed(dialogId)
    }

    /**
     * Text-button clicks never dismiss the dialog on their own, so the host must close it if it
     * needs to.
     */
    private fun onTextButtonClick(view: View) {
        textButtonListener?.onNeutralClick(dialogId)
    }

    private fun onTextOnlyButtonClick(view: View) {
        textButtonListener?.onNeutralClick(dialogId)
    }

    private fun onTextOfThreeButtonClick(view: View) {
        textButtonListener?.onNeutralClick(dialogId)
    }

    /**
     * The acknowledge button reports onDismissed but does not call dismiss(), so the dialog stays
     * open unless the host closes it.
     */
    private fun onAcknowledgeButtonClick(view: View) {
        acknowledgeListener?.onDismissed(dialogId)
    }

    /**
     * The displayed label argument is ignored and only the configured part string is forwarded.
     * Hosts must therefore match on the exact text given to withAcknowledgeClickableParts.
     */
    private fun onAcknowledgePartClick(part: String, label: String) {
        acknowledgePartsListener?.onTextConfirmed(dialogId, part)
    }

    /**
     * Same pattern for description links: the host receives the configured part, not the label.
     */
    private fun onDescriptionPartClick(part: String, label: String) {
        descriptionPartsListener?.onTextEntered(dialogId, part)
    }

    /**
     * Collects configuration into a Bundle, which survives recreation, and listener references
     * into fields, which do not. The constructor stores the dialog id at once, so every built
     * dialog carries one.
     */
    class Builder(
        dialogID: Int,
    ) {

        private var primaryListener: DialogCancelListener? = null
        private var secondaryListener: DialogConfirmListener? = null
        private var acknowledgeListener: DialogDismissListener? = null
        private var textButtonListener: DialogNeutralListener? = null
        private var acknowledgePartsListener: TextConfirmListener? = null
        private var descriptionPartsListener: TextInputListener? = null
        private var dismissListener: NegativeButtonListener? = null
        private var cancelListener: PositiveButtonListener? = null

        private val arguments: Bundle = Bundle()

        init {
            arguments.putInt(KEY_DIALOG_ID, dialogID)
        }

        /**
         * Stores the enum's id rather than the enum; bindImage converts it back through
         * ImageType.valueOf.
         */
        fun withImageType(imageType: ImageWithDescriptionView.ImageType) = apply {
            arguments.putInt(KEY_IMAGE_TYPE, imageType.id)
        }

        fun withImageId(@DrawableRes imageId: Int) = apply {
            arguments.putInt(KEY_IMAGE_ID, imageId)
        }

        /**
         * A null URL stores a null entry, which bindImage's getString treats the same as no URL.
         */
        fun withImageUrl(imageUrl: String?) = apply {
            arguments.putString(KEY_IMAGE_URL, imageUrl)
        }

        fun withTitle(title: String) = apply {
            arguments.putString(KEY_TITLE, title)
        }

        fun withTitleId(@StringRes titleResId: Int) = apply {
            arguments.putInt(KEY_TITLE_ID, titleResId)
        }

        fun withDescription(description: String) = apply {
            arguments.putString(KEY_DESCRIPTION, description)
        }

        fun withDescriptionId(@StringRes descriptionResId: Int) = apply {
            arguments.putInt(KEY_DESCRIPTION_ID, descriptionResId)
        }

        fun withDescriptionGravity(descriptionGravityId: Int) = apply {
            arguments.putInt(KEY_DESCRIPTION_GRAVITY, descriptionGravityId)
        }

        /**
         * These parts only take effect together with a string description, and they take
         * precedence over bold parts in bindDescription.
         */
        fun withDescriptionClickableParts(vararg clickableParts: String) = apply {
            arguments.putStringArray(KEY_DESCRIPTION_CLICKABLE_PARTS, clickableParts)
        }

        /**
         * Also writes KEY_DESCRIPTION, so it replaces any earlier withDescription text, and a
         * later withDescription replaces this one.
         */
        fun withDescriptionBoldParts(description: String, vararg boldParts: String) = apply {
            arguments.putString(KEY_DESCRIPTION, description)
            arguments.putStringArray(KEY_DESCRIPTION_BOLD_PARTS, boldParts)
        }

        fun withPrimaryButtonText(text: String) = apply {
            arguments.putString(KEY_PRIMARY_BUTTON_TEXT, text)
        }

        /**
         * When never called, the flag reads as false and the primary button leaves the dialog
         * open.
         */
        fun withPrimaryButtonDismissal(enabled: Boolean) = apply {
            arguments.putBoolean(KEY_PRIMARY_BUTTON_DISMISSAL, enabled)
        }

        fun withSecondaryButtonText(text: String) = apply {
            arguments.putString(KEY_SECONDARY_BUTTON_TEXT, text)
        }

        fun withSecondaryButtonDismissal(enabled: Boolean) = apply {
            arguments.putBoolean(KEY_SECONDARY_BUTTON_DISMISSAL, enabled)
        }

        fun withTextButtonText(text: String) = apply {
            arguments.putString(KEY_TEXT_BUTTON_TEXT, text)
        }

        fun withAcknowledgeButtonText(text: String) = apply {
            arguments.putString(KEY_ACKNOWLEDGE_BUTTON_TEXT, text)
        }

        /**
         * Stored as a Serializable and read back in createAcknowledgeButton with an as? cast.
         */
        fun withAcknowledgeButtonType(acknowledgeButtonType: CheckboxState) = apply {
            arguments.putSerializable(KEY_ACKNOWLEDGE_BUTTON_TYPE, acknowledgeButtonType)
        }

        fun withAcknowledgeButtonLabel(acknowledgeLabelText: String) = apply {
            arguments.putString(KEY_ACKNOWLEDGE_BUTTON_LABEL_TEXT, acknowledgeLabelText)
        }

        fun withAcknowledgeClickableParts(vararg parts: String) = apply {
            arguments.putStringArray(KEY_ACKNOWLEDGE_BUTTON_CLICKABLE_PARTS, parts)
        }

        fun withToolbarTitle(toolbarTitle: String) = apply { arguments.putString(KEY_TOOLBAR_TITLE, toolbarTitle) }

        fun withToolbarIcon(@DrawableRes toolbarImageId: Int) = apply {
            arguments.putInt(KEY_TOOLBAR_ICON, toolbarImageId)
        }

        /**
         * Expects a theme attribute, which bindToolbar resolves through getThemeColor, unlike
         * withStatusBarColor, which takes a ready colour.
         */
        fun withToolbarBackground(@AttrRes toolbarBackgroundId: Int) = apply {
            arguments.putInt(KEY_TOOLBAR_BACKGROUND, toolbarBackgroundId)
        }

        fun withStatusBarColor(@ColorInt resId: Int) = apply {
            arguments.putInt(KEY_STATUS_BAR_COLOR_ID, resId)
        }

        /**
         * The type bounds require each listener to be an activity or fragment as well as the
         * interface. These are the kinds of host that onCreate searches after recreation.
         */
        fun <T> withPrimaryListenerActivity(listener: T) where T : Activity, T : DialogCancelListener =
            apply { primaryListener = listener }

        fun <T> withPrimaryListenerFragment(listener: T) where T : Fragment, T : DialogCancelListener =
            apply { primaryListener = listener }

        fun <T> withSecondaryListenerActivity(listener: T) where T : Activity, T : DialogConfirmListener =
            apply { secondaryListener = listener }

        fun <T> withSecondaryListenerFragment(listener: T) where T : Fragment, T : DialogConfirmListener =
            apply { secondaryListener = listener }

        fun <T> withAcknowledgeListenerActivity(listener: T) where T : Activity, T : DialogDismissListener =
            apply { acknowledgeListener = listener }

        fun <T> withTextButtonListenerActivity(listener: T) where T : Activity, T : DialogNeutralListener =
            apply { textButtonListener = listener }

        fun <T> withTextButtonListenerFragment(listener: T) where T : Fragment, T : DialogNeutralListener =
            apply { textButtonListener = listener }

        fun <T> withAcknowledgePartsListenerActivity(listener: T) where T : Activity, T : TextConfirmListener =
            apply { acknowledgePartsListener = listener }

        fun <T> withDescriptionPartsListenerActivity(listener: T) where T : Activity, T : TextInputListener =
            apply { descriptionPartsListener = listener }

        fun <T> withDismissListenerActivity(listener: T) where T : Activity, T : NegativeButtonListener =
            apply { dismissListener = listener }

        fun <T> withDismissListenerFragment(listener: T) where T : Fragment, T : NegativeButtonListener =
            apply { dismissListener = listener }

        fun <T> withCancelListenerActivity(listener: T) where T : Activity, T : PositiveButtonListener =
            apply { cancelListener = listener }

        fun <T> withCancelListenerFragment(listener: T) where T : Fragment, T : PositiveButtonListener =
            apply { cancelListener = listener }

        fun withCancelable(cancelable: Boolean) = apply {
            arguments.putBoolean(KEY_IS_CANCELABLE, cancelable)
        }

        /**
         * Passes the Bundle and every listener slot to a fresh instance. Only the Bundle survives
         * recreation; after that, listeners come from the host lookup in onCreate.
         */
        fun build(): MessageDialogFragment = MessageDialogFragment().also {
            it.arguments = arguments

            it.setPrimaryListener(primaryListener)
            it.setSecondaryListener(secondaryListener)
            it.setAcknowledgeListener(acknowledgeListener)
            it.setTextButtonListener(textButtonListener)
            it.setAcknowledgePartsListener(acknowledgePartsListener)
            it.setDescriptionPartsListener(descriptionPartsListener)
            it.setCancelListener(cancelListener)
            it.setDismissListener(dismissListener)
        }
    }

    /**
     * Bundle keys shared by the Builder, which writes them, and the bind functions, which read
     * them. The value type used for each key must match between put and get, since a mismatched
     * getter sees the default instead.
     */
    companion object {
        private const val KEY_THEME = "KEY_THEME"
        private const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
        private const val KEY_IS_CANCELABLE = "KEY_IS_CANCELABLE"
        private const val KEY_TOOLBAR_TITLE = "KEY_TOOLBAR_TITLE"
        private const val KEY_TOOLBAR_ICON = "KEY_TOOLBAR_ICON"
        private const val KEY_TOOLBAR_BACKGROUND = "KEY_TOOLBAR_BACKGROUND"
        private const val KEY_STATUS_BAR_COLOR_ID = "KEY_STATUS_BAR_COLOR_ID"
        private const val KEY_IMAGE_TYPE = "KEY_IMAGE_TYPE"
        private const val KEY_IMAGE_ID = "KEY_IMAGE_ID"
        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_TITLE_ID = "KEY_TITLE_ID"
        private const val KEY_TITLE_COLOR_ID = "KEY_TITLE_COLOR_ID"
        private const val KEY_TITLE_TEXT_APPEARANCE_ID = "KEY_TITLE_TEXT_APPEARANCE_ID"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_DESCRIPTION_ID = "KEY_DESCRIPTION_ID"
        private const val KEY_DESCRIPTION_CLICKABLE_PARTS = "KEY_DESCRIPTION_CLICKABLE_PARTS"
        private const val KEY_DESCRIPTION_BOLD_PARTS = "KEY_DESCRIPTION_BOLD_PARTS"
        private const val KEY_DESCRIPTION_GRAVITY = "KEY_DESCRIPTION_GRAVITY"
        private const val KEY_TAG_STATUS = "KEY_TAG_STATUS"
        private const val KEY_TAG_TEXT = "KEY_TAG_TEXT"
        private const val KEY_TAG_TEXT_ID = "KEY_TAG_TEXT_ID"
        private const val KEY_PRIMARY_BUTTON_TEXT = "KEY_PRIMARY_BUTTON_TEXT"
        private const val KEY_PRIMARY_BUTTON_DISMISSAL = "KEY_PRIMARY_BUTTON_DISMISSAL"
        private const val KEY_SECONDARY_BUTTON_TEXT = "KEY_SECONDARY_BUTTON_TEXT"
        private const val KEY_SECONDARY_BUTTON_DISMISSAL = "KEY_SECONDARY_BUTTON_DISMISSAL"
        private const val KEY_TEXT_BUTTON_TEXT = "KEY_TEXT_BUTTON_TEXT"
        private const val KEY_ACKNOWLEDGE_BUTTON_TEXT = "KEY_ACKNOWLEDGE_BUTTON_TEXT"
        private const val KEY_ACKNOWLEDGE_BUTTON_TYPE = "KEY_ACKNOWLEDGE_BUTTON_TYPE"
        private const val KEY_ACKNOWLEDGE_BUTTON_LABEL_TEXT = "KEY_ACKNOWLEDGE_BUTTON_LABEL_TEXT"
        private const val KEY_ACKNOWLEDGE_BUTTON_CLICKABLE_PARTS = "KEY_ACKNOWLEDGE_BUTTON_CLICKABLE_PARTS"
    }
}
