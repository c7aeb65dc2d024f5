/*
 * Binds a layout whose root is a ConstraintLayout holding a card, a generic list item, an image
 * view, a list item container and a table standings view. inflate creates the view from
 * LayoutIds.standingsCardLayout and passes the root to bind. bind resolves the five children in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.tablestandings.TableStandingsView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class StandingsCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView viewLowerM;

    @NonNull
    public final GenericListItemView viewF;

    @NonNull
    public final ImageView viewQ;

    @NonNull
    public final ListItemContainerView viewW;

    /**
     * Looked up with viewIdS0, not the viewIdLowerS0 that SkeletonListBinding3 uses for its own
     * field of the same name.
     */
    @NonNull
    public final TableStandingsView viewS0;

    private StandingsCardBinding(
        @NonNull ConstraintLayout rootView1,
        @NonNull CardView viewLowerM1,
        @NonNull GenericListItemView viewF1,
        @NonNull ImageView viewQ1,
        @NonNull ListItemContainerView viewW1,
        @NonNull TableStandingsView viewS01
    ) {
        rootView = rootView1;
        viewLowerM = viewLowerM1;
        viewF = viewF1;
        viewQ = viewQ1;
        viewW = viewW1;
        viewS0 = viewS01;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so parent only shapes the layout params. The root is added only
     * when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static StandingsCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View rootView = inflater.inflate(LayoutIds.standingsCardLayout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * findChildViewById is generic, so the cast to each declared type happens at the assignment.
     * Because all five children here have different types, an id that points at the wrong kind of
     * view fails with ClassCastException. It is not silently bound, as it could be in layouts with
     * same-typed children.
     */
    @NonNull
    public static StandingsCardBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewResourceIds.viewIdLowerM;
            CardView viewLowerM1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerM1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdF;
            GenericListItemView viewF1 = ViewBindings.findChildViewById(view, id);
            if (viewF1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdQ;
            ImageView viewQ1 = ViewBindings.findChildViewById(view, id);
            if (viewQ1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdW;
            ListItemContainerView viewW1 = ViewBindings.findChildViewById(view, id);
            if (viewW1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdS0;
            TableStandingsView viewS01 = ViewBindings.findChildViewById(view, id);
            if (viewS01 == null) {
                break missingId;
            }

            // Throws ClassCastException here if the bound view's root is not a ConstraintLayout.
            return new StandingsCardBinding((ConstraintLayout) view, viewLowerM1, viewF1, viewQ1,
                    viewW1, viewS01);
        }
        // Reached only through a break. The message carries the resource name of the first id that
        // returned null, and getResourceName throws Resources.NotFoundException if that id has no
        // name.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
