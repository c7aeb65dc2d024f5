/*
 * Binds a small layout with an image view and a Lottie animation view, each reachable under two
 * field names. bind requires both ids and throws on the first one absent. inflate adds the layout
 * to a parent and binds that parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  /** Same view as {@link #icon}, under the name the view code uses. */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView animation;

  /** Same view as {@link #animation}, under the name the view code uses. */
  @NonNull
  public final LottieAnimationView lvPromotion;

  private LottieAnimationBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull LottieAnimationView animation) {
    // The constructor receives two child views and stores each twice, so icon and ivImage are one
    // object, and animation and lvPromotion are one object.
    this.rootView = rootView;
    this.icon = icon;
    this.ivImage = icon;
    this.animation = animation;
    this.lvPromotion = animation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieAnimationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // icon is checked before animation, so if both are absent the message names the icon id.
    missingId: {
      id = IdResources.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      return new LottieAnimationBinding(rootView, icon, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views at once, and the binding's root is then parent.
    inflater.inflate(LayoutIds.lottieAnimation, parent);
    return LottieAnimationBinding.bind(parent);
  }
}
