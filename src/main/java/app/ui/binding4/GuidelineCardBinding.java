/*
 * Binds a card made of an action button, top and bottom containers, three guidelines, a tag and
 * four text views. inflate puts the layout's views into the given parent and binds that parent, so
 * the card has no separate root of its own. bind performs eleven lookups in a fixed order, each
 * guarded by a null check that breaks out of the missingId block, and constructs the binding only
 * once every view is found. The first missing id, in that order, is the one reported in the
 * exception.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.tag.TagView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class GuidelineCardBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    /**
     * Guideline is a View subclass that ConstraintLayout uses for positioning, so it can be found
     * by id like the other children.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TagView tag;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    private GuidelineCardBinding(@NonNull View rootView, @NonNull Button actionButton,
            @NonNull ConstraintLayout topContainer, @NonNull ConstraintLayout bottomContainer,
            @NonNull Guideline startGuideline, @NonNull Guideline middleGuideline,
            @NonNull Guideline endGuideline, @NonNull TagView tag, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull TextView footerText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.startGuideline = startGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.tag = tag;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GuidelineCardBinding bind(@NonNull View rootView) {
        // Updated before each lookup; when a lookup returns null, the break leaves the failed id
        // here for the message.
        int id;
        missingId: {
            // Ids and field names differ throughout: the button is looked up under card_button but
            // stored as actionButton, and card_title feeds titleText.
            id = IdResources.card_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = IdResources.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = IdResources.bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            // All three guidelines are required: a layout lacking middle_guideline throws here
            // even if start and end are present.
            id = IdResources.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = IdResources.middle_guideline;
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = IdResources.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = IdResources.card_tag;
            TagView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = IdResources.card_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdResources.card_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdResources.card_detail;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = IdResources.card_footer;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new GuidelineCardBinding(rootView, actionButton, topContainer, bottomContainer,
                startGuideline, middleGuideline, endGuideline, tag, titleText, subtitleText,
                detailText, footerText);
        }
        // getResourceName turns the numeric id into its resource name, so when the footer is
        // absent the message ends with the card_footer name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static GuidelineCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent cannot be null because the views are inflated into it and parent is then the root
        // passed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing parent without attachToRoot attaches the inflated views to it. The returned view
        // is dropped, and bind reads the children back through parent.
        inflater.inflate(LayoutIds.guideline_card, parent);
        return bind(parent);
    }
}
