/*
 * Binds a ConstraintLayout holding one SkeletonView and three SkeletonBaseItemView children. It
 * has no inflate, so an instance is made only by calling bind on an existing view, as
 * SectionListBinding does with its included child. bind checks the four ids in order and throws on
 * the first one missing.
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

public final class SkeletonHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SkeletonView viewO;

    /**
     * The three SkeletonBaseItemView fields share a type and differ only by their id constants:
     * viewIdLowerM1, viewIdLowerO1 and viewIdLowerP1. SkeletonItemsBinding and
     * SkeletonListBinding3 also look up these same constants.
     */
    @NonNull
    public final SkeletonBaseItemView viewLowerM1;

    @NonNull
    public final SkeletonBaseItemView viewLowerO1;

    @NonNull
    public final SkeletonBaseItemView viewLowerP1;

    private SkeletonHeaderBinding(
        @NonNull ConstraintLayout rootView1,
        @NonNull SkeletonView viewO1,
        @NonNull SkeletonBaseItemView viewLowerM11,
        @NonNull SkeletonBaseItemView viewLowerO11,
        @NonNull SkeletonBaseItemView viewLowerP11
    ) {
        rootView = rootView1;
        viewO = viewO1;
        viewLowerM1 = viewLowerM11;
        viewLowerO1 = viewLowerO11;
        viewLowerP1 = viewLowerP11;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonHeaderBinding bind(@NonNull View view) {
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

            // The cast means the view passed in, including an included child handed over by
            // another binding, must be a ConstraintLayout.
            return new SkeletonHeaderBinding((ConstraintLayout) view, viewO1, viewLowerM11,
                    viewLowerO11, viewLowerP11);
        }
        // Reached only through a break. The message names the first of the four ids that was
        // missing, even if later ones are missing too.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
