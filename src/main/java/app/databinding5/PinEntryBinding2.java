/*
 * Binds the PIN-entry layout to typed references for its six required children. These include a
 * PinEntryView, a SecureKeyboardView and an included toolbar, which is kept as its own
 * ToolbarLayoutBinding. inflate inflates the layout, attaches it by hand when asked, and passes
 * the root to bind. bind resolves the IDs one by one in a fixed order and binds the toolbar as
 * soon as it is found. It returns the populated object only when nothing is missing; otherwise it
 * throws, naming the first absent ID.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;

import resources.LayoutIds;
import resources.ViewIds;

public final class PinEntryBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final PinEntryView pinEntry;

    @NonNull
    public final SecureKeyboardView keyboard;

    /**
     * Nested binding created from the view with the toolbar ID, not that view itself.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private, so instances come only from bind, after all six lookups succeed.
     */
    private PinEntryBinding2(@NonNull ConstraintLayout root, @NonNull Button submitButton,
            @NonNull PinEntryView pinEntry, @NonNull SecureKeyboardView keyboard,
            @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.submitButton = submitButton;
        this.pinEntry = pinEntry;
        this.keyboard = keyboard;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PinEntryBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinEntryBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the parent, if given, only supplies the root's
        // layout params.
        View root = inflater.inflate(LayoutIds.pinEntry, parent, false);
        // parent must be non-null when attachToParent is true. The view is added before bind runs,
        // so it stays attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinEntryBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.submitButton;
            // Because each lookup's type is inferred, a view with this ID but another class throws
            // ClassCastException rather than the missing-view error.
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ViewIds.pinEntry;
                PinEntryView pinEntry = ViewBindings.findChildViewById(rootView, id);
                if (pinEntry != null) {
                    id = ViewIds.keyboard;
                    SecureKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
                    if (keyboard != null) {
                        id = ViewIds.toolbar;
                        View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarLayout != null) {
                            // Runs before the title lookups; exceptions from the nested bind
                            // propagate unchanged.
                            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);
                            id = ViewIds.pinTitleText;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ViewIds.subtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    return new PinEntryBinding2((ConstraintLayout) rootView, submitButton, pinEntry, keyboard, binding_toolbarLayout, titleText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if only the subtitle is missing, five lookups succeed and the toolbar is
        // bound, and then the message names subtitleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
