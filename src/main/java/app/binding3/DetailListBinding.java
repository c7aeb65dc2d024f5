/*
 * Binds the detail list layout: three placeholder rows, a list, an image-and-description footer
 * and a skeleton view under a ConstraintLayout root. Rows and footer are included sub-layouts. For
 * each of them bind first finds the root view by ID and then hands it to the nested binding's own
 * bind, which resolves that sub-layout's children. Lookups run in declaration order and stop at
 * the first missing ID. inflate creates the layout from LayoutIds.detailList and ends in the same
 * bind.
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

import com.fenretia.wallet.components.skeleton.SkeletonView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class DetailListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * One of three bindings for separate included copies of the same row layout, told apart only
     * by the ID each include carries.
     */
    @NonNull
    public final SkeletonLoadingBinding firstRow;

    @NonNull
    public final SkeletonLoadingBinding secondRow;

    @NonNull
    public final SkeletonLoadingBinding thirdRow;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageDescriptionGroupBinding footer;

    @NonNull
    public final SkeletonView skeleton;

    private DetailListBinding(
        @NonNull ConstraintLayout root,
        @NonNull SkeletonLoadingBinding firstRow,
        @NonNull SkeletonLoadingBinding secondRow,
        @NonNull SkeletonLoadingBinding thirdRow,
        @NonNull RecyclerView recycler,
        @NonNull ImageDescriptionGroupBinding footer,
        @NonNull SkeletonView skeleton
    ) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.recycler = recycler;
        this.footer = footer;
        this.skeleton = skeleton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailListBinding bind(@NonNull View rootView) {
        int viewId = ViewResourceIds.firstSkeletonRow;
        // The include's root is fetched as a plain View because its concrete type belongs to the
        // nested layout; a missing include throws here, before the nested bind runs.
        View firstRowView = ViewBindings.findChildViewById(rootView, viewId);
        if (firstRowView == null) {
            throw createMissingException(rootView, viewId);
        }
        // Any exception from the nested bind propagates out of this call, so a problem inside an
        // included row aborts the whole binding.
        SkeletonLoadingBinding firstRow = SkeletonLoadingBinding.bind(firstRowView);
        viewId = ViewResourceIds.secondSkeletonRow;
        View secondRowView = ViewBindings.findChildViewById(rootView, viewId);
        if (secondRowView == null) {
            throw createMissingException(rootView, viewId);
        }
        SkeletonLoadingBinding secondRow = SkeletonLoadingBinding.bind(secondRowView);
        viewId = ViewResourceIds.thirdSkeletonRow;
        View thirdRowView = ViewBindings.findChildViewById(rootView, viewId);
        if (thirdRowView == null) {
            throw createMissingException(rootView, viewId);
        }
        SkeletonLoadingBinding thirdRow = SkeletonLoadingBinding.bind(thirdRowView);
        viewId = ViewResourceIds.detailRecycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (recycler == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.footerGroup;
        // The footer is found under footerGroup, the same ID ScrollListBinding looks up, so both
        // layouts need an include carrying that ID.
        View footerView = ViewBindings.findChildViewById(rootView, viewId);
        if (footerView == null) {
            throw createMissingException(rootView, viewId);
        }
        ImageDescriptionGroupBinding footer = ImageDescriptionGroupBinding.bind(footerView);
        viewId = ViewResourceIds.detailSkeleton;
        SkeletonView skeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, viewId);
        if (skeleton == null) {
            throw createMissingException(rootView, viewId);
        }
        // The root is cast last, after all six children are resolved.
        return new DetailListBinding((ConstraintLayout) rootView, firstRow, secondRow, thirdRow, recycler, footer, skeleton);
    }

    @NonNull
    public static DetailListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // As in the other bindings, parent only guides layout params during inflation; a null
        // parent is allowed unless attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.detailList, parent, false);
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
