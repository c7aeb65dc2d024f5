/*
 * Binds the transaction list item layout from LayoutIds.transactionListItem. inflate builds and
 * optionally attaches the tree, and bind resolves a section header and a transaction item by id
 * under the root, throwing a NullPointerException naming the first missing id. The root is exposed
 * both through getRoot and as container.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.listitem.TransactionListItemView;

public final class TransactionListItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * Same object as root: bind casts the root view into this field instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout container;
    /**
     * Found under the firstSectionHeader id.
     */
    @NonNull
    public final SectionHeaderView sectionHeader;
    @NonNull
    public final TransactionListItemView transactionListItem;

    private TransactionListItemBinding2(@NonNull ConstraintLayout root,
                                        @NonNull ConstraintLayout container,
                                        @NonNull SectionHeaderView sectionHeader,
                                        @NonNull TransactionListItemView transactionListItem) {
        this.root = root;
        this.container = container;
        this.sectionHeader = sectionHeader;
        this.transactionListItem = transactionListItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TransactionListItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching needs a non-null parent
        // and happens on the next lines, before bind.
        View root = inflater.inflate(LayoutIds.transactionListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionListItemBinding2 bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before id is even assigned.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id = ResourceIdsPrimary.firstSectionHeader;
        SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
        if (sectionHeader != null) {
            id = ResourceIdsPrimary.transactionListItem;
            TransactionListItemView transactionListItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionListItem != null) {
                return new TransactionListItemBinding2((ConstraintLayout) rootView, container,
                        sectionHeader, transactionListItem);
            }
        }
        // Reached when either lookup returns null, and id names the one that failed. For example,
        // it holds the transactionListItem id when the header was found but the item was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
