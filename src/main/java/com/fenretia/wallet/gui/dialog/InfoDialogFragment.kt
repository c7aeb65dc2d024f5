/*
 * Shows a dialog fragment configured entirely by its arguments Bundle: an optional toolbar, a
 * title and description, an image, extra layout content and up to two buttons, where the primary
 * one can be swapped for an acknowledge button. Builder writes each setting under a private key
 * and keeps listeners aside, handing them to the fragment in build(). Once the view exists,
 * setupView reads the arguments back and configures the binding's views; keys left unset give the
 * Bundle defaults null, 0 or false. Listeners live only in fields, so a fragment restored from
 * saved state finds them again in onCreate from its parent fragment or activity. Each callback
 * receives dialogId so one host can tell several dialogs apart.
 */
package com.fenretia.wallet.gui.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.fenretia.wallet.components.button.Button
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView.TextGravity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.DialogBaseImageWithDescriptionBinding
import com.fenretia.wallet.gui.dialog.InfoDialogListener.CancelListener
import com.fenretia.wallet.gui.dialog.InfoDialogListener.DismissListener
import com.fenretia.wallet.gui.dialog.InfoDialogListener.HighlightedTextClicked
import com.fenretia.wallet.gui.dialog.InfoDialogListener.PrimaryButtonClicked
import com.fenretia.wallet.gui.dialog.InfoDialogListener.SecondaryButtonClicked

import java.io.Serializable

import utils.DimensionUtils
import utils.ThemeUtils

import buttontype.AcknowledgeButtonType
import buttontype.ButtonType

/**
 * Listeners are not part of the arguments, so they are set by Builder.build() or by the reattach
 * helpers in onCreate; all of them are optional and each call site uses a null-safe call.
 */
class InfoDialogFragment : StatelessDialogFragment() {

    /**
     * Called after a primary or acknowledge button click, after any dismissal requested through
     * KEY_PRIMARY_BUTTON_DISMISSAL.
     */
    private var primaryClickListener: InfoDialogListener.PrimaryButtonClicked? = null
    private var secondaryClickListener: InfoDialogListener.SecondaryButtonClicked? = null
    private var dismissListener: InfoDialogListener.DismissListener? = null
    private var cancelListener: InfoDialogListener.CancelListener? = null
    /**
     * Receives the text of a clickable part of the acknowledge label together with dialogId.
     */
    private var highlightedTextListener: InfoDialogListener.HighlightedTextClicked? = null

    /**
     * Stays 0 until setupView copies KEY_DIALOG_ID from the arguments, so onCancel or onDismiss
     * arriving before the view is created would report 0.
     */
    private var dialogId = 0

