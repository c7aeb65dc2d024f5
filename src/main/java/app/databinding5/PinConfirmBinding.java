/*
 * Binds a ConstraintLayout-rooted PIN confirmation layout: a content layout, a PIN entry view, a
 * scroll view, a secure keyboard view, a toolbar and a title text. inflate loads the layout and
 * passes it to bind, which resolves all six children by id in a fixed order. The binding is built
 * only when each child is present; otherwise bind throws, naming the first missing id. The
 * one-argument inflate delegates with no parent and attachment off.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;

import res.LayoutIds;
import res.ViewIds;

/**
 * Fields are set once in the private constructor, which is reached only from bind, so none is null
 * on a built binding.
 */
public final class PinConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PinEntryView pinEntry;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SecureKeyboardView keyboard;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    private PinConfirmBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout contentLayout,
                              @NonNull PinEntryView pinEntry, @NonNull ScrollView scrollView,
                              @NonNull SecureKeyboardView keyboard, @NonNull Toolbar toolbar,
                              @NonNull TextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.pinEntry = pinEntry;
        this.scrollView = scrollView;
        this.keyboard = keyboard;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PinConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent supplies layout parameters but the inflater does not attach; the addView
        // below does that on request and then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.pinConfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinConfirmBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        int id;
        missingId:
        {
            // Lookup order decides which id is reported. For example, with scrollView and keyboard
            // both absent, the break after scrollView leaves id at ViewIds.scrollView and the
            // keyboard is never searched.
            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.pinEntry;
            PinEntryView pinEntry = ViewBindings.findChildViewById(rootView, id);
            if (pinEntry == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.keyboard;
            SecureKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The title is found under ViewIds.confirmTitleText, so this layout must declare that
            // specific id or binding fails here.
            id = ViewIds.confirmTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast comes only after all six lookups; a non-ConstraintLayout root then
            // throws ClassCastException.
            return new PinConfirmBinding((ConstraintLayout) rootView, contentLayout, pinEntry,
                    scrollView, keyboard, toolbar, titleText);
        }
        // Reached only through a break, with id naming the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
