/*
 * Binds the details-screen layout from LayoutIds.detailsScreen to typed fields. inflate produces
 * and optionally attaches the view tree, then bind resolves nine child views by id in sequence.
 * bind stops with a NullPointerException naming the first id it cannot find. The root
 * ConstraintLayout is exposed both through getRoot and as contentLayout.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

public final class DetailsScreenBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ButtonGroupView buttonGroup;
    /**
     * Same object as root: bind assigns the cast root view here rather than looking up a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DetailsListItemView firstDetailsItem;
    /**
     * Filled from the fourthDetailsItem id, while firstDetailsItem uses the firstDetailsItem id.
     */
    @NonNull
    public final DetailsListItemView secondDetailsItem;
    @NonNull
    public final View separator;
    /**
     * Filled from the firstImageItem id; sectionHeader likewise comes from the thirdSectionHeader
     * id.
     */
    @NonNull
    public final ImageWithDescriptionView imageItem;
    @NonNull
    public final SectionHeaderView sectionHeader;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Typed as MaterialToolbar, so the view under the toolbar id must be that class or a subclass,
     * or its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    private DetailsScreenBinding2(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
                                  @NonNull ButtonGroupView buttonGroup, @NonNull ConstraintLayout contentLayout,
                                  @NonNull DetailsListItemView firstDetailsItem,
                                  @NonNull DetailsListItemView secondDetailsItem,
                                  @NonNull View separator,
                                  @NonNull ImageWithDescriptionView imageItem,
                                  @NonNull SectionHeaderView sectionHeader,
                                  @NonNull ScrollView scrollView,
                                  @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.buttonGroup = buttonGroup;
        this.contentLayout = contentLayout;
        this.firstDetailsItem = firstDetailsItem;
        this.secondDetailsItem = secondDetailsItem;
        this.separator = separator;
        this.imageItem = imageItem;
        this.sectionHeader = sectionHeader;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true. The view is added to it before bind, so
     * a missing child throws with the view already attached.
     */
    @NonNull
    public static DetailsScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout params and never adds
        // the view itself.
        View root = inflater.inflate(LayoutIds.detailsScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsScreenBinding2 bind(@NonNull View rootView) {
        // id always names the lookup in progress. Each findChildViewById call searches below
        // rootView, not rootView itself, and returns null when nothing matches.
        int id = ResourceIdsPrimary.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIdsPrimary.buttonGroup;
            ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup != null) {
                // A cast with no lookup: id still holds the buttonGroup id, and a root that is not
                // a ConstraintLayout throws ClassCastException here rather than the
                // NullPointerException at the end.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = ResourceIdsPrimary.firstDetailsItem;
                DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
                if (firstDetailsItem != null) {
                    id = ResourceIdsPrimary.fourthDetailsItem;
                    DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
                    if (secondDetailsItem != null) {
                        id = ResourceIdsPrimary.separator;
                        View separator = ViewBindings.findChildViewById(rootView, id);
                        if (separator != null) {
                            id = ResourceIdsPrimary.firstImageItem;
                            ImageWithDescriptionView imageItem = ViewBindings.findChildViewById(rootView, id);
                            if (imageItem != null) {
                                id = ResourceIdsPrimary.thirdSectionHeader;
                                SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
                                if (sectionHeader != null) {
                                    id = ResourceIdsPrimary.scrollView;
                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                        id = ResourceIdsPrimary.toolbar;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // Reached only when all nine lookups succeed.
                                            return new DetailsScreenBinding2((ConstraintLayout) rootView, appBar, buttonGroup,
                                                    contentLayout, firstDetailsItem, secondDetailsItem, separator,
                                                    imageItem, sectionHeader, scrollView, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trace: if appBar and buttonGroup resolve but the firstDetailsItem lookup returns null,
        // id is ResourceIdsPrimary.firstDetailsItem and the message ends with that id's resource
        // name. getResourceName throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
