/*
 * Gives typed access to a list section layout: a ConstraintLayout root with an inner
 * ConstraintLayout, a CardView, a generic list item, a list item container, a RecyclerView and a
 * section header below it. inflate builds the tree and delegates to bind, which resolves the six
 * children in a fixed order and constructs the binding only once all are found. A missing child
 * stops the lookups and produces a NullPointerException naming that child's resource ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

public final class ListSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final GenericListItemView genericListItem;

  @NonNull
  public final ListItemContainerView listItemContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private ListSectionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView card,
      @NonNull GenericListItemView genericListItem,
      @NonNull ListItemContainerView listItemContainer, @NonNull RecyclerView recyclerView,
      @NonNull SectionHeaderView sectionHeader) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.card = card;
    this.genericListItem = genericListItem;
    this.listItemContainer = listItemContainer;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the inflated layout root as the
    // view handed to bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(ResourceLayouts.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.j;
      // contentLayout is looked up as a descendant, so it is a different ConstraintLayout from the
      // root returned by getRoot.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.n;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.D;
      GenericListItemView genericListItem = ViewBindings.findChildViewById(rootView, id);
      if (genericListItem == null) {
        break missingId;
      }

      id = ResourceIds.X;
      ListItemContainerView listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = ResourceIds.r0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.y0;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is some other type.
      return new ListSectionBinding((ConstraintLayout) rootView, contentLayout, card,
          genericListItem, listItemContainer, recyclerView, sectionHeader);
    }
    // Because of the lookup order above, a layout lacking both the card and the RecyclerView
    // reports only the card's ID; the RecyclerView search never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
