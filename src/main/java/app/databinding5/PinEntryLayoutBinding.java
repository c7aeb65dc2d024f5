/*
 * Binds a ConstraintLayout-rooted PIN setup layout with an included toolbar, top and bottom linear
 * layouts, a first and a confirming PIN entry view, and a secure keyboard. inflate loads the
 * layout and passes it to bind. bind finds the toolbar first and wraps it with
 * ToolbarLayoutBinding.bind, then resolves the other five children in order. The binding is built
 * only when all six are present.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;

import res.LayoutIds;
import res.ViewIds;

public final class PinEntryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * A nested binding for the included toolbar, not the toolbar view itself.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final PinEntryView pinEntry;

    /**
     * Kept separate from pinEntry: the two come from different ids, ViewIds.firstPinEntry and
     * ViewIds.confirmPinEntry.
     */
    @NonNull
    public final PinEntryView confirmPinEntry;

    @NonNull
    public final SecureKeyboardView keyboard;

    private PinEntryLayoutBinding(@NonNull ConstraintLayout root, @NonNull
    ToolbarLayoutBinding toolbar, @NonNull LinearLayout topLayout,
                                  @NonNull LinearLayout bottomLayout, @NonNull PinEntryView pinEntry,
                                  @NonNull PinEntryView confirmPinEntry, @NonNull SecureKeyboardView keyboard) {
        this.root = root;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.pinEntry = pinEntry;
        this.confirmPinEntry = confirmPinEntry;
        this.keyboard = keyboard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PinEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinEntryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent provides layout parameters only; attachment happens below, and a true
        // attachToParent with a null parent would fail at addView.
        View root = inflater.inflate(LayoutIds.pinEntryLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinEntryLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        int id;
        missingId:
        {
            id = ViewIds.toolbarLayout;
            // Found as a plain View. ToolbarLayoutBinding.bind runs right after this null check
            // and before any other lookup, so anything it throws comes before the layouts and PIN
            // views are searched.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ViewIds.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = ViewIds.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The first entry uses ViewIds.firstPinEntry, unlike the login and confirm layouts,
            // which look up ViewIds.pinEntry.
            id = ViewIds.firstPinEntry;
            PinEntryView pinEntry = ViewBindings.findChildViewById(rootView, id);
            if (pinEntry == null) {
                break missingId;
            }

            id = ViewIds.confirmPinEntry;
            PinEntryView confirmPinEntry = ViewBindings.findChildViewById(rootView, id);
            if (confirmPinEntry == null) {
                break missingId;
            }

            id = ViewIds.keyboard;
            SecureKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            return new PinEntryLayoutBinding((ConstraintLayout) rootView, binding_toolbar, topLayout, bottomLayout, pinEntry, confirmPinEntry, keyboard);
        }
        // For example, if only the keyboard is missing, five lookups succeed and the toolbar
        // binding is already built, yet the method still throws with the keyboard's name and
        // returns nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
