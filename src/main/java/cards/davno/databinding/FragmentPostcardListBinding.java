/*
 * Base for the fragment_postcard_list binding: the app bar, toolbar, card list and the
 * listBannerView FrameLayout come in from a subclass and stay in final fields.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_postcard_list.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class FragmentPostcardListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout listBannerView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order appBar, listBannerView, rvCards, toolbar is alphabetical and must match the
   * subclass's slot casts.
   */
  protected FragmentPostcardListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout listBannerView, RecyclerView rvCards, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.listBannerView = listBannerView;
    this.rvCards = rvCards;
    this.toolbar = toolbar;
  }
}
