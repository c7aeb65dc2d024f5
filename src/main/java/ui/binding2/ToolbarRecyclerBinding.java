/*
 * Inflates or wraps a layout with a toolbar and a RecyclerView under a ConstraintLayout root, with
 * inflate always delegating to bind. bind finds the toolbar, wraps it in a nested
 * ToolbarLayoutBinding, and then finds the list under the recycler_view id. The first id that
 * cannot be found is reported in a NullPointerException. The layout is inflated from the
 * toolbar_recycler resource.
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

public final class ToolbarRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the toolbar as a nested binding rather than as a raw view, so its inner views are
     * typed.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private ToolbarRecyclerBinding(@NonNull ConstraintLayout rootView,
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
    public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller must add the root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; attachment is a separate addView call that fails
        // with a NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(LayoutIds.toolbar_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the return to the throw. Example: with no view under the
        // toolbar id, id stays equal to the toolbar id and the list is never searched.
        missingId: {
            id = ResourceIdsPrimary.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Constructed only after a non-null toolbar view is found, before the list lookup
            // runs.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIdsPrimary.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; any other type fails the cast with
            // ClassCastException.
            return new ToolbarRecyclerBinding((ConstraintLayout) rootView, binding_toolbar,
                    recyclerView);
        }
        // The failing id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
