/*
 * Binds the view_crypto_bonus_card layout, which holds a claim button, a days-left tag, an icon, a
 * title and a profit value view. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.view_crypto_bonus_card, and the bind overloads
 * wrap an existing tree through ViewDataBinding.bind with the same id. The resulting object
 * exposes each view as a public final field, so card code reads the fields to fill the card and to
 * attach click handling to btnClaim.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;
import com.fenretia.wallet.components.button.Button;
import com.fenretia.wallet.gui.components.freeatoms.ValueChangeView;
import com.fenretia.wallet.gui.components.tag.TagView;

public abstract class ViewCryptoBonusCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClaim;

  @NonNull
  public final TagView chDaysLeft;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ValueChangeView vcvProfit;

  /**
   * The parameters follow alphabetical field order; the subclass supplies each from a slot whose
   * index differs from this position, so this signature and that mapping must change together.
   */
  protected ViewCryptoBonusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClaim, TagView chDaysLeft, ImageView ivIcon, TextView tvTitle,
      ValueChangeView vcvProfit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaim = btnClaim;
    this.chDaysLeft = chDaysLeft;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.vcvProfit = vcvProfit;
  }

  @NonNull
  public static ViewCryptoBonusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the card root is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCryptoBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument overload with the default component added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCryptoBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent, the root gets layout params from it; with attachToParent true, it is
    // also added to that parent.
    return ViewDataBinding.<ViewCryptoBonusCardBinding>inflateInternal(inflater, R.layout.view_crypto_bonus_card, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewCryptoBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCryptoBonusCardBinding>inflateInternal(inflater, R.layout.view_crypto_bonus_card, null, false, component);
  }

  public static ViewCryptoBonusCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCryptoBonusCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the base class return the subclass registered for this card, which the
    // cast then relies on.
    return (ViewCryptoBonusCardBinding)bind(component, view, R.layout.view_crypto_bonus_card);
  }
}
