package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.calriria.model.OddsView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for list_item.xml: the views the callers use, looked up by id.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OddsView odds;

  @NonNull
  public final TextView setSubtitle;

  @NonNull
  public final TextView setTitle;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull OddsView odds, @NonNull TextView setSubtitle, @NonNull TextView setTitle) {
    this.rootView = rootView;
    this.odds = odds;
    this.setSubtitle = setSubtitle;
    this.setTitle = setTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.odds;
      OddsView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.setSubtitle;
      TextView setSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (setSubtitle == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      return new ListItemBinding((LinearLayout) rootView, odds, setSubtitle, setTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
