/*
 * Inflates or wraps the details-screen layout and holds typed references to nine required child
 * views under a ConstraintLayout root. inflate produces the view tree and always ends in bind.
 * bind checks the children one at a time in declaration order and builds the binding only if all
 * are present. Otherwise it reports the first absent id in a NullPointerException. The toolbar
 * here is a plain appcompat Toolbar view, so no nested binding is created for it.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ResourceIdsPrimary;
import app.resource.LayoutIds;

import com.fenretia.wallet.components.button.SquareButtonsLayout;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.message.MessageBoxView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class DetailsScreenBinding implements ViewBinding {
    /**
     * Root of the inflated tree; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SquareButtonsLayout squareButtons;

    @NonNull
    public final DividerView divider;

    /**
     * firstDetails and secondDetails share a type and are told apart only by the ids they were
     * found under, first_details and second_details.
     */
    @NonNull
    public final DetailsListItemView firstDetails;

    /**
     * The two guidelines are still required by bind, so removing either from the layout makes
     * binding fail even though they only position other views.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final MessageBoxView messageBox;

    @NonNull
    public final DetailsListItemView secondDetails;

    @NonNull
    public final TitleHeaderView titleHeader;

    /**
     * Found under details_toolbar rather than a shared toolbar id, and kept as the view itself.
     */
    @NonNull
    public final Toolbar toolbar;

    private DetailsScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull SquareButtonsLayout squareButtons, @NonNull DividerView divider,
            @NonNull DetailsListItemView firstDetails, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull MessageBoxView messageBox,
            @NonNull DetailsListItemView secondDetails, @NonNull TitleHeaderView titleHeader,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.squareButtons = squareButtons;
        this.divider = divider;
        this.firstDetails = firstDetails;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.messageBox = messageBox;
        this.secondDetails = secondDetails;
        this.titleHeader = titleHeader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from a container are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attachment happens through addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.details_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsScreenBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block collects all nine lookups. A null result breaks to the throw with id
        // set to the failing lookup. For example, if square_buttons is found but divider is not,
        // id equals divider and the message names it; later views are not searched.
        missingId: {
            id = ResourceIdsPrimary.square_buttons;
            SquareButtonsLayout squareButtons = ViewBindings.findChildViewById(rootView, id);
            if (squareButtons == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.divider;
            DividerView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.first_details;
            DetailsListItemView firstDetails = ViewBindings.findChildViewById(rootView, id);
            if (firstDetails == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.start_guideline;
            // Guidelines are looked up like any other child, so a missing guideline produces the
            // same missing-view exception.
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.message_box;
            MessageBoxView messageBox = ViewBindings.findChildViewById(rootView, id);
            if (messageBox == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.second_details;
            DetailsListItemView secondDetails = ViewBindings.findChildViewById(rootView, id);
            if (secondDetails == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.title_header;
            TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
            if (titleHeader == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.details_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; a layout with another root type fails
            // with ClassCastException after all lookups have passed.
            return new DetailsScreenBinding((ConstraintLayout) rootView, squareButtons, divider,
                    firstDetails, startGuideline, endGuideline, messageBox, secondDetails, titleHeader, toolbar);
        }
        // Reached only through a break, so id is always the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