    /**
     * Assigned in onCreateView; every setup method runs later, from onViewCreated, so the binding
     * is initialised by then.
     */
    private lateinit var binding: DialogBaseImageWithDescriptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBaseImageWithDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup needs the inflated binding, which is why it happens here rather than in onCreate.
        setupView()
    }

    override fun getTheme() = R.style.DialogFragmentNoStatusBarTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null state means the framework recreated this fragment through its no-argument
        // constructor, so the listener fields are null again while the arguments Bundle is
        // restored. The parent fragment is checked first; the activity is checked only when there
        // is no parent fragment.
        if (savedInstanceState != null) {
            val parentFragment = parentFragment
            parentFragment?.let { reattachFragmentListener(it) } ?: run { reattachActivityListener(activity) }
        }
    }

    /**
     * Each interface is checked on its own, so one activity can take any subset of the five roles;
     * an interface it does not implement leaves that field null.
     */
    private fun reattachActivityListener(activity: FragmentActivity?) {
        if (activity is InfoDialogListener.PrimaryButtonClicked) {
            setPrimaryClickListener(activity)
        }
        if (activity is InfoDialogListener.SecondaryButtonClicked) {
            setSecondaryClickListener(activity)
        }
        if (activity is InfoDialogListener.DismissListener) {
            setDismissListener(activity)
        }
        if (activity is InfoDialogListener.CancelListener) {
            setCancelListener(activity)
        }
        if (activity is InfoDialogListener.HighlightedTextClicked) {
            setHighlightedTextClickListener(activity)
        }
    }

    /**
     * Same checks as for the activity, applied to the parent fragment; matching the Builder
     * overloads, which accept only a Fragment or Activity as listener.
     */
    private fun reattachFragmentListener(fragment: Fragment) {
        if (fragment is InfoDialogListener.PrimaryButtonClicked) {
            setPrimaryClickListener(fragment)
        }
        if (fragment is InfoDialogListener.SecondaryButtonClicked) {
            setSecondaryClickListener(fragment)
        }
        if (fragment is InfoDialogListener.DismissListener) {
            setDismissListener(fragment)
        }
        if (fragment is InfoDialogListener.CancelListener) {
            setCancelListener(fragment)
        }
        if (fragment is InfoDialogListener.HighlightedTextClicked) {
            setHighlightedTextClickListener(fragment)
        }
    }

    /**
     * The listener is told before the base class handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelListener?.onCancel(dialog, dialogId)
        super.onCancel(dialog)
    }

    /**
     * The listener gets the DialogInterface and dialogId before the base class completes the
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss(dialog, dialogId)
        super.onDismiss(dialog)
    }

    // --------------------------------------------------------------------------------------
    // Setter & Initialization
    // --------------------------------------------------------------------------------------

    private fun setupView() {
        // dialogId is read first so that any callback set up below sees the value passed to the
        // Builder constructor.
        arguments?.let {
            dialogId = it.getInt(KEY_DIALOG_ID)
        }
        setToolbarData()
        setTextAndDescription()
        setImageData()
        setDynamicContent()
        setTextGravity()
        setupPrimaryButton()
        setupSecondaryButton()
        // Without the key the dialog stays cancelable (default true); when there are no arguments
        // at all, setCancelable is not called.
        arguments?.let { setCancelable(it.getBoolean(KEY_CANCELABLE, true)) }
    }

    private fun setToolbarData() {
        // A non-null toolbar title both sets the text and makes the app bar visible; a null title
        // leaves the app bar as the layout defines it.
        arguments?.getString(KEY_TOOLBAR_TITLE)?.let {
            binding.toolbarLayout.toolbar.setTitle(it)
            binding.toolbarLayout.appBarLayout.visibility = View.VISIBLE
        }
        arguments?.let {
            // 0 is the Bundle default, so it means no icon was set. A set icon is tinted with the
            // colour resolved from R.attr.label_primary_on_base, shown as the navigation icon, and
            // closes the dialog when tapped.
            val toolbarIconId = it.getInt(KEY_TOOLBAR_ICON, 0)
            if (toolbarIconId != 0) {
                val drawable = ContextCompat.getDrawable(requireContext(), toolbarIconId)
                drawable?.let { drawableIcon ->
                    DrawableCompat.setTint(
                        drawableIcon,
                        ThemeUtils.getColorFromAttr(requireContext(), R.attr.label_primary_on_base)
                    )
                }
                binding.toolbarLayout.appBarLayout.visibility = View.VISIBLE
                binding.toolbarLayout.toolbar.navigationIcon = drawable
                binding.toolbarLayout.toolbar.setNavigationOnClickListener { dismiss() }
            }
            // With no toolbar title, the app bar's outline provider is cleared, so it draws no
            // elevation shadow even when only the icon made it visible.
            if (it.getString(KEY_TOOLBAR_TITLE) == null) {
                binding.toolbarLayout.appBarLayout.outlineProvider = null
            }
        }
        arguments?.let {
            // The stored value is a theme attribute, resolved to a colour through ThemeUtils for
            // the current context; 0 leaves the toolbar background alone.
            val backgroundColorId = it.getInt(KEY_TOOLBAR_BACKGROUND, 0)
            if (backgroundColorId != 0) {
                binding.toolbarLayout.toolbar.setBackgroundColor(ThemeUtils.getColorFromAttr(requireContext(), backgroundColorId))
            }
        }
        arguments?.let {
            // The int is passed as stored to changeStatusBarColor; a stored 0, which is also the
            // value for a missing key, makes no change.
            val statusBarColorId = it.getInt(KEY_STATUS_BAR_COLOR_ID)
            if (statusBarColorId != 0) {
                changeStatusBarColor(statusBarColorId)
            }
        }
    }

    private fun setTextAndDescription() {
        // A null title (missing key or Builder.setTitle(null)) leaves the title view unchanged.
        arguments?.getString(KEY_TITLE)?.let {
            binding.imageWithDescription.setTitle(it)
        }
        arguments?.let {
            // Passed without a check, so 0 reaches setTitleTextAppearance when no appearance was
            // set.
            binding.imageWithDescription.setTitleTextAppearance(
                it.getInt(KEY_TITLE_TEXT_APPEARANCE_ID)
            )
        }
        arguments?.let { argument ->
            val titleTextColorId = argument.getInt(KEY_TITLE_TEXT_COLOR_ID)
            // INVALID_ID equals the Bundle default of 0, so a colour attribute is applied only if
            // setTitleTextColor stored one.
            if (titleTextColorId != INVALID_ID) {
                binding.imageWithDescription.setTitleTextColor(titleTextColorId)
            }
        }

        // Bold parts are applied only together with a description. Example: description "Pay 5 EUR
        // now" with bold parts ["5 EUR"] goes to setTextWithBoldParts, with the array spread as
        // varargs; without bold parts the text goes to setDescription.
        arguments?.getString(KEY_DESCRIPTION)?.let {
            val boldParts = arguments?.getStringArray(KEY_BOLD_PARTS)
            if (boldParts != null) {
                binding.imageWithDescription.setTextWithBoldParts(it, *boldParts)
            } else {
                binding.imageWithDescription.setDescription(it)
            }
        }
    }

    private fun setImageData() {
        arguments?.let {
            // The image id is passed even when unset, in which case it is 0.
            binding.imageWithDescription.setImageIcon(it.getInt(KEY_IMAGE_ID))
        }
        // When a URL is present, the image id is handed to loadImage as its second argument, with
        // 0 when no id was stored.
        arguments?.getString(KEY_IMAGE_URL)?.let {
            binding.imageWithDescription.loadImage(it, arguments?.getInt(KEY_IMAGE_ID) ?: 0)
        }
        arguments?.let {
            binding.imageWithDescription.setBackgroundImage(it.getInt(KEY_BACKGROUND_IMAGE_ID))
        }
        arguments?.let {
            // The flag defaults to false, so the top margin is touched only when the Builder asked
            // for it.
            setImageWithDescriptionTopMargin(it.getBoolean(KEY_IMAGE_WITH_DESCRIPTION_MARGIN_TOP))
        }
    }

    private fun setImageWithDescriptionTopMargin(hasTopMargin: Boolean) {
        if (hasTopMargin) {
            // Changes the existing layout params in place; 48 dp is converted to pixels with the
            // current resources.
            val params = binding.imageWithDescription.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DimensionUtils.dpToPx(48f, resources)
        }
    }

    /**
     * Hands the layout id stored by setDynamicContentForImageWithDescription to the view, 0 when
     * none was set.
     */
    private fun setDynamicContent() {
        arguments?.let {
            val dynamicContentId = it.getInt(KEY_DYNAMIC_CONTENT)
            binding.imageWithDescription.setDynamicContent(dynamicContentId)
        }

        arguments?.let {
            val dynamicContentId = it.getInt(KEY_DYNAMIC_CONTENT)
            binding.imageWithDescription.setDynamicContent(dynamicContentId)
        }
    }

    private fun setTextGravity() {
        // Each of the three gravities is optional and applied on its own; a missing key skips its
        // setter, so the view keeps its own default.
        arguments?.getSerializableIfNotNull<TextGravity>(KEY_TEXT_GRAVITY) {
            binding.imageWithDescription.setTextGravity(it)
        }
        arguments?.getSerializableIfNotNull<TextGravity>(KEY_TITLE_GRAVITY) {
            binding.imageWithDescription.setTitleGravity(it)
        }
        arguments?.getSerializableIfNotNull<TextGravity>(KEY_DESCRIPTION_GRAVITY) {
            binding.imageWithDescription.setDescriptionGravity(it)
        }
    }

    private fun setupPrimaryButton() {
        // The acknowledge type's presence decides which primary button is used: null means the
        // plain btnPrimary, any value means btnPrimaryAcknowledge.
        val acknowledgeButtonType =
            arguments?.getSerializableOrNull<AcknowledgeButtonType>(KEY_PRIMARY_BUTTON_ACKNOWLEDGE_TYPE)
        // The acknowledge button always receives a type, NO_CHECKBOX when none was stored.
        binding.btnPrimaryAcknowledge.setButtonType(acknowledgeButtonType ?: AcknowledgeButtonType.NO_CHECKBOX)
        // Neither primary button becomes visible unless a primary button text was set.
        arguments?.getString(KEY_PRIMARY_BUTTON_TEXT)?.let {
            // If acknowledgeButtonType is not null, that means we don't display btnPrimary but btnPrimaryAcknowledge
            if (acknowledgeButtonType != null) {
                binding.btnPrimaryAcknowledge.setButtonTitle(it)
                binding.btnPrimaryAcknowledge.visibility = View.VISIBLE
            } else {
                binding.btnPrimary.run {
                    // Shows btnPrimary, sets its title and enables it through setButtonText.
                    setButtonText(it, this)
                }
            }
        }

        // Acknowledge Button part
        arguments?.getString(KEY_PRIMARY_BUTTON_ACKNOWLEDGE_TEXT)?.let { acknowledgeButtonText ->
            binding.btnPrimaryAcknowledge.setLabelText(acknowledgeButtonText)
            // Clickable parts are registered only when acknowledge text exists. Example: text
            // "Agree to Terms" with part "Terms" makes a tap on "Terms" call
            // onInfoDialogHighlightedTextClick(dialogId, "Terms").
            arguments?.getStringArray(KEY_ACKNOWLEDGE_TEXT_CLICKABLE_PARTS)?.forEach { clickablePartString ->
                binding.btnPrimaryAcknowledge.addClickablePart(acknowledgeButtonText, clickablePartString) { part ->
                    highlightedTextListener?.onInfoDialogHighlightedTextClick(dialogId, part)
                }
            }
        }

                // The click handler goes on the same button that the text branch above chose, so
                // the acknowledge type decides both.
                if (acknowledgeButtonType != null) {
                    binding.btnPrimaryAcknowledge.setOnButtonClickListener {
                        // getBoolean returns false for a missing key, so the dialog stays open
                        // unless setPrimaryButtonDismissal was called. The listener is called
                        // after dismiss() and is read at click time, so a listener reattached
                        // after recreation is the one used.
                        if (arguments?.getBoolean(KEY_PRIMARY_BUTTON_DISMISSAL) == true) dismiss()
                        primaryClickListener?.onInfoDialogPrimaryClick(dialogId)
                    }
                } else {
            // The plain primary button follows the same order: optional dismiss first, then the
            // listener with dialogId.
            binding.btnPrimary.setOnClickListener {
                if (arguments?.getBoolean(KEY_PRIMARY_BUTTON_DISMISSAL) == true) dismiss()
                primaryClickListener?.onInfoDialogPrimaryClick(dialogId)
            }
        }
    }

    private fun setupSecondaryButton() {
        // Text alone makes the secondary button visible and enabled.
        arguments?.getString(KEY_SECONDARY_BUTTON_TEXT)?.let {
            binding.btnSecondary.run { setButtonText(it, this) }
        }
        // A stored type is applied and also enables the button; it does not by itself change
        // visibility.
        arguments?.getSerializableIfNotNull<ButtonType>(KEY_SECONDARY_BUTTON_TYPE) {
            binding.btnSecondary.run {
                setButtonType(it)
                setIsEnabled(true)
            }
        }

                // The handler is attached whether or not a text or type was set; dismissal is off
                // unless setSecondaryButtonDismissal stored true.
                binding.btnSecondary.setOnClickListener {
                    if (arguments?.getBoolean(KEY_SECONDARY_BUTTON_DISMISSAL) == true) dismiss()
            secondaryClickListener?.onInfoDialogSecondaryClick(dialogId)
        }
    }

    /**
     * Shared by both plain buttons: makes the button visible, puts the text on it and enables it.
     */
    private fun setButtonText(buttonText: String, button: Button) {
        button.visibility = View.VISIBLE
        button.setButtonTitle(buttonText)
        button.setIsEnabled(true)
    }

    // --------------------------------------------------------------------------------------
    // Getter
    // --------------------------------------------------------------------------------------
    private inline fun <reified T : Serializable> Bundle?.getSerializableOrNull(key: String): T? {
        // From API level 33 the typed overload is used. Older levels use the untyped call with a
        // safe cast, so a value of another type also gives null there; a missing key or a null
        // receiver gives null on both paths. T is reified because both T::class.java and the cast
        // need the actual class at runtime.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.getSerializable(key, T::class.java)
        } else {
            this?.getSerializable(key) as? T
        }
    }

    private inline fun <reified T : Serializable> Bundle?.getSerializableIfNotNull(
        key: String,
        callback: (T) -> Unit
    ): Unit? {
        // Runs callback only for a non-null value and returns its Unit; a missing key returns null
        // without calling it.
        return when (val serializable = getSerializableOrNull<T>(key = key)) {
            null -> null
            else -> callback(serializable)
        }
    }

    // --------------------------------------------------------------------------------------
    // Builder
    // --------------------------------------------------------------------------------------
    class Builder(dialogId: Int) {
        /**
         * Filled by the setters and handed as is to the built fragment, so the framework stores
         * and restores it with the fragment.
         */
        private val fragmentArgs = Bundle()

        /**
         * Listeners cannot go into the Bundle, so they are kept here until build() copies them
         * onto the fragment.
         */
        private var primaryBtnClickListener: InfoDialogListener.PrimaryButtonClicked? = null
        private var secondaryBtnClickListener: InfoDialogListener.SecondaryButtonClicked? = null
        private var dismissDialogListener: InfoDialogListener.DismissListener? = null
        private var cancelDialogListener: InfoDialogListener.CancelListener? = null
        private var highlightedTextClickListener: InfoDialogListener.HighlightedTextClicked? = null

        init {
            // Stored in the arguments rather than a field so the id is still there after the
            // fragment is recreated.
            fragmentArgs.putInt(KEY_DIALOG_ID, dialogId)
        }

        /**
         * Set the title of the bar.
         */
        fun setTitle(title: String?) = apply { fragmentArgs.putString(KEY_TITLE, title) }

        /**
         * Set the title's text gravity
         */
        fun setTitleGravity(textGravity: TextGravity) = apply {
            fragmentArgs.putSerializable(KEY_TITLE_GRAVITY, textGravity)
        }

        /**
         * Sets the description's text gravity
         */
        fun setDescriptionGravity(textGravity: TextGravity) = apply {
            fragmentArgs.putSerializable(KEY_DESCRIPTION_GRAVITY, textGravity)
        }

        /**
         * Set the text appearance for the title.
         *
         * This method is useful for setting the title text appearance
         * without wrapping it in a new theme.
         *
         * @param resId The styleable resource for the title's text appearance.
         */
        fun setTitleTextAppearance(
            @StyleRes resId: Int
        ) = apply {
            fragmentArgs.putInt(
                KEY_TITLE_TEXT_APPEARANCE_ID,
                resId
            )
        }

        /**
         * Set the text color of the title.
         *
         * This method is useful for setting the title text color
         * without wrapping it in a new theme.
         *
         * @param resId The attribute resource for the text color
         */
        fun setTitleTextColor(
            @AttrRes resId: Int
        ) = apply {
            fragmentArgs.putInt(
                KEY_TITLE_TEXT_COLOR_ID,
                resId
            )
        }

        /**
         * Set the description of the bar.
         */
        fun setDescription(description: String?): Builder {
            // A null description stores a null mapping, so no description and no bold parts are
            // applied.
            fragmentArgs.putString(KEY_DESCRIPTION, description)
            return this
        }

        /**
         * Set a variable number of text parts that should be displayed in bold font.
         * The bold parts should be present in the descriptionText passed above.
         *
         * @param boldParts a variable number of text parts [String] that should be displayed in bold font
         */
        fun setDescriptionBoldParts(vararg boldParts: String): Builder {
            // Read only when a description is also set; each part is passed as is to
            // setTextWithBoldParts.
            fragmentArgs.putStringArray(KEY_BOLD_PARTS, boldParts)
            return this
        }

        /**
         * Set the label of the Button.
         */
        fun setPrimaryButtonText(primaryButtonText: String): Builder {
            fragmentArgs.putString(KEY_PRIMARY_BUTTON_TEXT, primaryButtonText)
            return this
        }

        /**
         * Set the type of button to {@link AcknowledgeButton}
         * @param acknowledgeButtonType [AcknowledgeButtonType]
         */
        fun setPrimaryButtonAsAcknowledgeType(acknowledgeButtonType: AcknowledgeButtonType): Builder {
            // Any value, NO_CHECKBOX included, switches the primary button to the acknowledge one.
            fragmentArgs.putSerializable(KEY_PRIMARY_BUTTON_ACKNOWLEDGE_TYPE, acknowledgeButtonType)
            return this
        }

        /**
         * Set the label of the {@link AcknowledgeButton}
         * @param acknowledgeButtonText [String]
         */
        fun setPrimaryButtonAcknowledgeText(acknowledgeButtonText: String): Builder {
            // Needed for setAcknowledgeTextClickableParts to have any effect.
            fragmentArgs.putString(KEY_PRIMARY_BUTTON_ACKNOWLEDGE_TEXT, acknowledgeButtonText)
            return this
        }

        // [String] whose parts are clickable should be included in acknowledge text
        // sample - acknowledge text - "Agree to Terms and Conditions"
        // parts - "Terms and Conditions"
        // on clicking clickable parts , onInfoDialogHighlightedTextClick will be triggered if implemented
        fun setAcknowledgeTextClickableParts(vararg parts: String): Builder {
            // Each part is registered against the acknowledge text, and its callback goes to the
            // highlighted text listener together with dialogId.
            fragmentArgs.putStringArray(KEY_ACKNOWLEDGE_TEXT_CLICKABLE_PARTS, parts)
            return this
        }

        /**
         * Set the gravity of components
         */
        fun setTextGravity(textGravity: TextGravity): Builder {
            fragmentArgs.putSerializable(KEY_TEXT_GRAVITY, textGravity)
            return this
        }

        /**
         * set dynamic content for Image With Description Component
         */
        fun setDynamicContentForImageWithDescription(@LayoutRes resId: Int): Builder {
            fragmentArgs.putInt(KEY_DYNAMIC_CONTENT, resId)
            return this
        }

        /**
         * Set the title of the Toolbar.
         */
        fun setToolbarTitle(toolbarTitle: String?) =
            apply { fragmentArgs.putString(KEY_TOOLBAR_TITLE, toolbarTitle) }

        /**
         * Set the icon of the Toolbar.
         */
        fun setToolbarIcon(@DrawableRes toolbarImageId: Int) =
            apply { fragmentArgs.putInt(KEY_TOOLBAR_ICON, toolbarImageId) }

        /**
         * Set the background color attribute of the Toolbar.
         */
        fun setToolbarBackground(@AttrRes backgroundColorId: Int) =
            apply { fragmentArgs.putInt(KEY_TOOLBAR_BACKGROUND, backgroundColorId) }

        /**
         * Set the status bar color when the dialog opens up.
         */
        fun setStatusBarColor(@ColorInt resId: Int) =
            apply { fragmentArgs.putInt(KEY_STATUS_BAR_COLOR_ID, resId) }

        /**
         * Set the URL of the given image.
         */
        fun setImageUrl(imageUrl: String?) = apply { fragmentArgs.putString(KEY_IMAGE_URL, imageUrl) }

        /**
         * Set the icon of the given image.
         */
        fun setImageId(@DrawableRes imageId: Int) = apply { fragmentArgs.putInt(KEY_IMAGE_ID, imageId) }

        /**
         * Set the background image.
         */
        fun setBackgroundImageId(@DrawableRes backgroundImageId: Int) =
            apply { fragmentArgs.putInt(KEY_BACKGROUND_IMAGE_ID, backgroundImageId) }

        /**
         * Set the margin if image with description having additional margin top.
         */
        fun setImageWithDescriptionMarginTop(hasTopMargin: Boolean) =
            apply { fragmentArgs.putBoolean(KEY_IMAGE_WITH_DESCRIPTION_MARGIN_TOP, hasTopMargin) }

        /**
         * Sets the secondary button text.
         */
        fun setSecondaryButtonText(secondaryButtonText: String): Builder {
            fragmentArgs.putString(KEY_SECONDARY_BUTTON_TEXT, secondaryButtonText)
            return this
        }

        /**
         * Sets the secondary button type.
         */
        fun setSecondaryButtonType(buttonType: ButtonType): Builder {
            fragmentArgs.putSerializable(KEY_SECONDARY_BUTTON_TYPE, buttonType)
            return this
        }

        /**
         * Sets the secondary button click listener.
         */
        fun <T> setSecondaryButtonClickListener(listener: T) where T : Fragment, T : SecondaryButtonClicked =
            apply { secondaryBtnClickListener = listener }

        /**
         * Sets the secondary button click listener.
         */
        fun <T> setSecondaryButtonClickListener(listener: T) where T : Activity, T : SecondaryButtonClicked =
            apply { secondaryBtnClickListener = listener }

        /**
         * Sets whether the secondary button should dismiss the dialog or not
         */
        fun setSecondaryButtonDismissal() = apply { fragmentArgs.putBoolean(KEY_SECONDARY_BUTTON_DISMISSAL, true) }

        /**
         * Sets the primary button click listener.
         */
        fun <T> setPrimaryButtonClickListener(listener: T) where T : Fragment, T : PrimaryButtonClicked =
            apply { primaryBtnClickListener = listener }

        /**
         * Sets the primary button click listener.
         */
        fun <T> setPrimaryButtonClickListener(listener: T) where T : Activity, T : PrimaryButtonClicked =
            apply { primaryBtnClickListener = listener }

        /**
         * Sets whether the primary button should dismiss the dialog or not.
         */
        fun setPrimaryButtonDismissal() = apply { fragmentArgs.putBoolean(KEY_PRIMARY_BUTTON_DISMISSAL, true) }

        /**
         * Sets whether the dialog can be cancelled or not (by clicking outside, back button etc).
         *
         * @param cancelable - true, for cancellation to be allowed, otherwise false.
         */
        fun setCancelable(cancelable: Boolean) = apply { fragmentArgs.putBoolean(KEY_CANCELABLE, cancelable) }

        /**
         *  Sets the dismiss listener.
         */
        fun <T> setDismissListener(listener: T) where T : Fragment, T : DismissListener =
            apply { dismissDialogListener = listener }

        /**
         *  Sets the dismiss listener.
         */
        fun <T> setDismissListener(listener: T) where T : Activity, T : DismissListener =
            apply { dismissDialogListener = listener }

        /**
         * Sets a cancel listener.
         */
        fun <T> setCancelListener(listener: T) where T : Fragment, T : CancelListener =
            apply { cancelDialogListener = listener }

        /**
         * Sets a cancel listener.
         */
        fun <T> setCancelListener(listener: T) where T : Activity, T : CancelListener =
            apply { cancelDialogListener = listener }

        /**
         * Sets the listener for clicks on the highlighted text parts.
         *
         * @param listener - highlighted text listener.
         */
        fun <T> setHighlightedTextClickListener(listener: T) where T : Fragment, T : HighlightedTextClicked =
            apply { this.highlightedTextClickListener = listener }

        /**
         * Sets the listener for clicks on the highlighted text parts.
         *
         * @param listener - highlighted text listener.
         */
        fun <T> setHighlightedTextClickListener(listener: T) where T : Activity, T : HighlightedTextClicked =
            apply { this.highlightedTextClickListener = listener }

        /**
         * Each call makes a new fragment but hands it this same Bundle, so a setter called after
         * build() also changes what that fragment reads in setupView. Listeners not set are passed
         * as null.
         */
        fun build(): InfoDialogFragment {
            val dialog = InfoDialogFragment()
            dialog.arguments = fragmentArgs
            dialog.setPrimaryClickListener(primaryBtnClickListener)
            dialog.setSecondaryClickListener(secondaryBtnClickListener)
            dialog.setHighlightedTextClickListener(highlightedTextClickListener)
            dialog.setDismissListener(dismissDialogListener)
            dialog.setCancelListener(cancelDialogListener)

            return dialog
        }
    }

    /**
     * The setters are private and used only by Builder.build() and the reattach helpers.
     */
    private fun setPrimaryClickListener(primaryClickListener: PrimaryButtonClicked?) {
        this.primaryClickListener = primaryClickListener
    }

    private fun setSecondaryClickListener(secondaryClickListener: SecondaryButtonClicked?) {
        this.secondaryClickListener = secondaryClickListener
    }

    private fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    private fun setCancelListener(cancelListener: CancelListener?) {
        this.cancelListener = cancelListener
    }

    private fun setHighlightedTextClickListener(highlightedTextListener: HighlightedTextClicked?) {
        this.highlightedTextListener = highlightedTextListener
    }

    companion object {
        /**
         * Matches the 0 that Bundle.getInt returns for a missing key, so an unset colour attribute
         * is told apart from a set one.
         */
        private const val INVALID_ID = 0
        const val TAG = "InfoDialogFragment"

        /**
         * The keys are private, so Builder is the only place that writes the arguments setupView
         * reads.
         */
        private const val KEY_DIALOG_ID = "KEY_DIALOG_ID"

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_TEXT_GRAVITY = "KEY_TEXT_GRAVITY"
        private const val KEY_TITLE_GRAVITY = "KEY_TITLE_GRAVITY"
        private const val KEY_DESCRIPTION_GRAVITY = "KEY_DESCRIPTION_GRAVITY"
        private const val KEY_TITLE_TEXT_APPEARANCE_ID = "KEY_TITLE_TEXT_APPEARANCE_ID"
        private const val KEY_TITLE_TEXT_COLOR_ID = "KEY_TITLE_TEXT_COLOR_ID"

        private const val KEY_PRIMARY_BUTTON_DISMISSAL = "KEY_PRIMARY_BUTTON_DISMISSAL"
        private const val KEY_PRIMARY_BUTTON_TEXT = "KEY_PRIMARY_BUTTON_TEXT"
        private const val KEY_PRIMARY_BUTTON_ACKNOWLEDGE_TEXT = "KEY_PRIMARY_BUTTON_ACKNOWLEDGE_TEXT"
        private const val KEY_PRIMARY_BUTTON_ACKNOWLEDGE_TYPE = "KEY_PRIMARY_BUTTON_ACKNOWLEDGE_TYPE"
        private const val KEY_ACKNOWLEDGE_TEXT_CLICKABLE_PARTS = "KEY_ACKNOWLEDGE_TEXT_CLICKABLE_PARTS"

        private const val KEY_SECONDARY_BUTTON_DISMISSAL = "KEY_SECONDARY_BUTTON_DISMISSAL"
        private const val KEY_SECONDARY_BUTTON_TEXT = "KEY_SECONDARY_BUTTON_TEXT"
        private const val KEY_SECONDARY_BUTTON_TYPE = "KEY_SECONDARY_BUTTON_TYPE"

        private const val KEY_TOOLBAR_TITLE = "KEY_TOOLBAR_TITLE"
        private const val KEY_TOOLBAR_ICON = "KEY_TOOLBAR_ICON"
        private const val KEY_TOOLBAR_BACKGROUND = "KEY_TOOLBAR_BACKGROUND"
        private const val KEY_STATUS_BAR_COLOR_ID = "KEY_STATUS_BAR_COLOR_ID"

        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        private const val KEY_IMAGE_ID = "KEY_IMAGE_ID"
        private const val KEY_BACKGROUND_IMAGE_ID = "KEY_BACKGROUND_IMAGE_ID"
        private const val KEY_IMAGE_WITH_DESCRIPTION_MARGIN_TOP = "KEY_IMAGE_WITH_DESCRIPTION_MARGIN_TOP"

        private const val KEY_DYNAMIC_CONTENT = "KEY_DYNAMIC_CONTENT"

        private const val KEY_BOLD_PARTS = "KEY_BOLD_PARTS"

        private const val KEY_CANCELABLE = "KEY_CANCELABLE"
    }
}
