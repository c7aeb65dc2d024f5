/*
 * Gives typed access to the views of one inflated account row layout. The row holds a button
 * group, two detail items, a separator, an image-with-description view, a section header and a
 * nested toolbar binding. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It either returns an instance with every reference filled or throws, naming the
 * first id it could not find. The private constructor sets every field once, so an instance never
 * holds a partial set of views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class AccountRow implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding contract expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonGroupView buttonGroup;

    @NonNull
    public final DetailsListItemView firstDetailsItem;

    @NonNull
    public final DetailsListItemView secondDetailsItem;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    @NonNull
    public final SectionHeaderView sectionHeader;

    /**
     * This is a binding object for the included toolbar layout rather than a view; the toolbar's
     * own views are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * Private, so an instance can only come from bind, which has already checked that every
     * argument was found.
     */
    private AccountRow(@NonNull ConstraintLayout rootView, @NonNull ButtonGroupView buttonGroup,
                       @NonNull DetailsListItemView firstDetailsItem,
                       @NonNull DetailsListItemView secondDetailsItem, @NonNull View separatorView,
                       @NonNull ImageWithDescriptionView imageWithDescription,
                       @NonNull SectionHeaderView sectionHeader, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.firstDetailsItem = firstDetailsItem;
        this.secondDetailsItem = secondDetailsItem;
        this.separatorView = separatorView;
        this.imageWithDescription = imageWithDescription;
        this.sectionHeader = sectionHeader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountRow inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller has to add getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountRow inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from the parent without adding it. Attaching is done by the next step instead. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(LayoutIds2.accountRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountRow bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = ViewIds.buttonGroup;
            // findChildViewById searches the descendants of rootView; null means this layout has
            // no view with that id.
            ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = ViewIds.accountRowFirstDetailsItem;
            DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
            if (firstDetailsItem == null) {
                break missingId;
            }

            id = ViewIds.accountRowSecondDetailsItem;
            DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
            if (secondDetailsItem == null) {
                break missingId;
            }

            id = ViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ViewIds.imageWithDescription;
            ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageWithDescription == null) {
                break missingId;
            }

            id = ViewIds.accountRowSectionHeader;
            SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }

            id = ViewIds.accountRowToolbar;
            // Found as a plain View because the toolbar is an included layout; it is wrapped in
            // its own binding once the lookup succeeds.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new AccountRow((ConstraintLayout) rootView, buttonGroup, firstDetailsItem,
                    secondDetailsItem, separatorView, imageWithDescription, sectionHeader,
                    binding_toolbar);
        }
        // Only reached through a break, so id holds the id of the failed lookup. For example,
        // suppose both detail items exist but the separator does not. Then id is
        // ViewIds.separatorView, and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
