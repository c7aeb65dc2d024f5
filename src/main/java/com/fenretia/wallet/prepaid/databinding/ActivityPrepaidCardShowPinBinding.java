/*
 * Wraps the prepaid card show-PIN layout in a data binding that exposes nine views and holds one
 * configuration object. inflate inflates the layout unattached and passes the root to bind, which
 * returns the binding already tagged on that root or constructs a new one. The constructor looks
 * up each view by id in declaration order and stops at the first missing one with a
 * NullPointerException naming it. It then tags the root so later bind calls reuse this instance.
 * The configuration is set and read through a plain setter and getter and takes no part in
 * setVariable or executeBindings.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_show_pin.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardShowPinBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View configurableView;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is the app's own Button component, while btnDismiss below is the platform widget; the two
   * are different classes.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final android.widget.Button btnDismiss;

  @NonNull
  public final TextView tvDismissButtonDescription;

  /**
   * Null until setConfiguration is called; nothing in this class reads it besides
   * getConfiguration.
   */
  @Nullable
  protected PrepaidCardShowPinConfiguration mConfiguration;

  public ActivityPrepaidCardShowPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cardView = requireView(root, R.id.cardView);
    this.configurableView = requireView(root, R.id.configurableView);
    this.linksLabel = requireView(root, R.id.linksLabel);
    this.sectionHeader = requireView(root, R.id.sectionHeader);
    this.titleText = requireView(root, R.id.titleText);
    this.subtitleText = requireView(root, R.id.subtitleText);
    this.actionButton = requireView(root, R.id.actionButton);
    this.btnDismiss = requireView(root, R.id.btnDismiss);
    this.tvDismissButtonDescription = requireView(root, R.id.tvDismissButtonDescription);
    // Clears the root's tag before setRootTag stores this binding there, which is what
    // DataBindingUtil.getBinding in bind looks for.
    root.setTag(null);
    setRootTag(root);
    // Schedules a rebind through requestRebind; executeBindings is empty, so no view changes.
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityPrepaidCardShowPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardShowPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_show_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardShowPinBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardShowPinBinding) {
      return (ActivityPrepaidCardShowPinBinding) existing;
    }
    return new ActivityPrepaidCardShowPinBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only stores the reference; no rebind is requested.
   */
  public void setConfiguration(@Nullable PrepaidCardShowPinConfiguration configuration) {
    this.mConfiguration = configuration;
  }

  @Nullable
  public PrepaidCardShowPinConfiguration getConfiguration() {
    return mConfiguration;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
