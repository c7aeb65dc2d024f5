/*
 * Attaches itself to an existing card_view_with_image_and_description root so DataBindingUtil can
 * find it there. Every variable id is refused and executeBindings is empty, so invalidateAll's
 * rebind request changes no view.
 */
package com.wallet.paysafe.gui.components.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding form of card_view_with_image_and_description.xml for this module's DataBinderMapperImpl: the layout root, with no
 * variables or bound views.
 */
public class CardViewWithImageAndDescriptionBindingImpl extends ViewDataBinding {
  public CardViewWithImageAndDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The root's old tag is cleared before setRootTag stores this binding on it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // Always false, because nothing is ever marked dirty.
    return false;
  }
}
