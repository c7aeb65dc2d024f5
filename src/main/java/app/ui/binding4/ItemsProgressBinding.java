/*
 * Binds a layout made of an items container, a titled progress bar, an icon, a barrier and three
 * texts to typed fields. bind checks seven ids in a fixed order and throws naming the first one
 * that is absent. inflate inflates into a parent and binds that parent, so the parent becomes the
 * binding's root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class ItemsProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ItemsContainerView itemsContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TitledProgressBarView progressBar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Found by IdResources.valueLabel, the same id AnimatedCardsBinding uses for label4 and
   * SearchFieldBinding uses for hintText; each lookup searches only under its own root.
   */
  @NonNull
  public final TextView amountText;

  private ItemsProgressBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ItemsContainerView itemsContainer, @NonNull ImageView icon,
      @NonNull TitledProgressBarView progressBar, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemsContainer = itemsContainer;
    this.icon = icon;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Example: if barrier, itemsContainer and icon are found but progressBar is not, id is
   * IdResources.progressBar at the break. The message then ends with its resource name, and no
   * binding is built.
   */
  @NonNull
  public static ItemsProgressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdResources.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = IdResources.itemsContainer;
      ItemsContainerView itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = IdResources.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.progressBar;
      TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdResources.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = IdResources.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = IdResources.valueLabel;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new ItemsProgressBinding(rootView, barrier, itemsContainer, icon, progressBar,
          primaryText, secondaryText, amountText);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException instead if
    // the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into parent, so the binding's root is parent and its
    // earlier children are searched too.
    inflater.inflate(LayoutIds.itemsProgress, parent);
    return ItemsProgressBinding.bind(parent);
  }
}
