/*
 * Typed binding for elsaToOverview: bind finds five children beneath the given root and stores
 * them, inflate builds the layout and delegates to bind, and getRoot hands back the LinearLayout
 * root. A missing child stops binding with a NullPointerException naming it; the root cast comes
 * last.
 */
package app.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;

import resources2.LayoutIds;
import resources2.ViewIds;

/**
 * Typed holder for the elsaToOverview layout; the root must be a LinearLayout, and five
 * children are required.
 */
public final class ElsaToOverviewBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageWithDescriptionView imageWithDescription;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Populated from the view whose id is listRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private ElsaToOverviewBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Group group, @NonNull ImageWithDescriptionView imageWithDescriptionView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayout;
        this.button = button;
        this.group = group;
        this.imageWithDescription = imageWithDescriptionView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    @NonNull
    public static ElsaToOverviewBinding bind(@NonNull View view) {
        int id = ViewIds.button;
        // Lookups are nested in this order: button, group, imageWithDescription, listRecyclerView,
        // swipeRefresh; a later one runs only when all earlier ones returned a view.
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.group;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = ViewIds.imageWithDescription;
                ImageWithDescriptionView imageWithDescriptionView = (ImageWithDescriptionView) ViewBindings.findChildViewById(view, id);
                if (imageWithDescriptionView != null) {
                    id = ViewIds.listRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = ViewIds.swipeRefresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                        if (swipeRefreshLayout != null) {
                            return new ElsaToOverviewBinding((LinearLayout) view, button, group, imageWithDescriptionView, recyclerView, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // Because id is updated before each lookup, a missing group with a present button gives a
        // message naming the group resource rather than the button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shorthand for inflating with no parent and no attaching; without a parent, layout attributes
     * on the layout's root are not turned into layout params.
     */
    @NonNull
    public static ElsaToOverviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ElsaToOverviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the layout's own LinearLayout,
        // which bind casts; attaching, if wanted, is done by addView.
        View inflate = layoutInflater.inflate(LayoutIds.elsaToOverview, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
