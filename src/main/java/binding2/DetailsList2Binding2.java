/*
 * Binds a ConstraintLayout details screen made of three DetailsListItemView rows, two dividers, a
 * nested toolbar binding and a title TextView. bind resolves the seven children in a fixed order,
 * stops at the first id it cannot find and reports that id's resource name, and casts the root
 * only after all seven are present. Both inflate overloads draw from the LayoutIds2.detailsList4
 * layout and pass the result through the same bind.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DetailsList2Binding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DetailsListItemView itemFirst;

    @NonNull
    public final DetailsListItemView itemSecond;

    @NonNull
    public final DetailsListItemView itemThird;

    @NonNull
    public final DividerView firstDivider;

    @NonNull
    public final DividerView secondDivider;

    /**
     * This field holds a nested binding for the toolbar view, and its inner views are reached
     * through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * This field is filled from ViewIds.detailsListTitle, not from an id named after the field.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only bind calls this constructor, and only once every child has been found, so every field
     * is non-null on any instance.
     */
    private DetailsList2Binding2(
        @NonNull ConstraintLayout rootView,
        @NonNull DetailsListItemView itemFirst,
        @NonNull DetailsListItemView itemSecond,
        @NonNull DetailsListItemView itemThird,
        @NonNull DividerView firstDivider,
        @NonNull DividerView secondDivider,
        @NonNull ToolbarLayoutBinding toolbar,
        @NonNull TextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsList2Binding2 bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The rows are looked up before the dividers, so when both a row and a divider are
            // missing, the error names the row's id.
            id = ViewIds.detailsItemFirst;
            DetailsListItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
            if (itemFirst == null) {
                break missingId;
            }

            id = ViewIds.detailsItemSecond;
            DetailsListItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
            if (itemSecond == null) {
                break missingId;
            }

            id = ViewIds.detailsItemThird;
            DetailsListItemView itemThird = ViewBindings.findChildViewById(rootView, id);
            if (itemThird == null) {
                break missingId;
            }

            id = ViewIds.firstDivider;
            DividerView firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = ViewIds.secondDivider;
            DividerView secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // The toolbar is fetched as a plain View and then wrapped, so only its binding is
            // kept.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This runs before the title lookup, so any exception it throws comes ahead of a
            // missing-title error.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ViewIds.detailsListTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast, after
            // all children were found.
            return new DetailsList2Binding2(
                (ConstraintLayout) rootView,
                itemFirst,
                itemSecond,
                itemThird,
                firstDivider,
                secondDivider,
                binding_toolbar,
                toolbarTitle
            );
        }
        // id holds the value that failed; for example, a missing secondDivider yields a message
        // ending in the resource name of ViewIds.secondDivider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailsList2Binding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are derived from a parent and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsList2Binding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only for layout params. The view is attached below on request,
        // which requires a non-null parent.
        View root = inflater.inflate(LayoutIds2.detailsList4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
