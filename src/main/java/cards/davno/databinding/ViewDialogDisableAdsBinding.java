/*
 * Exposes the disable-ads dialog's message text and its two buttons as final fields, filled once
 * by ViewDialogDisableAdsBindingImpl.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_disable_ads.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class ViewDialogDisableAdsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinueWithAds;

  @NonNull
  public final Button btnRemoveAds;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameters follow alphabetical field order, and the subclass passes 0 for _localFieldCount.
   */
  protected ViewDialogDisableAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinueWithAds, Button btnRemoveAds, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueWithAds = btnContinueWithAds;
    this.btnRemoveAds = btnRemoveAds;
    this.tvMessage = tvMessage;
  }
}
