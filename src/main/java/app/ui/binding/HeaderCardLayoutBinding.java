/*
 * Gives typed access to the header card layout: a card, a list item, a section header and a nested
 * toolbar binding under a LinearLayout root. Either inflate overload inflates the layout and hands
 * its root to bind. bind checks the four ids in order and stops at the first absent one with a
 * NullPointerException naming it; otherwise it builds the instance through the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.Ids;
import res.Layouts;

public final class HeaderCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private HeaderCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull GenericListItemView listItem, @NonNull SectionHeaderView sectionHeader,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.listItem = listItem;
    this.sectionHeader = sectionHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(Layouts.header_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = Ids.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Each lookup runs only after the previous one succeeded, so the ids are checked strictly in
      // the order card, list item, section header, toolbar.
      id = Ids.list_item;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = Ids.section_header;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The field stores what ToolbarLayoutBinding.bind returns for the found view, not the view
      // itself.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new HeaderCardLayoutBinding((LinearLayout) rootView, cardView, listItem,
          sectionHeader, binding_toolbar);
    }
    // For example, if list_item is absent while card_view was found, the break leaves id set to
    // list_item, and the message ends with its resource name whatever the later views are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
