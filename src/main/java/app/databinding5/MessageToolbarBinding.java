/*
 * Binds the message-toolbar layout to a MessageView and an included toolbar, which is kept as its
 * own ToolbarLayoutBinding. inflate inflates the layout, adds it to the parent if asked, and hands
 * the root to bind. bind finds the message view first and the toolbar second, then builds the
 * binding. If either lookup returns null, it throws with that ID's resource name.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.LayoutIds;
import resources.ViewIds;

public final class MessageToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MessageView messageView;

    /**
     * Nested binding built from the toolbarLayout view; the view itself is not kept as a field.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private MessageToolbarBinding(@NonNull ConstraintLayout root,
            @NonNull MessageView messageView, @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.root = root;
        this.messageView = messageView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.messageToolbar, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.messageView;
            MessageView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView != null) {
                id = ViewIds.toolbarLayout;
                View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                if (toolbarLayout != null) {
                    // Any exception from the nested bind propagates directly instead of going
                    // through the missing-view message below.
                    ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);
                    return new MessageToolbarBinding((ConstraintLayout) rootView, messageView, binding_toolbarLayout);
                }
            }
            break missingId;
        }
        // For example, if the message view is present but the toolbar is not, id still holds the
        // toolbarLayout ID, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
