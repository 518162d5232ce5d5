/*
 * Base for the adapter_swipe_image binding: two ImageViews and the app's TextOverlayView arrive
 * through the constructor and stay in final fields.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cards.davno.ui.text_overlay.TextOverlayView;

/**
 * Binding for adapter_swipe_image.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class AdapterSwipeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPremiumIcon;

  /**
   * Typed as the app's own view class, so the view under this id must be of that class or the
   * subclass cast fails.
   */
  @NonNull
  public final TextOverlayView textOverlayView;

  protected AdapterSwipeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView ivPremiumIcon, TextOverlayView textOverlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivPremiumIcon = ivPremiumIcon;
    this.textOverlayView = textOverlayView;
  }
}
