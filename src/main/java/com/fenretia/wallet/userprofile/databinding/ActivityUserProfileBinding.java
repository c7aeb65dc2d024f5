/*
 * Gives the user profile screen typed access to its toolbar, header, text and container views.
 * Row, card and setting sections are each wrapped in their own nested binding. The constructor
 * resolves every id with requireView and, for sections, passes the found view to that section
 * binding's bind, so a missing id anywhere aborts construction. bind reuses a binding already
 * attached to the root, and inflate always goes through bind. The data-binding overrides do no
 * work: setVariable returns false for every id, no fields are observed and executeBindings is
 * empty.
 */
package com.fenretia.wallet.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_user_profile.xml: the views the callers use, looked up by id.
 */
public class ActivityUserProfileBinding extends ViewDataBinding {
  /**
   * A field typed as another binding wraps a sub-tree: the constructor finds the view by this id
   * and passes it to that binding's bind.
   */
  @NonNull
  public final CardKycBinding cardKyc;

  @NonNull
  public final Toolbar collapsingHeaderLayout;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final View itemContactUs;

  @NonNull
  public final View itemFaq;

  @NonNull
  public final View itemLevels;

  @NonNull
  public final View itemReferFriend;

  @NonNull
  public final ItemRow1Binding itemRow1;

  @NonNull
  public final ItemRow14Binding itemRow14;

  @NonNull
  public final ItemRow15Binding itemRow15;

  @NonNull
  public final ItemRow17Binding itemRow17;

  @NonNull
  public final ItemRow18Binding itemRow18;

  @NonNull
  public final ItemRow4Binding itemRow4;

  @NonNull
  public final ItemRow5Binding itemRow5;

  @NonNull
  public final ItemRow6Binding itemRow6;

  @NonNull
  public final ItemRow8Binding itemRow8;

  @NonNull
  public final ItemRow2Binding itemRow2;

  @NonNull
  public final ItemRow3Binding itemRow3;

  @NonNull
  public final ItemRow7Binding itemRow7;

  @NonNull
  public final ItemRow9Binding itemRow9;

  @NonNull
  public final ItemRow10Binding itemRow10;

  @NonNull
  public final ItemRow11Binding itemRow11;

  @NonNull
  public final ItemRow12Binding itemRow12;

  @NonNull
  public final ItemRow13Binding itemRow13;

  @NonNull
  public final ItemRow16Binding itemRow16;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final SettingFingerprintBinding settingFingerprint;

  @NonNull
  public final SettingNotificationsBinding settingNotifications;

  @NonNull
  public final SpecialRow1Binding specialRow1;

  @NonNull
  public final SpecialRow2Binding specialRow2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final View userProfileDetails;

  @NonNull
  public final View userProfileDetailsSkeleton;

  /**
   * Null until setPresenter is called.
   */
  @Nullable
  protected Object mPresenter;

  public ActivityUserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields, which is why onFieldChange has nothing to map.
    super(bindingComponent, root, 0);
    // Field order matters only for errors: requireView runs per field from top to bottom, so when
    // several ids are absent the exception names the first, here cardKyc.
    this.cardKyc = CardKycBinding.bind(requireView(root, R.id.cardKyc));
    this.collapsingHeaderLayout = requireView(root, R.id.collapsingHeaderLayout);
    this.constraintContainer = requireView(root, R.id.constraintContainer);
    this.itemContactUs = requireView(root, R.id.itemContactUs);
    this.itemFaq = requireView(root, R.id.itemFaq);
    this.itemLevels = requireView(root, R.id.itemLevels);
    this.itemReferFriend = requireView(root, R.id.itemReferFriend);
    this.itemRow1 = ItemRow1Binding.bind(requireView(root, R.id.itemRow1));
    this.itemRow14 = ItemRow14Binding.bind(requireView(root, R.id.itemRow14));
    this.itemRow15 = ItemRow15Binding.bind(requireView(root, R.id.itemRow15));
    this.itemRow17 = ItemRow17Binding.bind(requireView(root, R.id.itemRow17));
    this.itemRow18 = ItemRow18Binding.bind(requireView(root, R.id.itemRow18));
    this.itemRow4 = ItemRow4Binding.bind(requireView(root, R.id.itemRow4));
    this.itemRow5 = ItemRow5Binding.bind(requireView(root, R.id.itemRow5));
    this.itemRow6 = ItemRow6Binding.bind(requireView(root, R.id.itemRow6));
    this.itemRow8 = ItemRow8Binding.bind(requireView(root, R.id.itemRow8));
    this.itemRow2 = ItemRow2Binding.bind(requireView(root, R.id.itemRow2));
    this.itemRow3 = ItemRow3Binding.bind(requireView(root, R.id.itemRow3));
    this.itemRow7 = ItemRow7Binding.bind(requireView(root, R.id.itemRow7));
    this.itemRow9 = ItemRow9Binding.bind(requireView(root, R.id.itemRow9));
    this.itemRow10 = ItemRow10Binding.bind(requireView(root, R.id.itemRow10));
    this.itemRow11 = ItemRow11Binding.bind(requireView(root, R.id.itemRow11));
    this.itemRow12 = ItemRow12Binding.bind(requireView(root, R.id.itemRow12));
    this.itemRow13 = ItemRow13Binding.bind(requireView(root, R.id.itemRow13));
    this.itemRow16 = ItemRow16Binding.bind(requireView(root, R.id.itemRow16));
    this.button = requireView(root, R.id.button);
    this.linearContainer = requireView(root, R.id.linearContainer);
    this.settingFingerprint = SettingFingerprintBinding.bind(requireView(root, R.id.settingFingerprint));
    this.settingNotifications = SettingNotificationsBinding.bind(requireView(root, R.id.settingNotifications));
    this.specialRow1 = SpecialRow1Binding.bind(requireView(root, R.id.specialRow1));
    this.specialRow2 = SpecialRow2Binding.bind(requireView(root, R.id.specialRow2));
    this.subtitleText = requireView(root, R.id.subtitleText);
    this.titleHeader = requireView(root, R.id.titleHeader);
    this.tvDisclaimer = requireView(root, R.id.tvDisclaimer);
    this.userProfileDetails = requireView(root, R.id.userProfileDetails);
    this.userProfileDetailsSkeleton = requireView(root, R.id.userProfileDetailsSkeleton);
    // Clearing the tag and then calling setRootTag lets DataBindingUtil.getBinding find this
    // binding from the root, which bind relies on to return the same instance.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches the root's descendants for the id, excluding the root itself.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The resource name in the message identifies which id of this layout was absent.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching keeps the parent's layout params; the view is
    // added by hand only when requested.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // A second bind on the same root returns the existing instance, so the lookups run once per
    // view tree.
    if (existing instanceof ActivityUserProfileBinding) {
      return (ActivityUserProfileBinding) existing;
    }
    return new ActivityUserProfileBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only stores the reference: it neither notifies property changes nor calls requestRebind, so
   * setting it changes no view.
   */
  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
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
    // requestRebind schedules executeBindings, which is empty, so invalidating changes nothing on
    // screen.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so nothing counts as awaiting execution, even right after invalidateAll.
    return false;
  }
}
