/*
 * Base for the fragment_gdpr_agreement binding: one ImageView and three TextViews arrive from a
 * subclass and are kept in final fields.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_gdpr_agreement.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class FragmentGdprAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvYes;

  /**
   * Parameters run alphabetically by field, not by layout slot, so the subclass passes tvNo from
   * slot 4 before tvText from slot 2.
   */
  protected FragmentGdprAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView tvNo, TextView tvText, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvNo = tvNo;
    this.tvText = tvText;
    this.tvYes = tvYes;
  }
}
