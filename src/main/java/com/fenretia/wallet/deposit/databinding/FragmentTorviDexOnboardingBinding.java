/*
 * Gives typed access to the onboarding layout: a links label and an action button under a
 * LinearLayout root. inflate creates the tree from fragment_torvi_dex_onboarding and passes the
 * root to bind. bind finds linksLabel first and actionButton second. It builds the binding only
 * when both exist and otherwise throws a NullPointerException that names the first missing id.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_torvi_dex_onboarding.xml: the views the callers use, looked up by id.
 */
public final class FragmentTorviDexOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final Button actionButton;

  private FragmentTorviDexOnboardingBinding(@NonNull LinearLayout rootView, @NonNull LinksLabelView linksLabel, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.linksLabel = linksLabel;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorviDexOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorviDexOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. Attaching then happens by addView,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_torvi_dex_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTorviDexOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup jump straight to the error code with id still
    // set to what was being searched for.
    missingId: {
      id = R.id.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      // If both views are absent, the error names linksLabel, since that lookup runs first.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new FragmentTorviDexOnboardingBinding((LinearLayout) rootView, linksLabel, actionButton);
    }
    // getResourceName gives the id's name so the exception message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
