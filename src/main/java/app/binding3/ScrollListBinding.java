/*
 * Binds a ScrollView layout holding an included header, a list and an included
 * image-and-description footer. bind resolves them top to bottom. The root of each include is
 * found by ID and passed to its own binding's bind, while the list is cast directly. inflate
 * creates the layout from LayoutIds.scrollList and ends in bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class ScrollListBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    /**
     * Built by SkeletonItemsBinding from the include found under scrollHeader.
     */
    @NonNull
    public final SkeletonItemsBinding header;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageDescriptionGroupBinding footer;

    private ScrollListBinding(
        @NonNull ScrollView root,
        @NonNull SkeletonItemsBinding header,
        @NonNull RecyclerView recycler,
        @NonNull ImageDescriptionGroupBinding footer
    ) {
        this.root = root;
        this.header = header;
        this.recycler = recycler;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollListBinding bind(@NonNull View rootView) {
        // The header include is required; a missing ID throws before the list or footer are looked
        // up.
        int viewId = ViewResourceIds.scrollHeader;
        View headerView = ViewBindings.findChildViewById(rootView, viewId);
        if (headerView == null) {
            throw createMissingException(rootView, viewId);
        }
        SkeletonItemsBinding header = SkeletonItemsBinding.bind(headerView);
        viewId = ViewResourceIds.recyclerView;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (recycler == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.footerGroup;
        View footerView = ViewBindings.findChildViewById(rootView, viewId);
        if (footerView == null) {
            throw createMissingException(rootView, viewId);
        }
        ImageDescriptionGroupBinding footer = ImageDescriptionGroupBinding.bind(footerView);
        // The root must be a ScrollView; the cast happens only after all three children resolve.
        return new ScrollListBinding((ScrollView) rootView, header, recycler, footer);
    }

    @NonNull
    public static ScrollListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent supplies layout params only; a null parent with attachToParent true fails when
        // the view is added.
        View rootView = inflater.inflate(LayoutIds.scrollList, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Builds the error reported when a required child view is absent.
    @NonNull
    private static NullPointerException createMissingException(@NonNull View rootView, int viewId) {
        String resourceName = rootView.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
