/*
 * Binds the recycler-toolbar layout, whose root is a LinearLayout, to its RecyclerView and its
 * included toolbar, which is kept as a ToolbarLayoutBinding. inflate inflates the layout without
 * letting the inflater attach it, adds it to the parent when asked, and calls bind. bind finds the
 * list first and the toolbar second, and throws with the resource name of whichever is missing
 * first.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.LayoutIds;
import resources.ViewIds;

public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private RecyclerToolbarBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
            @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Narrowed to LinearLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerToolbar, parent, false);
        // A non-null parent is required here whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewIds.toolbarLayout;
                View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                if (toolbarLayout != null) {
                    ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);
                    // Unlike the other layouts in this package, this root must be a LinearLayout;
                    // a root of another type throws ClassCastException at this cast.
                    return new RecyclerToolbarBinding((LinearLayout) rootView, recyclerView, binding_toolbarLayout);
                }
            }
            break missingId;
        }
        // For example, if the list is present but the toolbar is not, id holds the toolbarLayout
        // ID when that lookup fails, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
