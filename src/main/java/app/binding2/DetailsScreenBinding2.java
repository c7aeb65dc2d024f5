/*
 * Gives typed access to every required view of the detailsScreen layout. inflate builds the view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up each child by ID
 * below that root and, once all are found, passes them to the private constructor, so an instance
 * exists only when the whole layout is present. The toolbar entry is itself a binding around an
 * included view, while every other public field is a view. getRoot returns the LinearLayout that
 * all lookups were made under.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

/**
 * Every field is final and set once by the constructor, so one instance describes exactly one
 * inflated tree; a new tree needs a new call to bind.
 */
public final class DetailsScreenBinding2 implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the incoming View to LinearLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AcknowledgeButton acknowledgeButton;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CheckboxLabelView checkbox;

    @NonNull
    public final DividerView divider1;

    /**
     * Declared as a plain View, so any view class carrying the spacer ID is accepted.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final DividerView divider2;

    @NonNull
    public final DetailsListItemView detailsItem1;

    @NonNull
    public final DetailsListItemView detailsItem2;

    @NonNull
    public final DetailsListItemView detailsItem3;

    @NonNull
    public final DetailsListItemView detailsItem4;

    @NonNull
    public final DetailsListItemView detailsItem5;

    @NonNull
    public final DetailsListItemView detailsItem6;

    @NonNull
    public final DetailsListItemView detailsItem7;

    @NonNull
    public final DetailsListItemView detailsItem8;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ListItemContainerView listItemContainer1;

    @NonNull
    public final ListItemContainerView listItemContainer2;

    @NonNull
    public final ListItemContainerView listItemContainer3;

    @NonNull
    public final ListItemContainerView listItemContainer4;

    @NonNull
    public final ListItemContainerView listItemContainer5;

    @NonNull
    public final TitleHeaderView titleHeader;

    /**
     * Not a view but a nested binding; its root is the view found under ViewIds.toolbar, and the
     * toolbar's own children are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * Private, so bind is the only way to build an instance. Arguments are positional and their
     * order (details items before dividers) differs from the field order above, so a new view must
     * take the same slot here and in the call at the end of bind.
     */
    private DetailsScreenBinding2(
        @NonNull LinearLayout rootView,
        @NonNull AcknowledgeButton acknowledgeButton,
        @NonNull ConstraintLayout constraintLayout,
        @NonNull CheckboxLabelView checkbox,
        @NonNull DetailsListItemView detailsItem1,
        @NonNull DetailsListItemView detailsItem2,
        @NonNull DetailsListItemView detailsItem3,
        @NonNull DetailsListItemView detailsItem4,
        @NonNull DetailsListItemView detailsItem5,
        @NonNull DetailsListItemView detailsItem6,
        @NonNull DetailsListItemView detailsItem7,
        @NonNull DetailsListItemView detailsItem8,
        @NonNull DividerView divider1,
        @NonNull View spacer,
        @NonNull DividerView divider2,
        @NonNull ImageView image1,
        @NonNull ImageView image2,
        @NonNull ImageView image3,
        @NonNull ImageView image4,
        @NonNull ImageView image5,
        @NonNull ListItemContainerView listItemContainer1,
        @NonNull ListItemContainerView listItemContainer2,
        @NonNull ListItemContainerView listItemContainer3,
        @NonNull ListItemContainerView listItemContainer4,
        @NonNull ListItemContainerView listItemContainer5,
        @NonNull TitleHeaderView titleHeader,
        @NonNull ToolbarLayoutBinding toolbar
    ) {
        // Plain assignments with no null checks; the @NonNull promise rests on bind having checked
        // each lookup first.
        this.rootView = rootView;
        this.acknowledgeButton = acknowledgeButton;
        this.constraintLayout = constraintLayout;
        this.checkbox = checkbox;
        this.detailsItem1 = detailsItem1;
        this.detailsItem2 = detailsItem2;
        this.detailsItem3 = detailsItem3;
        this.detailsItem4 = detailsItem4;
        this.detailsItem5 = detailsItem5;
        this.detailsItem6 = detailsItem6;
        this.detailsItem7 = detailsItem7;
        this.detailsItem8 = detailsItem8;
        this.divider1 = divider1;
        this.spacer = spacer;
        this.divider2 = divider2;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.listItemContainer1 = listItemContainer1;
        this.listItemContainer2 = listItemContainer2;
        this.listItemContainer3 = listItemContainer3;
        this.listItemContainer4 = listItemContainer4;
        this.listItemContainer5 = listItemContainer5;
        this.titleHeader = titleHeader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root object that bind received and cast.
        return rootView;
    }

    @NonNull
    public static DetailsScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsScreenBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false here: with true, inflate would return the parent instead of
        // the layout root, and bind would then search the wrong view. The parent is still passed
        // so the root's layout parameters are built for that container type.
        View root = inflater.inflate(LayoutIds2.detailsScreen, parent, false);
        // Attaching is done by hand instead; parent must be non-null whenever attachToParent is
        // true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added before bind runs, so if a child is missing the root stays attached to
        // the parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static DetailsScreenBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Labeled block used as a forward jump: every null result breaks out past the return, so
        // the code after the block runs only on failure.
        missingId: {
            id = ViewIds.acknowledgeButton;
            // findChildViewById searches below rootView and returns its result already typed; a
            // view with the right ID but another class fails with ClassCastException at this
            // assignment instead of being reported as missing. If rootView is not a ViewGroup
            // nothing is found, so acknowledgeButton is the ID reported.
            AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
            if (acknowledgeButton == null) {
                break missingId;
            }

            id = ViewIds.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first gap, so the order decides which
            // ID the error names: if both checkbox and image3 are absent, only checkbox is
            // reported.
            id = ViewIds.checkbox;
            CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = ViewIds.detailsItem1;
            DetailsListItemView detailsItem1 = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem1 == null) {
                break missingId;
            }

            id = ViewIds.detailsItem2;
            DetailsListItemView detailsItem2 = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem2 == null) {
                break missingId;
            }

            id = ViewIds.detailsItem3;
            DetailsListItemView detailsItem3 = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem3 == null) {
                break missingId;
            }

            id = ViewIds.detailsItem4;
            DetailsListItemView detailsItem4 = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem4 == null) {
                break missingId;
            }

            id = ViewIds.detailsItem5;
            DetailsListItemView detailsItem5 = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem5 == null) {
                break missingId;
            }

            id = ViewIds.detailsItem6;
            DetailsListItemView detailsItem6 = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem6 == null) {
                break missingId;
            }

            id = ViewIds.detailsItem7;
            DetailsListItemView detailsItem7 = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem7 == null) {
                break missingId;
            }

            id = ViewIds.detailsItem8;
            DetailsListItemView detailsItem8 = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem8 == null) {
                break missingId;
            }

            // Lookups follow the constructor's parameter order, not the field order, so divider1,
            // spacer and divider2 come after the eighth details item.
            id = ViewIds.divider1;
            DividerView divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ViewIds.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ViewIds.divider2;
            DividerView divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = ViewIds.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = ViewIds.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = ViewIds.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = ViewIds.image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = ViewIds.image5;
            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = ViewIds.listItemContainer1;
            ListItemContainerView listItemContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainer1 == null) {
                break missingId;
            }

            id = ViewIds.listItemContainer2;
            ListItemContainerView listItemContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainer2 == null) {
                break missingId;
            }

            id = ViewIds.listItemContainer3;
            ListItemContainerView listItemContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainer3 == null) {
                break missingId;
            }

            id = ViewIds.listItemContainer4;
            ListItemContainerView listItemContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainer4 == null) {
                break missingId;
            }

            id = ViewIds.listItemContainer5;
            ListItemContainerView listItemContainer5 = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainer5 == null) {
                break missingId;
            }

            id = ViewIds.titleHeader;
            TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
            if (titleHeader == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // Fetched as a plain View because only the included layout's root is needed here; its
            // typed children are resolved by the nested binding below.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wraps the included toolbar view in its own binding object, which is what the toolbar
            // field stores.
            ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);

            // rootView is cast only here, after every child was found, so a root of the wrong type
            // with all children present still fails at this point with ClassCastException.
            return new DetailsScreenBinding2((LinearLayout) rootView, acknowledgeButton,
                constraintLayout, checkbox, detailsItem1, detailsItem2,
                detailsItem3, detailsItem4, detailsItem5, detailsItem6,
                detailsItem7, detailsItem8, divider1, spacer,
                divider2, image1, image2, image3,
                image4, image5, listItemContainer1, listItemContainer2,
                listItemContainer3, listItemContainer4, listItemContainer5, titleHeader,
                toolbarBinding);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; an ID
        // unknown to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned; the message reads "Missing required view with ID: " followed by
        // that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
