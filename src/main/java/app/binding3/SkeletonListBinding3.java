/*
 * Binds a ConstraintLayout holding a SkeletonView, a RecyclerView and seven SkeletonBaseItemView
 * children. inflate creates it from LayoutIds.skeletonListLayout and passes the root to bind. bind
 * checks the nine ids in a fixed order, throws a NullPointerException naming the first missing
 * one, and otherwise builds the binding through the private constructor. Unlike the other two
 * skeleton bindings here, it can create its own view rather than only wrap an existing one.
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

import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.SkeletonView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class SkeletonListBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SkeletonView viewO;

    /**
     * Looked up with viewIdLowerS0. StandingsCardBinding uses a different constant, viewIdS0, for
     * its own field named viewS0, so the two same-named fields refer to different ids.
     */
    @NonNull
    public final RecyclerView viewS0;

    /**
     * Of the seven item ids, viewIdLowerB1, viewIdLowerC1, viewIdLowerD1 and viewIdLowerX1 are
     * looked up only in this binding. viewIdLowerM1, viewIdLowerO1 and viewIdLowerP1 are also
     * required by SkeletonHeaderBinding and SkeletonItemsBinding.
     */
    @NonNull
    public final SkeletonBaseItemView viewLowerB1;

    @NonNull
    public final SkeletonBaseItemView viewLowerC1;

    @NonNull
    public final SkeletonBaseItemView viewLowerD1;

    @NonNull
    public final SkeletonBaseItemView viewLowerM1;

    @NonNull
    public final SkeletonBaseItemView viewLowerO1;

    @NonNull
    public final SkeletonBaseItemView viewLowerP1;

    @NonNull
    public final SkeletonBaseItemView viewLowerX1;

    private SkeletonListBinding3(
        @NonNull ConstraintLayout rootView1,
        @NonNull SkeletonView viewO1,
        @NonNull RecyclerView viewS01,
        @NonNull SkeletonBaseItemView viewLowerB11,
        @NonNull SkeletonBaseItemView viewLowerC11,
        @NonNull SkeletonBaseItemView viewLowerD11,
        @NonNull SkeletonBaseItemView viewLowerM11,
        @NonNull SkeletonBaseItemView viewLowerO11,
        @NonNull SkeletonBaseItemView viewLowerP11,
        @NonNull SkeletonBaseItemView viewLowerX11
    ) {
        rootView = rootView1;
        viewO = viewO1;
        viewS0 = viewS01;
        viewLowerB1 = viewLowerB11;
        viewLowerC1 = viewLowerC11;
        viewLowerD1 = viewLowerD11;
        viewLowerM1 = viewLowerM11;
        viewLowerO1 = viewLowerO11;
        viewLowerP1 = viewLowerP11;
        viewLowerX1 = viewLowerX11;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout params to the inflater. The root is added to it only when
     * attachToParent is true, and then parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static SkeletonListBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View rootView = inflater.inflate(LayoutIds.skeletonListLayout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Checks run in this order: the SkeletonView, then the RecyclerView, then the items. If both
     * viewIdLowerS0 and viewIdLowerX1 are missing, the message names the resource of
     * viewIdLowerS0.
     */
    @NonNull
    public static SkeletonListBinding3 bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewResourceIds.viewIdLowerO;
            SkeletonView viewO1 = ViewBindings.findChildViewById(view, id);
            if (viewO1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerS0;
            RecyclerView viewS01 = ViewBindings.findChildViewById(view, id);
            if (viewS01 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerB1;
            SkeletonBaseItemView viewLowerB11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerB11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerC1;
            SkeletonBaseItemView viewLowerC11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerC11 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerD1;
            SkeletonBaseItemView viewLowerD11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerD11 == null) {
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

            id = ViewResourceIds.viewIdLowerX1;
            SkeletonBaseItemView viewLowerX11 = ViewBindings.findChildViewById(view, id);
            if (viewLowerX11 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. The seven item arguments must stay in the
            // constructor's parameter order, because their shared type would hide a swap.
            return new SkeletonListBinding3((ConstraintLayout) view, viewO1, viewS01, viewLowerB11,
                    viewLowerC11, viewLowerD11, viewLowerM11, viewLowerO11, viewLowerP11,
                    viewLowerX11);
        }
        // Reached only through a break, with id left on the missing view's id.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
