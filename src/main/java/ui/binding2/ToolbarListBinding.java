/*
 * Inflates or wraps a layout with a toolbar and a RecyclerView under a ConstraintLayout root. Both
 * inflate overloads build the view tree and call bind. bind first finds the toolbar and wraps it
 * in a nested ToolbarLayoutBinding, then finds the list, and throws naming whichever id is absent
 * first.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ResourceIdsPrimary;
import app.resource.LayoutIds;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the included toolbar view, giving typed access to the toolbar's own
     * children.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private ToolbarListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarLayoutBinding toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand when requested; requesting attachment with a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds.toolbar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null. Example: a toolbar that is present with recycler_view
        // absent exits with id equal to recycler_view.
        missingId: {
            id = ResourceIdsPrimary.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Created before the list lookup, so a missing recycler_view discards an already-built
            // toolbar binding.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIdsPrimary.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ToolbarListBinding((ConstraintLayout) rootView, binding_toolbar,
                    recyclerView);
        }
        // The resource name of the failing id forms the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
