/*
 * Maps layout resource ids and root-view tags to the binding classes for nineteen layouts. A
 * static table turns each R.layout id into a private code from 1 to 19. getDataBinder with a
 * single View looks up that code, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the other way,
 * from a tag string to an R.layout id, through a separate nested holder map. convertBrIdToString
 * resolves bindable ids through a one-entry table, and collectDependencies returns the
 * base-adapters mapper.
 */
package cards.davno;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cards.davno.databinding.ActivityMainBindingImpl;
import cards.davno.databinding.AdapterPostcardListBindingImpl;
import cards.davno.databinding.AdapterSwipeImageBindingImpl;
import cards.davno.databinding.AllAppsListBindingImpl;
import cards.davno.databinding.FragmentGdprAgreementBindingImpl;
import cards.davno.databinding.FragmentGdprResultBindingImpl;
import cards.davno.databinding.FragmentMessageBindingImpl;
import cards.davno.databinding.FragmentOtherAppsBindingImpl;
import cards.davno.databinding.FragmentPostcardListBindingImpl;
import cards.davno.databinding.FragmentShopBindingImpl;
import cards.davno.databinding.FragmentSinglePostcardBindingImpl;
import cards.davno.databinding.LayoutMotionFrameBindingImpl;
import cards.davno.databinding.ViewDialogAppRateBindingImpl;
import cards.davno.databinding.ViewDialogBirthdayReminderBindingImpl;
import cards.davno.databinding.ViewDialogDisableAdsBindingImpl;
import cards.davno.databinding.ViewDialogDownloadBindingImpl;
import cards.davno.databinding.ViewDialogMsgToDevelopersBindingImpl;
import cards.davno.databinding.ViewDialogOverlayingProgressBindingImpl;
import cards.davno.databinding.ViewDialogUserOverlayTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means keeping four spots in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup whose string matches the one that case compares against.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a code of
   * 0 could not be told apart from an unknown layout id.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADAPTERPOSTCARDLIST = 2;

  private static final int LAYOUT_ADAPTERSWIPEIMAGE = 3;

  private static final int LAYOUT_ALLAPPSLIST = 4;

  private static final int LAYOUT_FRAGMENTGDPRAGREEMENT = 5;

  private static final int LAYOUT_FRAGMENTGDPRRESULT = 6;

  private static final int LAYOUT_FRAGMENTMESSAGE = 7;

  private static final int LAYOUT_FRAGMENTOTHERAPPS = 8;

  private static final int LAYOUT_FRAGMENTPOSTCARDLIST = 9;

  private static final int LAYOUT_FRAGMENTSHOP = 10;

  private static final int LAYOUT_FRAGMENTSINGLEPOSTCARD = 11;

  private static final int LAYOUT_LAYOUTMOTIONFRAME = 12;

  private static final int LAYOUT_VIEWDIALOGAPPRATE = 13;

  private static final int LAYOUT_VIEWDIALOGBIRTHDAYREMINDER = 14;

  private static final int LAYOUT_VIEWDIALOGDISABLEADS = 15;

  private static final int LAYOUT_VIEWDIALOGDOWNLOAD = 16;

  private static final int LAYOUT_VIEWDIALOGMSGTODEVELOPERS = 17;

  private static final int LAYOUT_VIEWDIALOGOVERLAYINGPROGRESS = 18;

  private static final int LAYOUT_VIEWDIALOGUSEROVERLAYTEXT = 19;

  /**
   * Keyed by R.layout id and valued by the private codes above; 19 is only the initial capacity
   * and equals the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class is loaded, so the table is complete before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_postcard_list, LAYOUT_ADAPTERPOSTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_swipe_image, LAYOUT_ADAPTERSWIPEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_apps_list, LAYOUT_ALLAPPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gdpr_agreement, LAYOUT_FRAGMENTGDPRAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gdpr_result, LAYOUT_FRAGMENTGDPRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_apps, LAYOUT_FRAGMENTOTHERAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_postcard_list, LAYOUT_FRAGMENTPOSTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_postcard, LAYOUT_FRAGMENTSINGLEPOSTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion_frame, LAYOUT_LAYOUTMOTIONFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_app_rate, LAYOUT_VIEWDIALOGAPPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_birthday_reminder, LAYOUT_VIEWDIALOGBIRTHDAYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_disable_ads, LAYOUT_VIEWDIALOGDISABLEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_download, LAYOUT_VIEWDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_msg_to_developers, LAYOUT_VIEWDIALOGMSGTODEVELOPERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_overlaying_progress, LAYOUT_VIEWDIALOGOVERLAYINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_user_overlay_text, LAYOUT_VIEWDIALOGUSEROVERLAYTEXT);
  }

  /**
   * Returns null for a layout id not in the table, without reading the tag. For a known id the
   * root view must carry a tag, and that tag must equal the string recorded for that layout,
   * otherwise an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.fragment_shop this yields 10; for an id that was never put into the table it
    // yields 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag fails the same way for every known
      // layout: a RuntimeException here, not the IllegalArgumentException used for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, and the codes 1 to 19 each have a case, so
      // no known layout falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag has to match exactly. A view tagged "layout/fragment_message_0" but passed
          // with activity_main's layout id reaches the throw below rather than building the wrong
          // binding.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOSTCARDLIST: {
          if ("layout/adapter_postcard_list_0".equals(tag)) {
            return new AdapterPostcardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_postcard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSWIPEIMAGE: {
          if ("layout/adapter_swipe_image_0".equals(tag)) {
            return new AdapterSwipeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_swipe_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLAPPSLIST: {
          if ("layout/all_apps_list_0".equals(tag)) {
            return new AllAppsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_apps_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGDPRAGREEMENT: {
          if ("layout/fragment_gdpr_agreement_0".equals(tag)) {
            return new FragmentGdprAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gdpr_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGDPRRESULT: {
          if ("layout/fragment_gdpr_result_0".equals(tag)) {
            return new FragmentGdprResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gdpr_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERAPPS: {
          if ("layout/fragment_other_apps_0".equals(tag)) {
            return new FragmentOtherAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTCARDLIST: {
          if ("layout/fragment_postcard_list_0".equals(tag)) {
            return new FragmentPostcardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postcard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEPOSTCARD: {
          if ("layout/fragment_single_postcard_0".equals(tag)) {
            return new FragmentSinglePostcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_postcard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOTIONFRAME: {
          if ("layout/layout_motion_frame_0".equals(tag)) {
            return new LayoutMotionFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motion_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGAPPRATE: {
          if ("layout/view_dialog_app_rate_0".equals(tag)) {
            return new ViewDialogAppRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_app_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGBIRTHDAYREMINDER: {
          if ("layout/view_dialog_birthday_reminder_0".equals(tag)) {
            return new ViewDialogBirthdayReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_birthday_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGDISABLEADS: {
          if ("layout/view_dialog_disable_ads_0".equals(tag)) {
            return new ViewDialogDisableAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_disable_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGDOWNLOAD: {
          if ("layout/view_dialog_download_0".equals(tag)) {
            return new ViewDialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGMSGTODEVELOPERS: {
          if ("layout/view_dialog_msg_to_developers_0".equals(tag)) {
            return new ViewDialogMsgToDevelopersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_msg_to_developers is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGOVERLAYINGPROGRESS: {
          if ("layout/view_dialog_overlaying_progress_0".equals(tag)) {
            return new ViewDialogOverlayingProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_overlaying_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGUSEROVERLAYTEXT: {
          if ("layout/view_dialog_user_overlay_text_0".equals(tag)) {
            return new ViewDialogUserOverlayTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_user_overlay_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // case returns or throws.
    return null;
  }

  /**
   * Overload for a root made of several views. A null or empty array gives null at once. For a
   * known layout the first view must carry a tag or a RuntimeException is thrown. There is no case
   * that builds a binding from an array, so every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views after index 0 are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder. The tag "layout/fragment_shop_0" gives
   * R.layout.fragment_shop, while a null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here first triggers that class's static initializer, so
    // the map is built only once getLayoutId is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, giving "_all" to match BR._all. For any other id, SparseArray.get
   * returns null, and that null is passed through.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding exactly one freshly created mapper from the androidx
   * base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for bindable-id names; its table is filled when the class is first initialized, on
   * first access to sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * With an initial capacity of 19, HashMap uses 32 buckets, and at the default 0.75 load factor
   * it resizes only above 24 entries. The 19 puts below therefore fill it without a rehash.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must equal, character for character, the tag string that getDataBinder compares
      // for the same layout. Otherwise getLayoutId and getDataBinder disagree about which tag
      // belongs to which layout.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/adapter_postcard_list_0", R.layout.adapter_postcard_list);
      sKeys.put("layout/adapter_swipe_image_0", R.layout.adapter_swipe_image);
      sKeys.put("layout/all_apps_list_0", R.layout.all_apps_list);
      sKeys.put("layout/fragment_gdpr_agreement_0", R.layout.fragment_gdpr_agreement);
      sKeys.put("layout/fragment_gdpr_result_0", R.layout.fragment_gdpr_result);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_other_apps_0", R.layout.fragment_other_apps);
      sKeys.put("layout/fragment_postcard_list_0", R.layout.fragment_postcard_list);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_single_postcard_0", R.layout.fragment_single_postcard);
      sKeys.put("layout/layout_motion_frame_0", R.layout.layout_motion_frame);
      sKeys.put("layout/view_dialog_app_rate_0", R.layout.view_dialog_app_rate);
      sKeys.put("layout/view_dialog_birthday_reminder_0", R.layout.view_dialog_birthday_reminder);
      sKeys.put("layout/view_dialog_disable_ads_0", R.layout.view_dialog_disable_ads);
      sKeys.put("layout/view_dialog_download_0", R.layout.view_dialog_download);
      sKeys.put("layout/view_dialog_msg_to_developers_0", R.layout.view_dialog_msg_to_developers);
      sKeys.put("layout/view_dialog_overlaying_progress_0", R.layout.view_dialog_overlaying_progress);
      sKeys.put("layout/view_dialog_user_overlay_text_0", R.layout.view_dialog_user_overlay_text);
    }
  }
}
