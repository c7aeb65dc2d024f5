/*
 * Binds the elsaToDetails layout by looking up its required children under fixed view ids, one
 * after another, and storing them in final fields for callers. inflate creates the layout,
 * optionally adds it to a parent and then calls bind; bind stops at the first child it cannot find
 * and reports that child's resource name. The root is cast to FrameLayout only after every child
 * is found.
 */
package app.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;

import resources2.LayoutIds;
import resources2.ViewIds;

/**
 * Binding for the elsaToDetails layout; the root must be a FrameLayout, and eight child
 * views are required.
 */
public final class ElsaToDetailsBinding implements ViewBinding {
    /**
     * Filled from the view with id secondButton, not an id named button.
     */
    @NonNull
    public final Button button;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final EmptyStateImageView emptyStateImage;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SectionHeaderView sectionHeader;
    @NonNull
    public final TwoWaySkeletonView skeleton;

    private ElsaToDetailsBinding(@NonNull FrameLayout frameLayout, @NonNull Button button, @NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull EmptyStateImageView emptyStateImageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView sectionHeaderView, @NonNull TwoWaySkeletonView twoWaySkeletonView) {
        this.rootView = frameLayout;
        this.button = button;
        this.constraintContainer = constraintLayout;
        this.card = cardView;
        this.emptyStateImage = emptyStateImageView;
        this.linearContainer = linearLayout;
        this.recyclerView = recyclerView;
        this.sectionHeader = sectionHeaderView;
        this.skeleton = twoWaySkeletonView;
    }

    @NonNull
    public static ElsaToDetailsBinding bind(@NonNull View view) {
        // Each lookup runs only after the previous one succeeded, and id is reassigned before
        // each, so it always names the lookup that failed.
        int id = ViewIds.secondButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.constraintContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = ViewIds.card;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView != null) {
                    id = ViewIds.emptyStateImage;
                    EmptyStateImageView emptyStateImageView = (EmptyStateImageView) ViewBindings.findChildViewById(view, id);
                    if (emptyStateImageView != null) {
                        id = ViewIds.linearContainer;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = ViewIds.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = ViewIds.sectionHeader;
                                SectionHeaderView sectionHeaderView = (SectionHeaderView) ViewBindings.findChildViewById(view, id);
                                if (sectionHeaderView != null) {
                                    id = ViewIds.skeleton;
                                    TwoWaySkeletonView twoWaySkeletonView = (TwoWaySkeletonView) ViewBindings.findChildViewById(view, id);
                                    if (twoWaySkeletonView != null) {
                                        // The FrameLayout cast happens here, after all eight
                                        // lookups, so a wrong root type shows up as
                                        // ClassCastException only when every child exists.
                                        return new ElsaToDetailsBinding((FrameLayout) view, button, constraintLayout, cardView, emptyStateImageView, linearLayout, recyclerView, sectionHeaderView, twoWaySkeletonView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if button, constraintContainer and card are found but emptyStateImage is not,
        // id still equals ViewIds.emptyStateImage and getResourceName turns it into the resource's
        // full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ElsaToDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, supplies layout params while attachToRoot stays false so the
        // returned view is this layout's root; addView then attaches it if requested.
        View inflate = layoutInflater.inflate(LayoutIds.elsaToDetails, viewGroup, false);
        // attachToParent set to true with a null viewGroup fails on the addView call, so callers
        // asking to attach must pass a parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received, the one view the eight child fields were
        // found under.
        return this.rootView;
    }
}
