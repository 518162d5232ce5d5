/*
 * Holds direct references to the views of the single-postcard layout so callers reach them as
 * fields rather than by id lookups. FragmentSinglePostcardBindingImpl locates each view once and
 * passes it to the constructor, after which the final fields never change. No layout variables
 * exist, so the class carries no data beyond these views.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for fragment_single_postcard.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class FragmentSinglePostcardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView header;

  /**
   * The two Guidelines are ConstraintLayout helpers. They draw nothing, but they are exposed so
   * code can move the position they mark.
   */
  @NonNull
  public final Guideline imageLeftField;

  @NonNull
  public final Guideline imageRightField;

  @NonNull
  public final ViewPager2 imageViewPager;

  /**
   * Each field is set once in the constructor. The subclass casts its array slot to the declared
   * type, so if the layout changes a view's type, construction throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout singleCardBannerView;

  @NonNull
  public final FlexboxLayout tagBox;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFacebookShare;

  @NonNull
  public final TextView tvMessengerShare;

  @NonNull
  public final TextView tvShare;

  /**
   * Views arrive in alphabetical field order, not the order they appear in the layout. The
   * subclass passes 0 for _localFieldCount because it watches no observable fields.
   */
  protected FragmentSinglePostcardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buttons, TextView header, Guideline imageLeftField, Guideline imageRightField, ViewPager2 imageViewPager, FrameLayout singleCardBannerView, FlexboxLayout tagBox, TextView tvBack, TextView tvDownload, TextView tvFacebookShare, TextView tvMessengerShare, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.header = header;
    this.imageLeftField = imageLeftField;
    this.imageRightField = imageRightField;
    this.imageViewPager = imageViewPager;
    this.singleCardBannerView = singleCardBannerView;
    this.tagBox = tagBox;
    this.tvBack = tvBack;
    this.tvDownload = tvDownload;
    this.tvFacebookShare = tvFacebookShare;
    this.tvMessengerShare = tvMessengerShare;
    this.tvShare = tvShare;
  }
}
