/*
 * Binds the toolbar_message layout: a ConstraintLayout root with an included toolbar, wrapped as a
 * ToolbarLayoutBinding, and a MessageView. bind resolves the toolbar first and binds its contents,
 * then looks up the message view. If either lookup fails, it throws a NullPointerException naming
 * the id that could not be found.
 */
package app.ui.binding7;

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

import rk.LayoutIds;
import rk.ViewIds;

public final class ToolbarMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MessageView messageView;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * The parameters come in the order toolbar then messageView, the reverse of the field
     * declarations, so callers must pass them in this order.
     */
    private ToolbarMessageBinding(@NonNull ConstraintLayout root, @NonNull ToolbarLayoutBinding toolbar,
                                  @NonNull MessageView messageView) {
        this.root = root;
        this.toolbar = toolbar;
        this.messageView = messageView;
    }

    @NonNull
    public static ToolbarMessageBinding bind(@NonNull View view) {
        int id = ViewIds.message_toolbar;
        View toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            // The toolbar's contents are bound before message_view is looked up, so a failure
            // inside the included toolbar comes from ToolbarLayoutBinding.bind before message_view
            // is checked.
            ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);
            id = ViewIds.message_view;
            MessageView messageView = ViewBindings.findChildViewById(view, id);
            if (messageView != null) {
                return new ToolbarMessageBinding((ConstraintLayout) view, toolbarBinding,
                        messageView);
            }
        }
        // id is message_toolbar if the toolbar was missing, and message_view if only the message
        // view was missing, so the message names the lookup that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Parent is used only for layout params during inflation. The add below throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(LayoutIds.toolbar_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
