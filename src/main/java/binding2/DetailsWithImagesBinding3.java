/*
 * Binds a ConstraintLayout screen that pairs four DetailsListItemView rows with a divider, three
 * ImageViews, three ListItemContainerViews, a nested toolbar binding and a title TextView. bind
 * looks up these thirteen children by id in field order, breaks out to a NullPointerException with
 * the resource name of the first id it cannot find, and builds the holder only after every lookup
 * succeeds. Both inflate overloads create the view from LayoutIds2.detailsWithImages and hand it
 * to bind, so callers get either a fully populated binding or an exception.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DetailsWithImagesBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four row fields are filled from the imagesItemFirst to imagesItemFourth ids, not from
     * ids that match the field names.
     */
    @NonNull
    public final DetailsListItemView itemFirst;

    @NonNull
    public final DetailsListItemView itemSecond;

    @NonNull
    public final DetailsListItemView itemThird;

    @NonNull
    public final DetailsListItemView itemFourth;

    /**
     * This field is filled from ViewIds.imagesDivider.
     */
    @NonNull
    public final DividerView divider;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    /**
     * The container fields are looked up only after the rows, divider and images, so a missing
     * container is reported only when every earlier child is present.
     */
    @NonNull
    public final ListItemContainerView listItemFirst;

    @NonNull
    public final ListItemContainerView listItemSecond;

    @NonNull
    public final ListItemContainerView listItemThird;

    /**
     * This field holds a nested binding, not a view; the toolbar's inner views are reached through
     * it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * This field is filled from ViewIds.detailsWithImagesTitle.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only bind calls this constructor, after all thirteen lookups have succeeded, so no field of
     * an instance is null.
     */
    private DetailsWithImagesBinding3(
        @NonNull ConstraintLayout rootView,
        @NonNull DetailsListItemView itemFirst,
        @NonNull DetailsListItemView itemSecond,
        @NonNull DetailsListItemView itemThird,
        @NonNull DetailsListItemView itemFourth,
        @NonNull DividerView divider,
        @NonNull ImageView imageFirst,
        @NonNull ImageView imageSecond,
        @NonNull ImageView imageThird,
        @NonNull ListItemContainerView listItemFirst,
        @NonNull ListItemContainerView listItemSecond,
        @NonNull ListItemContainerView listItemThird,
        @NonNull ToolbarLayoutBinding toolbar,
        @NonNull TextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.divider = divider;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.listItemFirst = listItemFirst;
        this.listItemSecond = listItemSecond;
        this.listItemThird = listItemThird;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsWithImagesBinding3 bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Each lookup searches beneath rootView. A view with a matching id but a different
            // class throws ClassCastException at the assignment rather than producing the
            // missing-id message.
            id = ViewIds.imagesItemFirst;
            DetailsListItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
            if (itemFirst == null) {
                break missingId;
            }

            id = ViewIds.imagesItemSecond;
            DetailsListItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
            if (itemSecond == null) {
                break missingId;
            }

            id = ViewIds.imagesItemThird;
            DetailsListItemView itemThird = ViewBindings.findChildViewById(rootView, id);
            if (itemThird == null) {
                break missingId;
            }

            id = ViewIds.imagesItemFourth;
            DetailsListItemView itemFourth = ViewBindings.findChildViewById(rootView, id);
            if (itemFourth == null) {
                break missingId;
            }

            // A missing divider is reported only when all four rows were found, because the
            // lookups stop at the first failure.
            id = ViewIds.imagesDivider;
            DividerView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.imageFirst;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = ViewIds.imageSecond;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = ViewIds.imageThird;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = ViewIds.listItemFirst;
            ListItemContainerView listItemFirst = ViewBindings.findChildViewById(rootView, id);
            if (listItemFirst == null) {
                break missingId;
            }

            id = ViewIds.listItemSecond;
            ListItemContainerView listItemSecond = ViewBindings.findChildViewById(rootView, id);
            if (listItemSecond == null) {
                break missingId;
            }

            id = ViewIds.listItemThird;
            ListItemContainerView listItemThird = ViewBindings.findChildViewById(rootView, id);
            if (listItemThird == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // The toolbar is held as a plain View because only the nested binding built from it is
            // kept.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This runs before the title lookup, so an exception raised here is seen before any
            // missing-title error.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ViewIds.detailsWithImagesTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only here, after every child lookup has
            // succeeded.
            return new DetailsWithImagesBinding3(
                (ConstraintLayout) rootView,
                itemFirst,
                itemSecond,
                itemThird,
                itemFourth,
                divider,
                imageFirst,
                imageSecond,
                imageThird,
                listItemFirst,
                listItemSecond,
                listItemThird,
                binding_toolbar,
                toolbarTitle
            );
        }
        // id names the failing view; for example, a missing imageSecond gives a message ending in
        // the resource name of ViewIds.imageSecond.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailsWithImagesBinding3 inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent, so the view has no parent-derived layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsWithImagesBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent only shapes layout params here, and attaching happens below, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds2.detailsWithImages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
