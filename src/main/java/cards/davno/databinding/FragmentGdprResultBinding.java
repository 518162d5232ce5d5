/*
 * Base for the fragment_gdpr_result binding; a subclass supplies an ImageView, the layClose
 * LinearLayout and two TextViews, all kept in final fields.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_gdpr_result.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class FragmentGdprResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvText;

  /**
   * Argument order imageView, layClose, tvClose, tvText is what the subclass's slot casts must
   * follow.
   */
  protected FragmentGdprResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout layClose, TextView tvClose, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layClose = layClose;
    this.tvClose = tvClose;
    this.tvText = tvText;
  }
}
