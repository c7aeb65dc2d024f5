/*
 * Binds the activity_prepaid_quabe_dor_damaged layout with the plain view binding API: a
 * LinearLayout root plus four child views, and no data binding variables. inflate inflates the
 * layout unattached and passes the root to bind. bind looks up each child by id in a fixed order
 * and hands all of them to the private constructor only when every lookup succeeded. Any missing
 * child ends the lookups at once and produces a NullPointerException naming that child's id.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_quabe_dor_damaged.xml: the views the callers use, looked up by id.
 */
public final class ActivityPrepaidQuabeDorDamagedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final PrepaidCardConfigurableView prepaidCardView;

  @NonNull
  public final StatusActionListItemView statusListItem;

  @NonNull
  public final SquareLabelButtonView labelButton;

  /**
   * Private so that bind is the only way in, which means every field was found before
   * construction.
   */
  private ActivityPrepaidQuabeDorDamagedBinding(@NonNull LinearLayout rootView, @NonNull DisclaimerView disclaimerView, @NonNull PrepaidCardConfigurableView prepaidCardView, @NonNull StatusActionListItemView statusListItem, @NonNull SquareLabelButtonView labelButton) {
    this.rootView = rootView;
    this.disclaimerView = disclaimerView;
    this.prepaidCardView = prepaidCardView;
    this.statusListItem = statusListItem;
    this.labelButton = labelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidQuabeDorDamagedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidQuabeDorDamagedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_quabe_dor_damaged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidQuabeDorDamagedBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each break jumps past the constructor call to the throw below; for example, if
    // disclaimerView is found but prepaidCardView is not, id is still R.id.prepaidCardView when
    // the message is built.
    missingId: {
      id = R.id.disclaimerView;
      DisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.prepaidCardView;
      PrepaidCardConfigurableView prepaidCardView = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCardView == null) {
        break missingId;
      }

      id = R.id.statusListItem;
      StatusActionListItemView statusListItem = ViewBindings.findChildViewById(rootView, id);
      if (statusListItem == null) {
        break missingId;
      }

      id = R.id.labelButton;
      SquareLabelButtonView labelButton = ViewBindings.findChildViewById(rootView, id);
      if (labelButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new ActivityPrepaidQuabeDorDamagedBinding((LinearLayout) rootView, disclaimerView, prepaidCardView, statusListItem, labelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
