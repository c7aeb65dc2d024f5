/*
 * Binds the button-group list layout: a ConstraintLayout root holding a button group, a single
 * generic list item, a RecyclerView and a nested toolbar binding. Callers either inflate the
 * layout, optionally attaching it to a parent, or hand an existing view to bind. bind resolves the
 * four children in order and stops at the first one missing, reporting its id in a
 * NullPointerException.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

/**
 * Holds no state beyond the views found at bind time; every field is final and set once in the
 * constructor.
 */
public final class ButtonGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ButtonGroupListBinding(@NonNull ConstraintLayout root,
      @NonNull ButtonGroupView buttonGroup, @NonNull GenericListItemView listItem,
      @NonNull RecyclerView list, @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.buttonGroup = buttonGroup;
    this.listItem = listItem;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the root is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.buttonGroupList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGroupListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      int buttonGroupId = ViewIds.buttonGroup;
      // Lookup order decides which id is reported: if both the button group and the list are
      // absent, only the button group's id appears in the message.
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, buttonGroupId);
      if (buttonGroup == null) {
        id = buttonGroupId;
        break missingId;
      }

      int listItemId = ViewIds.listItem;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, listItemId);
      if (listItem == null) {
        id = listItemId;
        break missingId;
      }

      // The id is itemList although the field is named list; changing the layout id means changing
      // this constant.
      int itemListId = ViewIds.itemList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, itemListId);
      if (list == null) {
        id = itemListId;
        break missingId;
      }

      int toolbarId = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, toolbarId);
      if (toolbarView == null) {
        id = toolbarId;
        break missingId;
      }
      // The nested binding is built only after the toolbar view is found; any failure inside
      // ToolbarLayoutBinding.bind surfaces from that call, not from this method's message.
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

      // Casting the root to ConstraintLayout happens last, so a wrong root type is only detected
      // once all children are present.
      return new ButtonGroupListBinding((ConstraintLayout) rootView, buttonGroup, listItem, list,
          toolbar);
    }
    // Reached only through a break, with id holding the first absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
