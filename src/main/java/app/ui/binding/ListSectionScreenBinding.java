/*
 * Holds typed references to the views of a two-section list screen, including a nested toolbar
 * binding. Both inflate overloads create the layout and pass its root to bind. bind looks up every
 * child by id in a fixed order and throws a NullPointerException naming the first one that is
 * missing. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.Ids;
import res.Layouts;

public final class ListSectionScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DividerView divider;
    @NonNull
    public final SectionHeaderView firstHeader;
    @NonNull
    public final GenericListItemView firstItem;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ListItemContainerView itemContainer;
    /**
     * Exposed only through getRoot; this is the view passed to bind, while contentLayout is a
     * separate child found by id.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SectionHeaderView secondHeader;
    @NonNull
    public final GenericListItemView secondItem;
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final ImageView ivDeletePaysafecardConsent;

    @NonNull
    public final TextView tvNoConnections;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments follow a different order from the field declarations. Several share a type: the
     * two GenericListItemViews, the two SectionHeaderViews and the two ImageViews. A swapped
     * argument among these would compile and silently bind the wrong view.
     */
    private ListSectionScreenBinding(@NonNull LinearLayout rootView2, @NonNull DividerView divider2, @NonNull GenericListItemView firstItem2, @NonNull GenericListItemView secondItem2, @NonNull ImageView icon2, @NonNull ListItemContainerView itemContainer2, @NonNull LinearLayout contentLayout2, @NonNull ToolbarLayoutBinding toolbar2, @NonNull SectionHeaderView firstHeader2, @NonNull SectionHeaderView secondHeader2, @NonNull ImageView ivDeletePaysafecardConsent2, @NonNull TextView tvNoConnections2) {
        this.rootView = rootView2;
        this.divider = divider2;
        this.firstItem = firstItem2;
        this.secondItem = secondItem2;
        this.icon = icon2;
        this.itemContainer = itemContainer2;
        this.contentLayout = contentLayout2;
        this.toolbar = toolbar2;
        this.firstHeader = firstHeader2;
        this.secondHeader = secondHeader2;
        this.ivDeletePaysafecardConsent = ivDeletePaysafecardConsent2;
        this.tvNoConnections = tvNoConnections2;
    }

    @NonNull
    public static ListSectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSectionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; it is added by hand only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(Layouts.list_section_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSectionScreenBinding bind(@NonNull View rootView2) {
        // id ends up holding the first required view that could not be found
        int id = Ids.divider;
        DividerView dividerView = ViewBindings.findChildViewById(rootView2, id);
        if (dividerView != null) {
            id = Ids.first_item;
            GenericListItemView firstItemView = ViewBindings.findChildViewById(rootView2, id);
            if (firstItemView != null) {
                id = Ids.second_item;
                GenericListItemView secondItemView = ViewBindings.findChildViewById(rootView2, id);
                if (secondItemView != null) {
                    id = Ids.icon;
                    ImageView imageView = ViewBindings.findChildViewById(rootView2, id);
                    if (imageView != null) {
                        id = Ids.item_container;
                        ListItemContainerView listItemContainerView = ViewBindings.findChildViewById(rootView2, id);
                        if (listItemContainerView != null) {
                            id = Ids.list_section_content;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView2, id);
                            if (linearLayout != null) {
                                id = Ids.toolbar;
                                View toolbarView = ViewBindings.findChildViewById(rootView2, id);
                                if (toolbarView != null) {
                                    // The toolbar is an included layout, so its own binding is
                                    // built from the found view; that nested bind can throw for
                                    // its own missing children before the headers are checked.
                                    ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(toolbarView);
                                    id = Ids.first_header;
                                    SectionHeaderView firstHeaderView = ViewBindings.findChildViewById(rootView2, id);
                                    if (firstHeaderView != null) {
                                        id = Ids.second_header;
                                        SectionHeaderView secondHeaderView = ViewBindings.findChildViewById(rootView2, id);
                                        if (secondHeaderView != null) {
                                            id = Ids.iv_delete_paysafecard_consent;
                                            ImageView deleteConsentView = ViewBindings.findChildViewById(rootView2, id);
                                            // Starts as null so that a missing deleteConsentView
                                            // also ends in the throw below. In that case id still
                                            // holds iv_delete_paysafecard_consent, and that
                                            // resource is reported.
                                            TextView noConnectionsView = null;
                                            if (deleteConsentView != null) {
                                                id = Ids.tv_no_connections;
                                                noConnectionsView = ViewBindings.findChildViewById(rootView2, id);
                                            }
                                            // Reached with a null noConnectionsView either when
                                            // deleteConsentView was missing or when
                                            // tv_no_connections was missing. In both cases id
                                            // names the view that was actually absent, so the two
                                            // ImageView and TextView children are both required.
                                            if (noConnectionsView != null) {
                                            // Casting the root to LinearLayout throws
                                            // ClassCastException if the layout's root is some
                                            // other type.
                                            return new ListSectionScreenBinding((LinearLayout) rootView2, dividerView, firstItemView, secondItemView, imageView, listItemContainerView, linearLayout, bind, firstHeaderView, secondHeaderView, deleteConsentView, noConnectionsView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything up to the second header is found but tv_no_connections is
        // absent, the exception message names tv_no_connections.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
