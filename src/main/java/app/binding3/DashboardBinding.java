/*
 * Ties a layout whose root is a ConstraintLayout to typed references for its eleven required child
 * views: a banner, a button, a content switcher, three cards, two barriers, two image views and a
 * section header. inflate creates the view tree from LayoutIds.dashboardLayout, optionally adds it
 * to a parent, and hands the root to bind. bind resolves every child id in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The fields are final and set once, so a built binding always holds every view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.ButtonWithImageView;
import com.fenretia.wallet.components.card.BannerView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.CardWithContainerView;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class DashboardBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
     * object inflate adds to the parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier viewLowerG;

    @NonNull
    public final BannerView bvPromotion;

    @NonNull
    public final ButtonWithImageView bwivShowMoreGames;

    @NonNull
    public final ContentSwitcherView cvCalendar;

    @NonNull
    public final CardView viewLowerV;

    @NonNull
    public final CardWithContainerView cwcvMatchOne;

    @NonNull
    public final CardWithContainerView cwcvMatchTwo;

    @NonNull
    public final ImageView ivBall;

    @NonNull
    public final EmptyStateImageView ivesIssueState;

    @NonNull
    public final Barrier viewLowerM0;

    @NonNull
    public final SectionHeaderView sectionHeader;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it has
     * checked are non-null. Parameters map to fields by position, for example viewLowerJ1 to
     * bvPromotion and viewH01 to sectionHeader. Reordering them would silently swap same-typed
     * views, such as the two Barrier fields viewLowerG and viewLowerM0.
     */
    private DashboardBinding(
        @NonNull ConstraintLayout rootView1,
        @NonNull Barrier viewLowerG1,
        @NonNull BannerView viewLowerJ1,
        @NonNull ButtonWithImageView viewLowerK1,
        @NonNull ContentSwitcherView viewLowerS1,
        @NonNull CardView viewLowerV1,
        @NonNull CardWithContainerView viewLowerY1,
        @NonNull CardWithContainerView viewLowerZ1,
        @NonNull ImageView viewO1,
        @NonNull EmptyStateImageView viewT1,
        @NonNull Barrier viewLowerM01,
        @NonNull SectionHeaderView viewH01
    ) {
        rootView = rootView1;
        viewLowerG = viewLowerG1;
        bvPromotion = viewLowerJ1;
        bwivShowMoreGames = viewLowerK1;
        cvCalendar = viewLowerS1;
        viewLowerV = viewLowerV1;
        cwcvMatchOne = viewLowerY1;
        cwcvMatchTwo = viewLowerZ1;
        ivBall = viewO1;
        ivesIssueState = viewT1;
        viewLowerM0 = viewLowerM01;
        sectionHeader = viewH01;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false, so the inflater uses parent only to build layout params
     * for the root, and then adds the root itself when asked. When attachToParent is true, parent
     * must be non-null because addView is called on it. The root is bound right after, so a layout
     * missing any required id fails here as well.
     */
    @NonNull
    public static DashboardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View rootView = inflater.inflate(LayoutIds.dashboardLayout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Each lookup stores its id in id before searching, so when a search returns null the break
     * leaves the labeled block with id still naming that view. Lookups run in the order written
     * and stop at the first miss. If both viewIdLowerJ and viewIdO are absent, only the resource
     * name of viewIdLowerJ is reported.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewResourceIds.viewIdLowerG;
            Barrier viewLowerG1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerG1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerJ;
            BannerView viewLowerJ1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerJ1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerK;
            ButtonWithImageView viewLowerK1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerK1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerS;
            ContentSwitcherView viewLowerS1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerS1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerV;
            CardView viewLowerV1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerV1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerY;
            CardWithContainerView viewLowerY1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerY1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerZ;
            // cwcvMatchOne and cwcvMatchTwo share the CardWithContainerView type and differ only by
            // id. Exchanging the two id constants would exchange the fields without any error.
            CardWithContainerView viewLowerZ1 = ViewBindings.findChildViewById(view, id);
            if (viewLowerZ1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdO;
            ImageView viewO1 = ViewBindings.findChildViewById(view, id);
            if (viewO1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdT;
            EmptyStateImageView viewT1 = ViewBindings.findChildViewById(view, id);
            if (viewT1 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdLowerM0;
            Barrier viewLowerM01 = ViewBindings.findChildViewById(view, id);
            if (viewLowerM01 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdH0;
            SectionHeaderView viewH01 = ViewBindings.findChildViewById(view, id);
            if (viewH01 == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a ConstraintLayout. Any other root
            // type throws ClassCastException here, but only after all eleven child lookups have
            // passed.
            return new DashboardBinding((ConstraintLayout) view, viewLowerG1, viewLowerJ1,
                    viewLowerK1, viewLowerS1, viewLowerV1, viewLowerY1, viewLowerZ1, viewO1, viewT1,
                    viewLowerM01, viewH01);
        }
        // Reached only through a break. getResourceName turns the missing id into its
        // package:type/entry form for the message, and it throws Resources.NotFoundException
        // instead if the id has no name.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
