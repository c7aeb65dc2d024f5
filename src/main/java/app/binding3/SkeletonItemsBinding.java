/*
 * Binds a ConstraintLayout holding one SkeletonView and eight SkeletonBaseItemView children;
 * instances come only from bind, which ScrollContentBinding calls on its included child. bind
 * resolves the nine ids in a fixed order and stops at the first missing one to throw a
 * NullPointerException naming it. Otherwise it passes all nine views, in lookup order, to the
 * private constructor.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.SkeletonView;

import app.resources6.ViewResourceIds;

public final class SkeletonItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from viewIdLowerO, the same constant SkeletonHeaderBinding and SkeletonListBinding3
     * use for their SkeletonView.
     */
    @NonNull
    public final SkeletonView viewO;

    /**
     * The eight SkeletonBaseItemView fields differ only by id, so the constructor maps them by
     * position. The first item parameter goes to viewLowerM1 and the last to viewLowerU1, and
     * reordering them would swap views without any error.
     */
    @NonNull
    public final SkeletonBaseItemView viewLowerM1;

    @NonNull
    public final SkeletonBaseItemView viewLowerO1;

    @NonNull
    public final SkeletonBaseItemView viewLowerP1;

    @NonNull
    public final SkeletonBaseItemView viewLowerQ1;

    @NonNull
    public final SkeletonBaseItemView viewLowerR1;

    @NonNull
    public final SkeletonBaseItemView viewLowerS1;

    @NonNull
    public final SkeletonBaseItemView viewLowerT1;

    @NonNull
    public final SkeletonBaseItemView viewLowerU1;

    private SkeletonItemsBinding(
        @NonNull ConstraintLayout rootView1,
        @NonNull SkeletonView viewO1,
        @NonNull SkeletonBaseItemView viewLowerM11,
        @NonNull SkeletonBaseItemView viewLowerO11,
        @NonNull SkeletonBaseItemView viewLowerP11,
        @NonNull SkeletonBaseItemView viewLowerQ11,
        @NonNull SkeletonBaseItemView viewLowerR11,
        @NonNull SkeletonBaseItemView viewLowerS11,
        @NonNull SkeletonBaseItemView viewLowerT11,
        @NonNull SkeletonBaseItemView viewLowerU11
    ) {
        rootView = rootView1;
        viewO = viewO1;
        viewLowerM1 = viewLowerM11;
        viewLowerO1 = viewLowerO11;
        viewLowerP1 = viewLowerP11;
        viewLowerQ1 = viewLowerQ11;
        viewLowerR1 = viewLowerR11;
        viewLowerS1 = viewLowerS11;
        viewLowerT1 = viewLowerT11;
        viewLowerU1 = viewLowerU11;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The first four lookups use the same ids in the same order as SkeletonHeaderBinding, so a
     * view lacking viewIdLowerM1 fails with the same message under either binding. The other five,
     * viewIdLowerQ1 through viewIdLowerU1, are checked only here.
     */
    @NonNull
    public static SkeletonItemsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewResourceIds.viewIdLowerO;
            SkeletonView viewO1 = ViewBindings.findChildViewById(view, id);
            if (viewO1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerM1;
            SkeletonBaseItemView viewLowerM11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerM11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerO1;
            SkeletonBaseItemView viewLowerO11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerO11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerP1;
            SkeletonBaseItemView viewLowerP11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerP11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerQ1;
            SkeletonBaseItemView viewLowerQ11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerQ11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerR1;
            SkeletonBaseItemView viewLowerR11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerR11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerS1;
            SkeletonBaseItemView viewLowerS11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerS11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerT1;
            SkeletonBaseItemView viewLowerT11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerT11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerU1;
            SkeletonBaseItemView viewLowerU11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerU11 == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout. This holds for the
            // included child that ScrollContentBinding passes in as well.
            return new SkeletonItemsBinding((ConstraintLayout) view, viewO1, viewLowerM11,
                    viewLowerO11, viewLowerP11, viewLowerQ11, viewLowerR11, viewLowerS11,
                    viewLowerT11, viewLowerU11);
        }
        // Reached only after a break, with id holding the last id tried, which is the missing one.
        // getResourceName throws Resources.NotFoundException instead if that id has no name.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
