/*
 * Base for the fragment_other_apps binding: the AppBarLayout, RecyclerView and Toolbar come in
 * from a subclass and are kept in final fields.
 */
package cards.davno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_other_apps.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class FragmentOtherAppsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvOtherApps;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields are set in parameter order appBar, rvOtherApps, toolbar, which the subclass casts must
   * follow.
   */
  protected FragmentOtherAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RecyclerView rvOtherApps, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rvOtherApps = rvOtherApps;
    this.toolbar = toolbar;
  }
}
