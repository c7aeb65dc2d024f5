/*
 * Binds a ConstraintLayout that holds a RecyclerView and an included toolbar, with the toolbar
 * wrapped in its own ToolbarLayoutBinding. The one-argument inflate creates the view with no
 * parent. The three-argument form may attach the view and then calls bind, which finds the
 * recycler first and the toolbar second.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    /**
     * This is a nested binding; the toolbar's views are reached through it, not directly.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private RecyclerToolbarBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recycler, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attaching off gives the root no parent layout params and skips
        // addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand when asked, so bind always receives the
        // layout root. That path needs a non-null parent.
        View root = inflater.inflate(ResourceLayouts.recyclerToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerToolbarBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first missing view.
        int id;
        missingId: {
            id = ResourceIds.recycler;
            // If the view under this ID is not a RecyclerView, the cast throws ClassCastException
            // instead of the missing-view exception.
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The toolbar is looked up under listToolbar, not the toolbar ID used by the other
            // toolbar layouts.
            id = ResourceIds.listToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The included toolbar root is passed to ToolbarLayoutBinding.bind, which resolves the
            // toolbar's inner views.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // This line is reached only when both children are found, and the root cast requires a
            // ConstraintLayout.
            return new RecyclerToolbarBinding((ConstraintLayout) rootView, recycler,
                binding_toolbar);
        }
        // If the recycler is missing, the message names recycler and the toolbar is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
