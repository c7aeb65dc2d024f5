/*
 * Binds the vulnerabilities selection screen: a toolbar section held through its own binding, a
 * divider, the list, a text view and an acknowledge button, all under a LinearLayout root. inflate
 * hands the new tree to bind. bind looks up each id in turn and constructs the binding only if
 * every one is found; otherwise it reports the first missing id.
 */
package com.fenretia.wallet.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_vulnerabilities_selection.xml: the views the callers use, looked up by id.
 */
public final class ActivityVulnerabilitiesSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView taVulnerabilities;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  private ActivityVulnerabilitiesSelectionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull DividerView divider, @NonNull RecyclerView recyclerView, @NonNull TextView taVulnerabilities, @NonNull AcknowledgeButton acknowledgeButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.taVulnerabilities = taVulnerabilities;
    this.acknowledgeButton = acknowledgeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVulnerabilitiesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVulnerabilitiesSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; attaching,
    // when asked for, happens by hand, so bind always gets the same root.
    View root = inflater.inflate(R.layout.activity_vulnerabilities_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVulnerabilitiesSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Every miss breaks out of this labeled block with id still set to the failing lookup, so one
    // message-building path after the block serves all five views.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is wrapped right away, so ToolbarLayoutBinding.bind runs before the later
      // lookups, whether or not they succeed.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.taVulnerabilities;
      TextView taVulnerabilities = ViewBindings.findChildViewById(rootView, id);
      if (taVulnerabilities == null) {
        break missingId;
      }

      id = R.id.acknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new ActivityVulnerabilitiesSelectionBinding((LinearLayout) rootView, binding_toolbarLayout, divider, recyclerView, taVulnerabilities, acknowledgeButton);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
