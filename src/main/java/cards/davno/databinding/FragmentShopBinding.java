/*
 * Holds direct references to the views of the shop screen layout so callers reach them as fields
 * instead of looking them up by id. FragmentShopBindingImpl finds each view once and passes it to
 * the constructor, after which the final fields never change. The layout declares no variables, so
 * the class only wraps views and carries no data of its own.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_shop.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
  /**
   * Each field below is set once in the constructor. The subclass casts its array slot to the
   * declared type, so if the layout changes a view's type, construction throws a
   * ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnOneTimePurchase;

  @NonNull
  public final Button btnSubsManagement;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout subsButtons;

  @NonNull
  public final LinearLayout subsInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Views arrive in field order, which is alphabetical rather than layout order. _localFieldCount
   * goes up unchanged, and the subclass passes 0 because no observable fields are tracked.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Button btnCancel, Button btnContinue, Button btnOneTimePurchase, Button btnSubsManagement, ProgressBar progressBar, LinearLayout subsButtons, LinearLayout subsInfo, Toolbar toolbar, TextView tvDescription, TextView tvFreeTrial, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.btnOneTimePurchase = btnOneTimePurchase;
    this.btnSubsManagement = btnSubsManagement;
    this.progressBar = progressBar;
    this.subsButtons = subsButtons;
    this.subsInfo = subsInfo;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvFreeTrial = tvFreeTrial;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }
}
