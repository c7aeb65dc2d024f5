/*
 * Shows alert dialogs whose title, message, up to three buttons and cancel behaviour are picked by
 * the caller through a builder. Configuration.Builder turns string resources into text right away.
 * newInstance then writes the texts and the cancelable flag into the fragment's argument Bundle
 * and copies the click, cancel and dismiss listeners into fields of the new fragment. When the
 * framework asks for the dialog, onCreateDialog reads the Bundle back, adds only the parts that
 * have non-empty text and wires each button to the listener field of the same role. The companion
 * factories fill in fixed texts for common cases: the show… ones display the fragment themselves,
 * while the new… ones return it for the caller to show.
 */
package com.fenretia.wallet.gui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent

/**
 * Configured only through newInstance or the companion factories, which fill both the argument
 * Bundle and the listener fields before the fragment is shown.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class ConfigurableDialogFragment : StatelessDialogFragment() {

    /**
     * Held in a field rather than in the argument Bundle, so newInstance sets it per instance;
     * null means nothing extra runs on cancel.
     */
    private var cancelListener: DialogInterface.OnCancelListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /** Called when the dialog is cancelled (back press or outside tap). */
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
    }

    /** Called whenever the dialog goes away. */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    /**
     * Runs the base handling first and then the configured listener; a cancel can only happen when
     * onCreateDialog made the dialog cancelable.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel(dialog)
    }

    /**
     * Forwards each dismissal to the listener after the base class has handled it, whether it came
     * from a button press, a cancel or a programmatic dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * Button callback with no arguments, so factories can pass a plain lambda instead of handling
     * the DialogInterface and button index that AlertDialog supplies.
     */
    fun interface OnClickListener {
        fun onClick()
    }

    /**
     * Immutable snapshot of a Builder, made only through Builder.build(). The texts and the
     * cancelable flag leave it only through toBundle, while the listeners are public so
     * newInstance can copy them onto the fragment.
     */
    class Configuration private constructor(builder: Builder) {

        private val title = builder.titleField
        private val message = builder.messageField
        private val positiveButtonLabel = builder.positiveButtonLabel
        private val negativeButtonLabel = builder.negativeButtonLabel
        private val neutralButtonLabel = builder.neutralButtonLabel
        private val cancelable = builder.canCancel
        val positiveButtonClickListener = builder.positiveButtonClickListener
        val negativeButtonClickListener = builder.negativeButtonClickListener
        val neutralButtonClickListener = builder.neutralButtonClickListener
        val onCancelListener = builder.onCancelListener
        val onDismissListener = builder.onDismissListener

        /**
         * Each setter returns the same builder via apply, so calls chain; a later call for the
         * same part replaces the earlier value.
         */
        class Builder(private val context: Context) {

            /**
             * Null or empty text here means the matching title, message or button is left out of
             * the dialog.
             */
            var titleField: String? = null
            var messageField: String? = null
            var positiveButtonLabel: String? = null
            var positiveButtonClickListener: OnClickListener? = null
            var negativeButtonLabel: String? = null
            var negativeButtonClickListener: OnClickListener? = null
            var neutralButtonLabel: String? = null
            var neutralButtonClickListener: OnClickListener? = null
            /**
             * Defaults to false, so a dialog ignores back presses and outside taps unless
             * setCancelable(true) or setOnCancelListener is called.
             */
            var canCancel = false
            var onCancelListener: DialogInterface.OnCancelListener? = null
            var onDismissListener: DialogInterface.OnDismissListener? = null

            /**
             * Resolves the resource now with the builder's context, so the Bundle carries plain
             * text rather than a resource id.
             */
            fun setTitle(@StringRes title: Int) = apply {
                this.titleField = context.getString(title)
            }

            fun setMessage(@StringRes message: Int) = apply {
                this.messageField = context.getString(message)
            }

            /**
             * Passing null clears a message set earlier, which removes the message from the
             * dialog.
             */
            fun setMessage(message: String?) = apply {
                this.messageField = message
            }

            /**
             * Sets the label and the listener together; with a null listener the button still
             * appears and a press only closes the dialog.
             */
            fun setPositiveButton(@StringRes label: Int, onClickListener: OnClickListener?) = apply {
                this.positiveButtonLabel = context.getString(label)
                this.positiveButtonClickListener = onClickListener
            }

            fun setNegativeButton(@StringRes label: Int, onClickListener: OnClickListener?) = apply {
                this.negativeButtonLabel = context.getString(label)
                this.negativeButtonClickListener = onClickListener
            }

            /**
             * The neutral button can only be set from a resource id; there is no String overload
             * for it.
             */
            fun setNeutralButton(@StringRes label: Int, onClickListener: OnClickListener?) = apply {
                this.neutralButtonLabel = context.getString(label)
                this.neutralButtonClickListener = onClickListener
            }

            /**
             * Passing null clears an earlier title, so the dialog is shown without one.
             */
            fun setTitle(title: String?) = apply { this.titleField = title }

            fun setPositiveButton(label: String?, onClickListener: OnClickListener?) = apply {
                this.positiveButtonLabel = label
                this.positiveButtonClickListener = onClickListener
            }

            fun setNegativeButton(label: String?, onClickListener: OnClickListener?) = apply {
                this.negativeButtonLabel = label
                this.negativeButtonClickListener = onClickListener
            }

            /**
             * Also writes canCancel, so calling this with false after setOnCancelListener turns
             * cancelling back off; the last call wins.
             */
            fun setCancelable(cancelable: Boolean) = apply {
                this.canCancel = cancelable
            }

            /**
             * Turns cancelling on as a side effect, because a cancel listener can only fire on a
             * cancelable dialog; the listener is stored even when it is null.
             */
            fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?) = apply {
                this.canCancel = true
                this.onCancelListener = onCancelListener
            }

            fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) = apply {
                this.onDismissListener = onDismissListener
            }

            /**
             * Copies the builder's current values into vals, so later changes to the builder do
             * not affect this Configuration.
             */
            fun build() = Configuration(this)
        }

        /**
         * Only these six values reach the fragment arguments, and any text that was never set is
         * stored as null.
         */
        fun toBundle() = Bundle().apply {
            putString(ARG_TITLE, title)
            putString(ARG_MESSAGE, message)
            putString(ARG_POSITIVE_BUTTON_LABEL, positiveButtonLabel)
            putString(ARG_NEGATIVE_BUTTON_LABEL, negativeButtonLabel)
            putString(ARG_NEUTRAL_BUTTON_LABEL, neutralButtonLabel)
            putBoolean(ARG_CANCELABLE, cancelable)
        }
    }

    /**
     * Runs block only for text that is neither null nor empty, so "" and null both skip that part
     * of the dialog. After the isNullOrEmpty check, the smart cast lets block take a non-null
     * String.
     */
    private fun String?.ifPresent(block: (String) -> Unit) {
        if (!this.isNullOrEmpty()) {
            block(this)
        }
    }

    /**
     * Builds a fresh AlertDialog each time the framework asks for one, taking every text from the
     * arguments. A button press calls whatever the matching listener field holds at the moment of
     * the click.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.FenretiaAlertDialog
        )
        // Thrown when the fragment was created without arguments, for example through its public
        // no-argument constructor instead of newInstance.
        val arguments =
            arguments ?: throw IllegalStateException("Missing required fragment arguments")
        // Title and message are each optional. For example, a Bundle with title "Error" and a null
        // message gives a dialog with a title and no body text.
        arguments.getString(ARG_TITLE).ifPresent {
            builder.setTitle(it)
        }
        arguments.getString(ARG_MESSAGE).ifPresent {
            builder.setMessage(it)
        }
        // AlertDialog places buttons by role, not by the order they are added here. Each click
        // calls the field for its role, and a null field means the press only closes the dialog.
        arguments.getString(ARG_POSITIVE_BUTTON_LABEL).ifPresent {
            builder.setPositiveButton(it) { _, _ -> positiveButtonOnClickListener?.onClick() }
        }
        arguments.getString(ARG_NEUTRAL_BUTTON_LABEL).ifPresent {
            builder.setNeutralButton(it) { _, _ -> neutralButtonOnClickListener?.onClick() }
        }
        arguments.getString(ARG_NEGATIVE_BUTTON_LABEL).ifPresent {
            builder.setNegativeButton(it) { _, _ -> negativeButtonOnClickListener?.onClick() }
        }
        // DialogFragment's flag decides whether a back press or an outside tap cancels the dialog;
        // a missing key reads as false, which means not cancelable.
        isCancelable = arguments.getBoolean(ARG_CANCELABLE, false)

        return builder.create()
    }

    /**
     * Set only by newInstance and not restored from the arguments, so they stay null on an
     * instance created any other way.
     */
    private var positiveButtonOnClickListener: OnClickListener? = null
    private var negativeButtonOnClickListener: OnClickListener? = null
    private var neutralButtonOnClickListener: OnClickListener? = null

    companion object {

        /**
         * Fragment manager tags. The show… factories pass some of them, and callers of the new…
         * factories supply their own tag when they show the dialog.
         */
        const val TAG_GENERAL_ERROR_DIALOG = "general_error_dialog"
        const val TAG_NO_NETWORK_DIALOG = "no_network_dialog"
        const val TAG_SESSION_EXPIRED_DIALOG = "session_expired_dialog"
        const val TAG_TIMEOUT_DIALOG = "timeout_dialog"
        const val TAG_EXPIRED_CREDENTIALS_DIALOG = "expired_credentials_dialog"
        const val TAG_HELP_DIALOG = "help_dialog"
        const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog"
        const val TAG_GO_TO_DIALOG = "go_to_dialog"
        const val TAG_LOCKED_ACCOUNT_DIALOG = "locked_account_dialog"
        const val TAG_TERMINATED_ACCOUNT_DIALOG = "terminated_account_dialog"
        const val TAG_OK_DIALOG = "ok_dialog"

        /**
         * Bundle keys written by Configuration.toBundle and read by onCreateDialog; both sides
         * must use the same keys.
         */
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_POSITIVE_BUTTON_LABEL = "arg_positive_button_label"
        private const val ARG_NEGATIVE_BUTTON_LABEL = "arg_negative_button_label"
        private const val ARG_NEUTRAL_BUTTON_LABEL = "arg_neutral_button_label"
        private const val ARG_CANCELABLE = "arg_cancelable"

        /**
         * Every other companion factory goes through this one. It sets the arguments and copies
         * the listeners before the fragment is ever shown.
         */
        @JvmStatic
        fun newInstance(configuration: Configuration) = ConfigurableDialogFragment().apply {
            arguments = configuration.toBundle()
            positiveButtonOnClickListener = configuration.positiveButtonClickListener
            negativeButtonOnClickListener = configuration.negativeButtonClickListener
            neutralButtonOnClickListener = configuration.neutralButtonClickListener
            // These call the fragment's own setters, not the builder's, so the listeners end up in
            // cancelListener and dismissListener.
            setOnCancelListener(configuration.onCancelListener)
            setOnDismissListener(configuration.onDismissListener)
        }

        /**
         * The only button sends a local broadcast with the caller's action and no extras, so the
         * reaction is left to receivers registered for that action; the dialog cannot be
         * cancelled.
         */
        @JvmStatic
        fun showCredentialsExpiredDialog(
            activity: Activity,
            fragmentManager: FragmentManager,
            broadcastIntentAction: String
        ) {
            // showNow commits the fragment transaction immediately, so the dialog is added before
            // this method returns; every other show… factory uses the asynchronous show.
            newInstance(
                Configuration.Builder(activity)
                    .setTitle(R.string.session_expired_dialog_title)
                    .setMessage(R.string.session_expired_dialog_message)
                    .setPositiveButton(R.string.session_expired_dialog_button) {
                        LocalBroadcastManager.getInstance(activity)
                            .sendBroadcast(Intent(broadcastIntentAction))
                    }
                    .setCancelable(false)
                    .build()
            ).showNow(fragmentManager, TAG_EXPIRED_CREDENTIALS_DIALOG)
        }

        /**
         * Error dialog with only a positive button. With no setCancelable call it keeps the
         * builder default of not cancelable, so OK is the only way to close it.
         */
        @JvmStatic
        fun showGeneralErrorDialog(
            activity: Activity,
            fragmentManager: FragmentManager,
            onOkClickListener: OnClickListener?
        ) {
            newInstance(
                Configuration.Builder(activity)
                    .setTitle(R.string.error)
                    .setMessage(R.string.skp_web_error_key_general_error)
                    .setPositiveButton(R.string.ok, onOkClickListener)
                    .build()
            ).show(fragmentManager, TAG_GENERAL_ERROR_DIALOG)
        }

        @JvmStatic
        fun showNoInternetConnectionDialog(
            activity: Activity,
            fragmentManager: FragmentManager,
            onOkClickListener: OnClickListener?
        ) {
            newInstance(
                Configuration.Builder(activity)
                    .setTitle(R.string.error)
                    .setMessage(R.string.no_internet_connection_detected_please_check_your_settings_and_retry)
                    .setPositiveButton(R.string.ok, onOkClickListener)
                    .build()
            ).show(fragmentManager, TAG_NO_NETWORK_DIALOG)
        }

        /**
         * Same broadcast pattern as showCredentialsExpiredDialog, but with a different title,
         * message and tag, and shown asynchronously.
         */
        @JvmStatic
        fun showSessionExpiredDialog(
            activity: Activity,
            fragmentManager: FragmentManager,
            broadcastIntentAction: String
        ) {
            newInstance(
                Configuration.Builder(activity)
                    .setTitle(R.string.error)
                    .setMessage(R.string.session_expired)
                    .setPositiveButton(R.string.session_expired_dialog_button) {
                        LocalBroadcastManager.getInstance(activity)
                            .sendBroadcast(Intent(broadcastIntentAction))
                    }
                    .setCancelable(false)
                    .build()
            ).show(fragmentManager, TAG_SESSION_EXPIRED_DIALOG)
        }

        /**
         * Takes any Context; the OK button has no listener, so pressing it only closes the dialog.
         */
        @JvmStatic
        fun showTerminatedAccountDialog(context: Context, fragmentManager: FragmentManager) {
            newInstance(
                Configuration.Builder(context)
                    .setTitle(R.string.account_locked)
                    .setMessage(R.string.restriction_state_permanently_closed)
                    .setPositiveButton(R.string.ok, null)
                    .build()
            ).show(fragmentManager, TAG_TERMINATED_ACCOUNT_DIALOG)
        }

        /**
         * The only factory here that makes its dialog cancelable; a back press or outside tap
         * closes it without calling onOkClickListener.
         */
        @JvmStatic
        fun showTimeoutDialog(
            activity: Activity,
            fragmentManager: FragmentManager,
            onOkClickListener: OnClickListener?
        ) {
            newInstance(
                Configuration.Builder(activity)
                    .setTitle(R.string.error)
                    .setMessage(R.string.timeout_request_description)
                    .setPositiveButton(R.string.ok, onOkClickListener)
                    .setCancelable(true)
                    .build()
            ).show(fragmentManager, TAG_TIMEOUT_DIALOG)
        }

        /**
         * Delegates to the seven-argument overload with OK and Cancel as the labels, so this
         * dialog is not cancelable either.
         */
        @JvmStatic
        fun newConfirmationDialogInstance(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int,
            onOkClickListener: OnClickListener?,
            onCancelClickListener: OnClickListener?
        ): ConfigurableDialogFragment = newConfirmationDialogInstance(
            context,
            title,
            message,
            R.string.ok,
            R.string.cancel,
            onOkClickListener,
            onCancelClickListener
        )

        /**
         * Takes ready-made title and message text; a null or empty one is simply left out. It
         * never calls setCancelable, so it keeps the builder default of false.
         */
        @JvmStatic
        fun newConfirmationDialogInstance(
            context: Context,
            title: String?,
            message: String?,
            onOkClickListener: OnClickListener?,
            onCancelClickListener: OnClickListener?
        ): ConfigurableDialogFragment {
            return newInstance(
                Configuration.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, onOkClickListener)
                    .setNegativeButton(R.string.cancel, onCancelClickListener)
                    .build()
            )
        }

        /**
         * Two-button dialog with labels chosen by the caller; pressing either button calls its
         * listener, and then the dialog closes.
         */
        @JvmStatic
        fun newConfirmationDialogInstance(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes positiveBtnTitle: Int,
            @StringRes negativeBtnTitle: Int,
            onOkClickListener: OnClickListener?,
            onCancelClickListener: OnClickListener?
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnTitle, onOkClickListener)
                .setNegativeButton(negativeBtnTitle, onCancelClickListener)
                .setCancelable(false)
                .build()
        )

        /**
         * Same as the overload above, except that the message arrives as text, such as one built
         * at run time.
         */
        @JvmStatic
        fun newConfirmationDialogInstance(
            context: Context,
            @StringRes title: Int,
            message: String?,
            @StringRes positiveBtnTitle: Int,
            @StringRes negativeBtnTitle: Int,
            onOkClickListener: OnClickListener?,
            onCancelClickListener: OnClickListener?
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnTitle, onOkClickListener)
                .setNegativeButton(negativeBtnTitle, onCancelClickListener)
                .setCancelable(false)
                .build()
        )

        /**
         * Dialog with a single button and caller-chosen texts; it cannot be cancelled.
         */
        @JvmStatic
        fun newLockedAccountDialogInstance(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes positiveBtnTitle: Int,
            onOkClickListener: OnClickListener?,
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnTitle, onOkClickListener)
                .setCancelable(false)
                .build()
        )

        /**
         * Fills in fixed texts; the button opens contactUrl outside the app through
         * openUrlInExternalApp.
         */
        @JvmStatic
        fun newLockedAccountDialogInstance(
            context: Context,
            contactUrl: String
        ): ConfigurableDialogFragment {
            // Mixes named and positional arguments; the positional ones bind in order to title,
            // message and positiveBtnTitle.
            return newLockedAccountDialogInstance(
                context = context,
                R.string.account_locked,
                R.string.login_account_is_restricted_message,
                R.string.contact_us,
                onOkClickListener = {
                    openUrlInExternalApp(context, contactUrl)
                }
            )
        }

        /**
         * OK-only dialog built from resource ids; it keeps the builder default of not cancelable.
         */
        @JvmStatic
        fun newOkDialogInstance(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int,
            onOkClickListener: OnClickListener?
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOkClickListener)
                .build()
        )

        /**
         * Delegates to the four-argument String overload; the null listener means OK only closes
         * the dialog.
         */
        @JvmStatic
        fun newOkDialogInstance(context: Context, title: String?, message: String?) =
            newOkDialogInstance(context, title, message, null)

        @JvmStatic
        fun newOkDialogInstance(
            context: Context,
            title: String?,
            message: String?,
            onOkClickListener: OnClickListener?
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOkClickListener)
                .build()
        )

        /**
         * Resolves to the Int overload above because title and message are resource ids, and
         * passes a null listener.
         */
        @JvmStatic
        fun newOkDialogInstance(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int
        ) = newOkDialogInstance(context, title, message, null)

        /**
         * Has an OK button and a negative help button, each with its own listener; it keeps the
         * builder default of not cancelable.
         */
        @JvmStatic
        fun newHelpDialogInstance(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int,
            onOkClickListener: OnClickListener?,
            onNegativeClickListener: OnClickListener?
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOkClickListener)
                .setNegativeButton(R.string.help_button_title, onNegativeClickListener)
                .build()
        )

        /**
         * The dismiss listener is stored on the fragment by newInstance, so it runs whenever the
         * dialog closes, including after a press on the contact button.
         */
        @JvmStatic
        fun newContactUsDialog(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int,
            positiveButtonClickListener: OnClickListener,
            onDismissListener: DialogInterface.OnDismissListener?
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.contact_us, positiveButtonClickListener)
                .setOnDismissListener(onDismissListener)
                .setCancelable(false)
                .build()
        )

        /**
         * The positive button carries the logout label and the negative one the contact label;
         * apart from closing the dialog, a press does only what the given listener does.
         */
        @JvmStatic
        fun newDuplicateAccountsDialog(
            context: Context,
            onNegativeClickListener: OnClickListener?,
            onPositiveButtonListener: OnClickListener?
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(R.string.widgets_duplicate_account)
                .setMessage(R.string.widgets_description_duplicate_account)
                .setPositiveButton(R.string.widgets_logout, onPositiveButtonListener)
                .setNegativeButton(R.string.contact_us, onNegativeClickListener)
                .setCancelable(false)
                .build()
        )

        /**
         * The contact button opens contactUrl, while Cancel has no listener and only closes the
         * dialog. The dismiss listener runs after either button.
         */
        @JvmStatic
        fun newLoginDuplicateAccountsDialog(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int,
            onDismissListener: DialogInterface.OnDismissListener?,
            contactUrl: String
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.contact_us) {
                    // Captures context and contactUrl in the lambda, so the URL is opened with the
                    // context passed to this factory.
                    openUrlInExternalApp(context, contactUrl)
                }
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(onDismissListener)
                .setCancelable(false)
                .build()
        )

        /**
         * General single-button dialog with caller-chosen texts; it cannot be cancelled.
         */
        @JvmStatic
        fun newSingleButtonDialog(
            context: Context,
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes positiveButtonText: Int,
            onPositiveButtonListener: OnClickListener?
        ) = newInstance(
            Configuration.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, onPositiveButtonListener)
                .setCancelable(false)
                .build()
        )

        /**
         * Builds an implicit ACTION_VIEW intent from url and leaves it to startImplicitIntent to
         * launch it. Uri.parse does not validate the string.
         */
        private fun openUrlInExternalApp(context: Context, url: String) {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            startImplicitIntent(intent, context)
        }
    }
}
