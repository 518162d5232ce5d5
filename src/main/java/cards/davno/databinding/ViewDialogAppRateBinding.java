/*
 * Gives field access to the app-rate dialog's button, its five star images and the not-now text,
 * filled once by ViewDialogAppRateBindingImpl. The fields are final and never reassigned after
 * construction.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_app_rate.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class ViewDialogAppRateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRateApp;

  /**
   * The stars are numbered 1 to 5 and match slots 1 to 5 in the subclass's id table.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextView tvNotNowRate;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the views in this parameter order.
   */
  protected ViewDialogAppRateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRateApp, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, TextView tvNotNowRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRateApp = btnRateApp;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvNotNowRate = tvNotNowRate;
  }
}
