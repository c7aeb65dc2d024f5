/*
 * Gives typed access to a vertical section of three generic list items and two section headers,
 * rooted in a LinearLayout. inflate creates the layout, optionally adds it to a parent and hands
 * it to bind. bind casts the root, then finds the five children by id and throws a
 * NullPointerException naming the first absent one.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

public final class ListItemsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GenericListItemView firstItem;

  @NonNull
  public final GenericListItemView secondItem;

  @NonNull
  public final GenericListItemView thirdItem;

  @NonNull
  public final SectionHeaderView firstHeader;

  @NonNull
  public final SectionHeaderView secondHeader;

  private ListItemsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull GenericListItemView firstItem,
      @NonNull GenericListItemView secondItem, @NonNull GenericListItemView thirdItem,
      @NonNull SectionHeaderView firstHeader, @NonNull SectionHeaderView secondHeader) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; attachToParent decides below whether the root joins
    // it.
    View root = inflater.inflate(LayoutIds.listItemsSection, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsSectionBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException before ids are
    // checked.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // Items are checked before headers, so with both firstItem and firstHeader absent the
      // message names listSectionFirstItem.
      id = ViewIds.listSectionFirstItem;
      GenericListItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.listSectionSecondItem;
      GenericListItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.listSectionThirdItem;
      GenericListItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.listSectionFirstHeader;
      SectionHeaderView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = ViewIds.listSectionSecondHeader;
      SectionHeaderView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the second cast makes rootView and
      // contentLayout the same object.
      return new ListItemsSectionBinding((LinearLayout) rootView, contentLayout, firstItem,
          secondItem, thirdItem, firstHeader, secondHeader);
    }
    // id is the lookup that broke out, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
