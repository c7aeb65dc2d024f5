/*
 * Binds the deposit preview layout: six DetailsListItemViews, two fields named as dividers that
 * are typed RecyclerView, an image, a nested inner binding, two more RecyclerViews, a section
 * header, a TabLayout, a Button and a TitleHeaderView. The constructor resolves all sixteen
 * through requireView in declaration order, then tags the root so bind returns the same binding
 * for it. It also carries a TitleHeader value with a setter and a getter; setVariable,
 * onFieldChange and executeBindings do nothing with it.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.google.android.material.tabs.TabLayout;
import com.solvibex.skrillpayments.R;
import ui.model4.ListItem.TitleHeader;

/**
 * Generated binding for fragment_deposit_preview.xml: the views the callers use, looked up by id.
 */
public class FragmentDepositPreviewBinding extends ViewDataBinding {
  @NonNull
  public final DetailsListItemView detailsItem1;

  @NonNull
  public final DetailsListItemView detailsItem2;

  @NonNull
  public final DetailsListItemView detailsItem3;

  @NonNull
  public final DetailsListItemView detailsItem4;

  @NonNull
  public final DetailsListItemView detailsItem5;

  @NonNull
  public final DetailsListItemView detailsItem6;

  @NonNull
  public final RecyclerView dividerView2;

  @NonNull
  public final RecyclerView dividerView5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final InnerBindingBinding innerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final TitleHeaderView titleHeader;

  /**
   * Holds the last value passed to setTitleHeader and stays null until then; it is separate from
   * the titleHeader view field.
   */
  @Nullable
  protected TitleHeader mTitleHeader;

  public FragmentDepositPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Sixteen lookups run in this order; the first absent id throws, so later views are never
    // searched and no partial binding escapes.
    this.detailsItem1 = requireView(root, R.id.detailsItem1);
    this.detailsItem2 = requireView(root, R.id.detailsItem2);
    this.detailsItem3 = requireView(root, R.id.detailsItem3);
    this.detailsItem4 = requireView(root, R.id.detailsItem4);
    this.detailsItem5 = requireView(root, R.id.detailsItem5);
    this.detailsItem6 = requireView(root, R.id.detailsItem6);
    this.dividerView2 = requireView(root, R.id.dividerView2);
    this.dividerView5 = requireView(root, R.id.dividerView5);
    this.imageView = requireView(root, R.id.imageView);
    // The innerBinding id marks an included layout, so the view found there is handed to
    // InnerBindingBinding.bind for its own lookups.
    this.innerBinding = InnerBindingBinding.bind(requireView(root, R.id.innerBinding));
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.secondRecyclerView = requireView(root, R.id.secondRecyclerView);
    this.sectionHeader = requireView(root, R.id.sectionHeader);
    this.tlTabLayout = requireView(root, R.id.tlTabLayout);
    this.button = requireView(root, R.id.button);
    this.titleHeader = requireView(root, R.id.titleHeader);
    // The tag is cleared first, then setRootTag records this binding on the root so bind can
    // return it later.
    root.setTag(null);
    setRootTag(root);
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
  public static FragmentDepositPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositPreviewBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentDepositPreviewBinding) {
      return (FragmentDepositPreviewBinding) existing;
    }
    return new FragmentDepositPreviewBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only stores the reference: no rebind is requested and executeBindings is empty, so the
   * titleHeader view is not updated from it here.
   */
  public void setTitleHeader(@Nullable TitleHeader titleHeader) {
    this.mTitleHeader = titleHeader;
  }

  @Nullable
  public TitleHeader getTitleHeader() {
    return mTitleHeader;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so a TitleHeader cannot be set through the generic setVariable
    // path; setTitleHeader is the only way in.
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
    // Schedules executeBindings, which has no work, so this does not push mTitleHeader into any
    // view.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
