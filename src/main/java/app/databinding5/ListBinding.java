/*
 * Binds a list layout whose root is a LinearLayout holding a RecyclerView and a nested toolbar
 * binding. The inflate overloads inflate the layout and hand it to bind. bind finds the list first
 * and then the toolbar view, throwing with the id of the first one missing.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

/**
 * Unlike the other bindings here, the root type is LinearLayout, and getRoot returns it with that
 * type.
 */
public final class ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ListBinding(@NonNull LinearLayout root, @NonNull RecyclerView list,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only a non-null parent lends layout params here; with attachToParent true a null parent
    // makes addView throw.
    View root = inflater.inflate(LayoutIds.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      int listId = ViewIds.list;
      // The list is looked up before the toolbar, so if both are missing the message names the
      // list's id.
      RecyclerView list = ViewBindings.findChildViewById(rootView, listId);
      if (list == null) {
        id = listId;
        break missingId;
      }

      int toolbarId = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, toolbarId);
      if (toolbarView == null) {
        id = toolbarId;
        break missingId;
      }
      // The nested binding is built only once the toolbar view exists.
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

      // If the root is not a LinearLayout, this cast throws a ClassCastException after both
      // lookups succeed.
      return new ListBinding((LinearLayout) rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, which sets id to the missing child's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
