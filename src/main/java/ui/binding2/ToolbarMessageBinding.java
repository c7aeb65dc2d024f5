/*
 * Inflates or wraps a layout with a toolbar and a MessageView under a ConstraintLayout root.
 * inflate produces the tree and hands it to bind. bind resolves the toolbar first, wrapping it in
 * a nested ToolbarLayoutBinding, then the message view, and throws naming the first id not found.
 * The MessageView here is a child looked up by id, not the root itself.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ResourceIdsPrimary;
import app.resource.LayoutIds;

import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ToolbarMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * Found by the message_view id beneath the root; it is not the root view.
     */
    @NonNull
    public final MessageView messageView;

    private ToolbarMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarLayoutBinding toolbar, @NonNull MessageView messageView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the result is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false; a true attachToParent leads to addView, which
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.toolbar_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarMessageBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set. Example: a present toolbar with message_view
        // absent leaves id equal to message_view for the message below.
        missingId: {
            id = ResourceIdsPrimary.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is built before message_view is checked and is discarded if that
            // lookup fails.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIdsPrimary.message_view;
            MessageView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ToolbarMessageBinding((ConstraintLayout) rootView, binding_toolbar,
                    messageView);
        }
        // Reached only by a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
