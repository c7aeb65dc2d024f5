/*
 * Pairs a list with a skeleton placeholder inside one ConstraintLayout layout. bind first finds
 * the included skeleton's root and hands it to SkeletonListBinding2.bind, which casts that root to
 * SkeletonView and requires its five items. It then finds the list. inflate uses
 * LayoutIds.recyclerSkeleton and returns through bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class RecyclerSkeletonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final SkeletonListBinding2 skeleton;

    @NonNull
    public final RecyclerView recycler;

    private RecyclerSkeletonBinding(
        @NonNull ConstraintLayout root,
        @NonNull SkeletonListBinding2 skeleton,
        @NonNull RecyclerView recycler
    ) {
        this.root = root;
        this.skeleton = skeleton;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerSkeletonBinding bind(@NonNull View rootView) {
        int viewId = ViewResourceIds.recyclerSkeleton;
        View skeletonView = ViewBindings.findChildViewById(rootView, viewId);
        if (skeletonView == null) {
            throw createMissingException(rootView, viewId);
        }
        // SkeletonListBinding2.bind throws its own NullPointerException, built from the skeleton
        // root, if any of its five items is missing, so the error can name an ID from inside the
        // include.
        SkeletonListBinding2 skeleton = SkeletonListBinding2.bind(skeletonView);
        viewId = ViewResourceIds.recyclerView;
        // ViewResourceIds.recyclerView is also the list ID in ScrollListBinding; both bindings
        // look up the same ID.
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (recycler == null) {
            throw createMissingException(rootView, viewId);
        }
        return new RecyclerSkeletonBinding((ConstraintLayout) rootView, skeleton, recycler);
    }

    @NonNull
    public static RecyclerSkeletonBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached; addView is called only when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.recyclerSkeleton, parent, false);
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
