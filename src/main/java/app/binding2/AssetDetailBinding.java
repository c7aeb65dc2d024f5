/*
 * Holds typed references to every view of the asset detail layout, so callers reach them without
 * their own id lookups. inflate builds the layout from LayoutIds2.assetDetail and passes its root
 * to bind. bind looks up each required child by id, wraps the header section's subtree in a nested
 * ItemBinding, and hands the results to the private constructor. An instance exists only once all
 * nineteen children were found; otherwise bind throws before any object is made. The fields are
 * final, so the references stay tied to the tree they were bound from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.button.SquareLabelButtonGroupView;
import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.crypto.AssetPriceView;
import com.fenretia.wallet.components.contentswitcher.SlidingSegmentedControlView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.crypto.ui.dashboard.widget.ChartView;

public final class AssetDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootScrollView;
    @NonNull
    public final AssetPriceView assetPriceView;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ChartView chartView;
    @NonNull
    public final DividerView divider;
    @NonNull
    public final ImageWithDescriptionView imageDescription;
    @NonNull
    public final ItemBinding headerSection;
    @NonNull
    public final SectionHeaderView sectionHeader;
    @NonNull
    public final SquareLabelButtonGroupView buttonGroup;
    @NonNull
    public final SquareLabelButtonView squareButtonOne;
    @NonNull
    public final SquareLabelButtonView squareButtonTwo;
    @NonNull
    public final SquareLabelButtonView squareButtonThree;
    @NonNull
    public final SlidingSegmentedControlView segmentedControl;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The constructor only stores the values and checks nothing itself.
     */
    private AssetDetailBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull AssetPriceView assetPriceView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull CardView card,
            @NonNull ConstraintLayout container, @NonNull ChartView chartView,
            @NonNull DividerView divider,
            @NonNull ImageWithDescriptionView imageDescription, @NonNull ItemBinding headerSection,
            @NonNull SectionHeaderView sectionHeader,
            @NonNull SquareLabelButtonGroupView buttonGroup,
            @NonNull SquareLabelButtonView squareButtonOne,
            @NonNull SquareLabelButtonView squareButtonTwo,
            @NonNull SquareLabelButtonView squareButtonThree,
            @NonNull SlidingSegmentedControlView segmentedControl,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView valueText, @NonNull TextView footerText) {
        this.rootScrollView = rootScrollView;
        this.assetPriceView = assetPriceView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.card = card;
        this.container = container;
        this.chartView = chartView;
        this.divider = divider;
        this.imageDescription = imageDescription;
        this.headerSection = headerSection;
        this.sectionHeader = sectionHeader;
        this.buttonGroup = buttonGroup;
        this.squareButtonOne = squareButtonOne;
        this.squareButtonTwo = squareButtonTwo;
        this.squareButtonThree = squareButtonThree;
        this.segmentedControl = segmentedControl;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static AssetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater apply the parent's layout
        // params while returning the layout's own top view, which is what bind expects.
        View root = inflater.inflate(LayoutIds2.assetDetail, parent, false);
        // When attachToParent is true, parent must not be null. addView is called on it directly,
        // so a null parent raises NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so bind sees the same tree whether or not the root was
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static AssetDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Any missing child breaks out and is reported by its resource id.
        missingId: {
            id = ViewIds.assetPriceView;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself. It returns null when nothing matches or when rootView is not a ViewGroup.
            AssetPriceView assetPriceView = ViewBindings.findChildViewById(rootView, id);
            if (assetPriceView == null) {
                break missingId;
            }

            id = ViewIds.firstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ViewIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.chartView;
            ChartView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = ViewIds.divider;
            DividerView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.assetImageDescription;
            ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageDescription == null) {
                break missingId;
            }

            id = ViewIds.headerSection;
            // Fetched as a plain View because only its id is known here; ItemBinding.bind then
            // resolves the typed views inside it.
            View headerSectionRoot = ViewBindings.findChildViewById(rootView, id);
            if (headerSectionRoot == null) {
                break missingId;
            }
            // Runs only after the null check, so ItemBinding.bind is never handed a missing root.
            ItemBinding headerSection = ItemBinding.bind(headerSectionRoot);

            id = ViewIds.sectionHeader;
            SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }

            id = ViewIds.buttonGroup;
            SquareLabelButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = ViewIds.squareButtonOne;
            SquareLabelButtonView squareButtonOne = ViewBindings.findChildViewById(rootView, id);
            if (squareButtonOne == null) {
                break missingId;
            }

            id = ViewIds.squareButtonTwo;
            SquareLabelButtonView squareButtonTwo = ViewBindings.findChildViewById(rootView, id);
            if (squareButtonTwo == null) {
                break missingId;
            }

            id = ViewIds.squareButtonThree;
            SquareLabelButtonView squareButtonThree = ViewBindings.findChildViewById(rootView, id);
            if (squareButtonThree == null) {
                break missingId;
            }

            id = ViewIds.segmentedControl;
            SlidingSegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
            if (segmentedControl == null) {
                break missingId;
            }

            id = ViewIds.assetTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The cast requires the layout's top view to be
            // a NestedScrollView; any other root type fails here with ClassCastException instead
            // of the missing-view message.
            return new AssetDetailBinding((NestedScrollView) rootView, assetPriceView, firstButton,
                    secondButton, card, container, chartView, divider, imageDescription,
                    headerSection, sectionHeader, buttonGroup, squareButtonOne, squareButtonTwo,
                    squareButtonThree, segmentedControl, titleText, subtitleText, valueText,
                    footerText);
        }
        // Runs only after a break and turns the failed id into its full resource name. Lookups run
        // in field order and stop at the first miss, so with both card and chartView absent the
        // message names card. getResourceName itself throws Resources.NotFoundException for an id
        // the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to a fixed prefix, so the exception shows exactly which
        // required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
