/*
 * Holds the root LinearLayout and four children of the fragment_ralvi_lor_list layout: ivNoAlerts,
 * recyclerView, tvNoAlerts and button. bind looks them up in that fixed order and throws at the
 * first missing one. inflate creates the layout unattached, adds it to parent when asked, and
 * delegates to bind.
 */
package com.fenretia.wallet.ralvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_ralvi_lor_list.xml: the views the callers use, looked up by id.
 */
public final class FragmentRalviLorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoAlerts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoAlerts;

  /**
   * This is the corecomponents Button, not android.widget.Button.
   */
  @NonNull
  public final Button button;

  /**
   * Private: only bind constructs it, after all four lookups succeed.
   */
  private FragmentRalviLorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoAlerts, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoAlerts, @NonNull Button button) {
    this.rootView = rootView;
    this.ivNoAlerts = ivNoAlerts;
    this.recyclerView = recyclerView;
    this.tvNoAlerts = tvNoAlerts;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalviLorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalviLorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ralvi_lor_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalviLorListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks to the throw, so the message names the
    // first missing view: tvNoAlerts, for example, when the image and list exist but the text does
    // not.
    missingId: {
      id = R.id.ivNoAlerts;
      ImageView ivNoAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAlerts == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoAlerts;
      TextView tvNoAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlerts == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws if the layout's root is another type.
      return new FragmentRalviLorListBinding((LinearLayout) rootView, ivNoAlerts, recyclerView, tvNoAlerts, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
