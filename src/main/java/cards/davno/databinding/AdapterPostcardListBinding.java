/*
 * Base for the adapter_postcard_list binding, holding three ImageViews and one TextView that a
 * subclass supplies; each field is final, so the views are fixed for the binding's life.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for adapter_postcard_list.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class AdapterPostcardListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivAnimatedIcon;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView textView1;

  /**
   * Parameters run in field order, which the subclass must match when it casts its bindings slots.
   */
  protected AdapterPostcardListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView ivAnimatedIcon, ImageView ivSticker, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.ivAnimatedIcon = ivAnimatedIcon;
    this.ivSticker = ivSticker;
    this.textView1 = textView1;
  }
}
