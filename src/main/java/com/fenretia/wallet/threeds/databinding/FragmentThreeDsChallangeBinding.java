/*
 * View binding for the fragment_three_ds_challange layout: inflate creates the tree and hands its
 * root to bind, which looks up the web view by id and keeps it with the root LinearLayout; a
 * missing web view ends in a NullPointerException naming the id.
 */
package com.fenretia.wallet.threeds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_three_ds_challange.xml: the views the callers use, looked up by id.
 */
public final class FragmentThreeDsChallangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentThreeDsChallangeBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeDsChallangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeDsChallangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching happens once below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_three_ds_challange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeDsChallangeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id naming the view that was not found, for the
    // resource-name lookup after it.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentThreeDsChallangeBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
