/*
 * Inflates or wraps a list item layout whose root is itself a status-action list item view. Both
 * getRoot and listItem return that same object, and bind does no id lookups.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.StatusActionListItemView;

public final class StatusActionListItemBinding implements ViewBinding {
  @NonNull
  private final StatusActionListItemView rootView;

  /**
   * Same object as rootView, cast from it in bind.
   */
  @NonNull
  public final StatusActionListItemView listItem;

  private StatusActionListItemBinding(@NonNull StatusActionListItemView rootView,
      @NonNull StatusActionListItemView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public StatusActionListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the list item view itself, which bind casts. parent only
    // supplies LayoutParams, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.status_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusActionListItemBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on null; the casts below would otherwise accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a StatusActionListItemView.
    StatusActionListItemView listItem = (StatusActionListItemView) rootView;

    return new StatusActionListItemBinding((StatusActionListItemView) rootView, listItem);
  }
}
