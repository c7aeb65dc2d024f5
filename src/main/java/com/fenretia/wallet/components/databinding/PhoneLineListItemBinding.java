/*
 * Holds a phone line list row: a LinearLayout root with three text views (line title, number
 * title, schedule subtitle) and a status view. Rows are created either through inflate(), which
 * ends in bind(), or by calling bind() on an existing row view. bind() finds the four children by
 * id, or throws naming the first one it cannot find. The binding keeps no other state.
 */
package com.fenretia.wallet.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for phone_line_list_item.xml: the views the callers use, looked up by id.
 */
public final class PhoneLineListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneLineTitle;

  @NonNull
  public final TextView phoneNumberTitle;

  @NonNull
  public final TextView scheduleSubtitle;

  @NonNull
  public final StatusActionListItemView statusImage;

  private PhoneLineListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneLineTitle, @NonNull TextView phoneNumberTitle, @NonNull TextView scheduleSubtitle, @NonNull StatusActionListItemView statusImage) {
    this.rootView = rootView;
    this.phoneLineTitle = phoneLineTitle;
    this.phoneNumberTitle = phoneNumberTitle;
    this.scheduleSubtitle = scheduleSubtitle;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the row's root take its width and height from
    // the parent's layout params. addView below is then needed only when attachToParent is true,
    // and that case requires a parent.
    View root = inflater.inflate(R.layout.phone_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLineListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path. At that point id still
    // holds the id that was not found, which is used to build the message.
    missingId: {
      id = R.id.phoneLineTitle;
      TextView phoneLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneLineTitle == null) {
        break missingId;
      }

      id = R.id.phoneNumberTitle;
      TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.scheduleSubtitle;
      TextView scheduleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubtitle == null) {
        break missingId;
      }

      // statusImage is a StatusActionListItemView, so a view with this id but a different type in
      // the layout would fail with ClassCastException, not with the missing-view error.
      id = R.id.statusImage;
      StatusActionListItemView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PhoneLineListItemBinding((LinearLayout) rootView, phoneLineTitle, phoneNumberTitle, scheduleSubtitle, statusImage);
    }
    // The resource name is resolved from the view's own resources; for example, a missing subtitle
    // gives a name ending in id/scheduleSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
