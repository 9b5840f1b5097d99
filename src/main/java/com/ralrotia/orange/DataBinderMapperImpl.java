/*
 * Maps Android layout resource ids and root-view tags to concrete ViewDataBinding classes for the
 * androidx data binding library. A layout id is first turned into a dense local number from 1 to
 * 64 through a sparse table. That number picks one of two switch methods, each covering up to
 * fifty numbers, and the chosen switch checks the view's tag string, then builds the matching
 * binding or throws. Two nested lookup classes serve the reverse paths: tag string back to layout
 * id, and binding variable index to its name. All tables are static, filled once in static
 * initialisers and only read afterwards, so every instance behaves the same.
 */
package com.ralrotia.orange;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.databinding.AirPlayDeviceBinding;
import com.ralrotia.orange.databinding.AirPlayLinkBindingImpl;
import com.ralrotia.orange.databinding.AirplayLinkBinding;
import com.ralrotia.orange.databinding.BeautyStoryLockedBinding;
import com.ralrotia.orange.databinding.CameraViewBindingImpl;
import com.ralrotia.orange.databinding.ChallengeItemBinding;
import com.ralrotia.orange.databinding.ComponentTextBindingImpl;
import com.ralrotia.orange.databinding.CourseItemBinding3;
import com.ralrotia.orange.databinding.CourseItemBindingImpl;
import com.ralrotia.orange.databinding.CoursesBindingImpl;
import com.ralrotia.orange.databinding.CourseListBinding;
import com.ralrotia.orange.databinding.DanceEndBinding;
import com.ralrotia.orange.databinding.DanceFragmentBindingImpl;
import com.ralrotia.orange.databinding.DanceMenuBinding2;
import com.ralrotia.orange.databinding.DanceMenuViewBindingImpl;
import com.ralrotia.orange.databinding.DanceResultBinding;
import com.ralrotia.orange.databinding.DebrisBinding;
import com.ralrotia.orange.databinding.DeleteVideoBinding;
import com.ralrotia.orange.databinding.DialogCloseBindingImpl;
import com.ralrotia.orange.databinding.DialogSystemConfirmBindingImpl;
import com.ralrotia.orange.databinding.DividerGuideBinding;
import com.ralrotia.orange.databinding.EpisodeItemBindingImpl;
import com.ralrotia.orange.databinding.FilterItemBinding;
import com.ralrotia.orange.databinding.FrameBindingImpl;
import com.ralrotia.orange.databinding.GiftButtonBinding;
import com.ralrotia.orange.databinding.HomeFragmentBinding2;
import com.ralrotia.orange.databinding.ImageCropBinding;
import com.ralrotia.orange.databinding.LockedItemBinding;
import com.ralrotia.orange.databinding.LoginOptionsBinding;
import com.ralrotia.orange.databinding.LogoutApplyBinding;
import com.ralrotia.orange.databinding.PersonalEditInfoBindingImpl;
import com.ralrotia.orange.databinding.PersonalPageBinding;
import com.ralrotia.orange.databinding.PhoneLoginBinding;
import com.ralrotia.orange.databinding.PkRankItemBinding2;
import com.ralrotia.orange.databinding.PkRankListBindingImpl;
import com.ralrotia.orange.databinding.PkRecordItemBinding;
import com.ralrotia.orange.databinding.PkUserItemBinding;
import com.ralrotia.orange.databinding.LoginPhoneBinding;
import com.ralrotia.orange.databinding.RecordDetailBinding;
import com.ralrotia.orange.databinding.RecordDetailItemBinding;
import com.ralrotia.orange.databinding.RecordItemInfoBinding;
import com.ralrotia.orange.databinding.RecordPermissionSettingBinding;
import com.ralrotia.orange.databinding.RecordSettingBindingImpl;
import com.ralrotia.orange.databinding.ReportReasonBinding;
import com.ralrotia.orange.databinding.ScoreAnimationBinding;
import com.ralrotia.orange.databinding.ScrollDialogBindingImpl;
import com.ralrotia.orange.databinding.SelectHeadPicBinding;
import com.ralrotia.orange.databinding.SettingsBinding;
import com.ralrotia.orange.databinding.SevenDayDialogBinding2;
import com.ralrotia.orange.databinding.ShareDataItemBinding;
import com.ralrotia.orange.databinding.ShareFragmentBindingImpl;
import com.ralrotia.orange.databinding.SimpleFrameBinding;
import com.ralrotia.orange.databinding.SingleDanceBinding;
import com.ralrotia.orange.databinding.SingleDanceCourseBinding;
import com.ralrotia.orange.databinding.SingleDanceItemBinding;
import com.ralrotia.orange.databinding.SingleFrameBinding;
import com.ralrotia.orange.databinding.SingleLinearBinding;
import com.ralrotia.orange.databinding.TitleHeaderBinding;
import com.ralrotia.orange.databinding.UpgradeTipBinding;
import com.ralrotia.orange.databinding.UserChapterBinding;
import com.ralrotia.orange.databinding.UserInfoBinding;
import com.ralrotia.orange.databinding.UserInfoBindingImpl;
import com.ralrotia.orange.databinding.UserSportInfoBinding;
import com.ralrotia.orange.databinding.WebPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state; every method reads the static tables below, so any number of
 * instances may be created and each answers identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 64. Zero is kept free because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as "not one of
   * these layouts". Each number is also a switch case label, so two constants sharing a value
   * would not compile in the switch that uses both.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_AIRPLAYEQUIPMENTLISTITEM = 2;

  private static final int LAYOUT_AIRPLAYLINKFRAGMENT = 3;

  private static final int LAYOUT_AIRPLAYSCANQRCODEFRAGMENT = 4;

  private static final int LAYOUT_BEAUTYUNLOCKCHAPTERFRAMENT = 5;

  private static final int LAYOUT_BEAUTYUNLOCKEPISODEFRAGMENT = 6;

  private static final int LAYOUT_COMPONENTDIALOGCENTERCOMMON = 7;

  private static final int LAYOUT_COURSEDANCEITEM = 8;

  private static final int LAYOUT_COURSEDETAILITEM = 9;

  private static final int LAYOUT_COURSEDETAILLAYOUT = 10;

  private static final int LAYOUT_COURSELISTFRAGMENT = 11;

  private static final int LAYOUT_COURSETAGITEM = 12;

  private static final int LAYOUT_DANCEENDFRAGMENT = 13;

  private static final int LAYOUT_DANCEFRAGMENT = 14;

  private static final int LAYOUT_DANCEGIRLTEAMSCORELAYOUT = 15;

  private static final int LAYOUT_DANCEMENUITEM = 16;

  private static final int LAYOUT_DANCEMENUVIEWLAYOUT = 17;

  private static final int LAYOUT_DANCERESULTFRAGMENT = 18;

  private static final int LAYOUT_DANCESINGLESCORELAYOUT = 19;

  private static final int LAYOUT_DANCEVIEWLAYOUT = 20;

  private static final int LAYOUT_DIALOGBASE = 21;

  private static final int LAYOUT_DIALOGBEAUTYSTORYGUIDE = 22;

  private static final int LAYOUT_DIALOGBOTTOMSELECT = 23;

  private static final int LAYOUT_DIALOGLOGOUT = 24;

  private static final int LAYOUT_DIALOGREPORTCOURSE = 25;

  private static final int LAYOUT_DIALOGSEVENDAY = 26;

  private static final int LAYOUT_DIALOGSYSTEMCOMFIRM = 27;

  private static final int LAYOUT_DIALOGUPGRADETIP = 28;

  private static final int LAYOUT_FEEDBACKACTIVITY = 29;

  private static final int LAYOUT_GIFTDIALOG = 30;

  private static final int LAYOUT_HOMEFRAGMENT = 31;

  private static final int LAYOUT_ITEMBEAUTYSTORYCHAPTER = 32;

  private static final int LAYOUT_ITEMBEAUTYSTORYEPISODE = 33;

  private static final int LAYOUT_ITEMDIALOGTEXTVIEW = 34;

  private static final int LAYOUT_ITEMPARTINGLINE = 35;

  private static final int LAYOUT_ITEMRECORDDETAIL = 36;

  private static final int LAYOUT_ITEMRECORDLIST = 37;

  private static final int LAYOUT_ITEMSEVENDAYINFOLIST = 38;

  private static final int LAYOUT_ITEMSPORTEPISODE = 39;

  private static final int LAYOUT_LAYOUTBEAUTYCHAPTERACTIVITY = 40;

  private static final int LAYOUT_LAYOUTBEAUTYSTORYACTIVITY = 41;

  private static final int LAYOUT_LAYOUTFRAGMENTSPORTLIST = 42;

  private static final int LAYOUT_LOGINMAINFRAGMENT = 43;

  private static final int LAYOUT_MEDALLAYOUT = 44;

  private static final int LAYOUT_PERSONALEDITAVATARFRAGMENT = 45;

  private static final int LAYOUT_PERSONALEDITINFOFRAGMENT = 46;

  private static final int LAYOUT_PERSONALPAGEFRAGMENT = 47;

  private static final int LAYOUT_PERSONALPKRECORDLISTITEM = 48;

  private static final int LAYOUT_PHONELOGINFRAGMENT = 49;

  /**
   * 50 is the last number sent to bindFirstGroup, since (50 - 1) / 50 = 0, so its case lives in
   * that method. Numbers follow the alphabetical order of the layout names. Inserting a layout in
   * alphabetical position renumbers every later constant and can push a layout across the 50
   * boundary, in which case its case must move to the other switch method.
   */
  private static final int LAYOUT_PKRANKLISTITEM = 50;

  /**
   * 51 is the first number of the second group: (51 - 1) / 50 = 1 sends it to bindSecondGroup, so
   * its case must appear there. A case placed in the wrong method is never reached, and that
   * layout then yields null.
   */
  private static final int LAYOUT_PKRANKLISTLAYOUT = 51;

  private static final int LAYOUT_PKRANKMYSELF = 52;

  private static final int LAYOUT_QUICKLOGINFRAGMENT = 53;

  private static final int LAYOUT_RECORDDETAILFRAGMENT = 54;

  private static final int LAYOUT_RECORDLISTFRAGMENT = 55;

  private static final int LAYOUT_RECORDPERMISSIONSETTINGFRAGMENT = 56;

  private static final int LAYOUT_RECORDSHAREDIALOG = 57;

  private static final int LAYOUT_SETTINGDIALOG = 58;

  private static final int LAYOUT_SHAREPAGEFRAGMENT = 59;

  private static final int LAYOUT_SHARETARGETITEM = 60;

  private static final int LAYOUT_SHOWUSERINFOACTIVITY = 61;

  private static final int LAYOUT_SPORTDANCEACTIVITY = 62;

  private static final int LAYOUT_TEAMDANCEACTIVITY = 63;

  /**
   * Highest number in use, matching the 64 entries of both lookup tables. A number above 100 would
   * compute methodIndex 2, for which getDataBinder has no branch, so such a layout would yield
   * null.
   */
  private static final int LAYOUT_USERSPORTINFOLAYOUT = 64;

  /**
   * Translates an R.layout resource id, a large value from the resource build that is not small or
   * contiguous, into the dense local number above. SparseIntArray looks keys up by binary search
   * over sorted keys and returns 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each put pairs one layout resource with its local number. A layout missing from this block
    // falls through getDataBinder to null even if a switch case exists for it. Putting the same
    // resource twice would keep only the last number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_play_equipment_list_item, LAYOUT_AIRPLAYEQUIPMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_play_link_fragment, LAYOUT_AIRPLAYLINKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_play_scan_qrcode_fragment, LAYOUT_AIRPLAYSCANQRCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_unlock_chapter_frament, LAYOUT_BEAUTYUNLOCKCHAPTERFRAMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_unlock_episode_fragment, LAYOUT_BEAUTYUNLOCKEPISODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_dialog_center_common, LAYOUT_COMPONENTDIALOGCENTERCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_dance_item, LAYOUT_COURSEDANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_detail_item, LAYOUT_COURSEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_detail_layout, LAYOUT_COURSEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_list_fragment, LAYOUT_COURSELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_tag_item, LAYOUT_COURSETAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dance_end_fragment, LAYOUT_DANCEENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dance_fragment, LAYOUT_DANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dance_girl_team_score_layout, LAYOUT_DANCEGIRLTEAMSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dance_menu_item, LAYOUT_DANCEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dance_menu_view_layout, LAYOUT_DANCEMENUVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dance_result_fragment, LAYOUT_DANCERESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dance_single_score_layout, LAYOUT_DANCESINGLESCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dance_view_layout, LAYOUT_DANCEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_beauty_story_guide, LAYOUT_DIALOGBEAUTYSTORYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_select, LAYOUT_DIALOGBOTTOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_course, LAYOUT_DIALOGREPORTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seven_day, LAYOUT_DIALOGSEVENDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_system_comfirm, LAYOUT_DIALOGSYSTEMCOMFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_tip, LAYOUT_DIALOGUPGRADETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_dialog, LAYOUT_GIFTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beauty_story_chapter, LAYOUT_ITEMBEAUTYSTORYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beauty_story_episode, LAYOUT_ITEMBEAUTYSTORYEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_textview, LAYOUT_ITEMDIALOGTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parting_line, LAYOUT_ITEMPARTINGLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_detail, LAYOUT_ITEMRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_list, LAYOUT_ITEMRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seven_day_info_list, LAYOUT_ITEMSEVENDAYINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_episode, LAYOUT_ITEMSPORTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_beauty_chapter_activity, LAYOUT_LAYOUTBEAUTYCHAPTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_beauty_story_activity, LAYOUT_LAYOUTBEAUTYSTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_sport_list, LAYOUT_LAYOUTFRAGMENTSPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_main_fragment, LAYOUT_LOGINMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medal_layout, LAYOUT_MEDALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_edit_avatar_fragment, LAYOUT_PERSONALEDITAVATARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_edit_info_fragment, LAYOUT_PERSONALEDITINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_page_fragment, LAYOUT_PERSONALPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_pk_record_list_item, LAYOUT_PERSONALPKRECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_login_fragment, LAYOUT_PHONELOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pk_rank_list_item, LAYOUT_PKRANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pk_rank_list_layout, LAYOUT_PKRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pk_rank_myself, LAYOUT_PKRANKMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_login_fragment, LAYOUT_QUICKLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_detail_fragment, LAYOUT_RECORDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_list_fragment, LAYOUT_RECORDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_permission_setting_fragment, LAYOUT_RECORDPERMISSIONSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_share_dialog, LAYOUT_RECORDSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_dialog, LAYOUT_SETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_page_fragment, LAYOUT_SHAREPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_target_item, LAYOUT_SHARETARGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_user_info_activity, LAYOUT_SHOWUSERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_dance_activity, LAYOUT_SPORTDANCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_dance_activity, LAYOUT_TEAMDANCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_sport_info_layout, LAYOUT_USERSPORTINFOLAYOUT);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It maps the resource id to a
   * local number, requires a non-null tag on the view, picks the switch method by group, and lets
   * that method check the tag and construct the binding. It returns null for a layout id this
   * mapper does not know.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this is 0, and the whole block below is skipped without looking at
    // the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All local numbers are positive, so this test separates a hit from the 0 returned for a miss.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the switch compares exactly the value checked
      // here.
      final Object tag = view.getTag();
      // On a known layout a null tag is an error, not a miss. Unknown layouts with a null tag
      // still return null quietly, because this check only runs inside the hit branch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per binding method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: local number 14 gives (14 - 1) / 50 = 0 and goes to bindFirstGroup, while 64
      // gives (64 - 1) / 50 = 1 and goes to bindSecondGroup. Subtracting 1 first keeps 50 in group
      // 0 and 100 in group 1.
      if (methodIndex == 0) {
        return bindFirstGroup(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return bindSecondGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids and for any methodIndex other than 0 or 1.
    return null;
  }

  /**
   * Variant for a layout whose root holds several views. Null or empty arrays return null at once.
   * For a known layout only the first view's tag is checked, and a null tag throws. The method
   * constructs no binding, so its result is null whenever no exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test must run first, because views[0] below would throw on an empty array and
    // dereferencing a null array would throw too.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup table and the same rule that 0 means unknown as the single-view
    // overload, so only this module's layouts trigger the tag check.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout id it came from. The tag must
   * match a key exactly, including the trailing _0. Null and unmatched tags both give 0, the same
   * value the forward table returns for absent entries.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The next line turns that into 0, because
    // unboxing a null Integer straight into the int result would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable index into its name through InnerBrLookup. Only indices 0 to 9 are
   * stored; SparseArray.get returns null for any other index, and that null goes straight to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one fresh mapper from the androidx base adapters
   * library and one from each of three project modules. Its initial capacity of 4 matches the four
   * entries added. Since each call builds its own ArrayList, a caller changing the list does not
   * affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrotia.base_util.DataBinderMapperImpl());
    result.add(new com.ralrotia.groupx.usermodule.DataBinderMapperImpl());
    result.add(new com.ralrotia.mutableadapter_databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50, with every number in that range covered by a case. Each case
   * accepts one tag string of the form layout/<layout name>_0 and constructs the binding class
   * listed for that layout. Any other tag throws IllegalArgumentException naming the layout and
   * the tag received. A non-String tag counts as another tag, since String.equals returns false
   * for it.
   */
  private ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case ends in return or throw, so none falls through into the next case.
    switch (localizedLayoutId) {
      case LAYOUT_ACTIVITYWEBVIEW:
      // Example: a view inflated from activity_webview carries the tag
      // "layout/activity_webview_0". getDataBinder maps R.layout.activity_webview to 1 and
      // computes methodIndex 0, which reaches this branch and returns a WebPageBinding.
      if ("layout/activity_webview_0".equals(tag)) {
        return new WebPageBinding(component, view);
      }
      // The message is built by string concatenation, so a tag of any type is shown through its
      // toString.
      throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      case LAYOUT_AIRPLAYEQUIPMENTLISTITEM:
      if ("layout/air_play_equipment_list_item_0".equals(tag)) {
        return new AirPlayDeviceBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for air_play_equipment_list_item is invalid. Received: " + tag);
      case LAYOUT_AIRPLAYLINKFRAGMENT:
      if ("layout/air_play_link_fragment_0".equals(tag)) {
        return new AirPlayLinkBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for air_play_link_fragment is invalid. Received: " + tag);
      case LAYOUT_AIRPLAYSCANQRCODEFRAGMENT:
      if ("layout/air_play_scan_qrcode_fragment_0".equals(tag)) {
        return new AirplayLinkBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for air_play_scan_qrcode_fragment is invalid. Received: " + tag);
      case LAYOUT_BEAUTYUNLOCKCHAPTERFRAMENT:
      if ("layout/beauty_unlock_chapter_frament_0".equals(tag)) {
        return new TitleHeaderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for beauty_unlock_chapter_frament is invalid. Received: " + tag);
      case LAYOUT_BEAUTYUNLOCKEPISODEFRAGMENT:
      if ("layout/beauty_unlock_episode_fragment_0".equals(tag)) {
        return new LockedItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for beauty_unlock_episode_fragment is invalid. Received: " + tag);
      case LAYOUT_COMPONENTDIALOGCENTERCOMMON:
      if ("layout/component_dialog_center_common_0".equals(tag)) {
        return new ScrollDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for component_dialog_center_common is invalid. Received: " + tag);
      case LAYOUT_COURSEDANCEITEM:
      if ("layout/course_dance_item_0".equals(tag)) {
        return new CourseItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for course_dance_item is invalid. Received: " + tag);
      case LAYOUT_COURSEDETAILITEM:
      if ("layout/course_detail_item_0".equals(tag)) {
        return new SingleDanceItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for course_detail_item is invalid. Received: " + tag);
      case LAYOUT_COURSEDETAILLAYOUT:
      if ("layout/course_detail_layout_0".equals(tag)) {
        return new SingleDanceCourseBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for course_detail_layout is invalid. Received: " + tag);
      case LAYOUT_COURSELISTFRAGMENT:
      if ("layout/course_list_fragment_0".equals(tag)) {
        return new CourseListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for course_list_fragment is invalid. Received: " + tag);
      case LAYOUT_COURSETAGITEM:
      if ("layout/course_tag_item_0".equals(tag)) {
        return new FilterItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for course_tag_item is invalid. Received: " + tag);
      case LAYOUT_DANCEENDFRAGMENT:
      if ("layout/dance_end_fragment_0".equals(tag)) {
        return new DanceEndBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dance_end_fragment is invalid. Received: " + tag);
      case LAYOUT_DANCEFRAGMENT:
      if ("layout/dance_fragment_0".equals(tag)) {
        return new DanceFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dance_fragment is invalid. Received: " + tag);
      case LAYOUT_DANCEGIRLTEAMSCORELAYOUT:
      if ("layout/dance_girl_team_score_layout_0".equals(tag)) {
        return new ScoreAnimationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dance_girl_team_score_layout is invalid. Received: " + tag);
      case LAYOUT_DANCEMENUITEM:
      if ("layout/dance_menu_item_0".equals(tag)) {
        return new DanceMenuViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dance_menu_item is invalid. Received: " + tag);
      case LAYOUT_DANCEMENUVIEWLAYOUT:
      if ("layout/dance_menu_view_layout_0".equals(tag)) {
        return new DanceMenuBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for dance_menu_view_layout is invalid. Received: " + tag);
      case LAYOUT_DANCERESULTFRAGMENT:
      if ("layout/dance_result_fragment_0".equals(tag)) {
        return new DanceResultBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dance_result_fragment is invalid. Received: " + tag);
      case LAYOUT_DANCESINGLESCORELAYOUT:
      if ("layout/dance_single_score_layout_0".equals(tag)) {
        return new SingleDanceBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dance_single_score_layout is invalid. Received: " + tag);
      case LAYOUT_DANCEVIEWLAYOUT:
      if ("layout/dance_view_layout_0".equals(tag)) {
        return new CameraViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dance_view_layout is invalid. Received: " + tag);
      case LAYOUT_DIALOGBASE:
      if ("layout/dialog_base_0".equals(tag)) {
        return new DialogCloseBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
      case LAYOUT_DIALOGBEAUTYSTORYGUIDE:
      if ("layout/dialog_beauty_story_guide_0".equals(tag)) {
        return new DividerGuideBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_beauty_story_guide is invalid. Received: " + tag);
      case LAYOUT_DIALOGBOTTOMSELECT:
      if ("layout/dialog_bottom_select_0".equals(tag)) {
        return new SelectHeadPicBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_bottom_select is invalid. Received: " + tag);
      case LAYOUT_DIALOGLOGOUT:
      if ("layout/dialog_logout_0".equals(tag)) {
        return new LogoutApplyBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      case LAYOUT_DIALOGREPORTCOURSE:
      if ("layout/dialog_report_course_0".equals(tag)) {
        return new ReportReasonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_report_course is invalid. Received: " + tag);
      case LAYOUT_DIALOGSEVENDAY:
      if ("layout/dialog_seven_day_0".equals(tag)) {
        return new SevenDayDialogBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_seven_day is invalid. Received: " + tag);
      case LAYOUT_DIALOGSYSTEMCOMFIRM:
      if ("layout/dialog_system_comfirm_0".equals(tag)) {
        return new DialogSystemConfirmBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_system_comfirm is invalid. Received: " + tag);
      case LAYOUT_DIALOGUPGRADETIP:
      if ("layout/dialog_upgrade_tip_0".equals(tag)) {
        return new UpgradeTipBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_upgrade_tip is invalid. Received: " + tag);
      case LAYOUT_FEEDBACKACTIVITY:
      if ("layout/feedback_activity_0".equals(tag)) {
        return new FrameBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
      case LAYOUT_GIFTDIALOG:
      if ("layout/gift_dialog_0".equals(tag)) {
        return new GiftButtonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for gift_dialog is invalid. Received: " + tag);
      // The binding class chosen for each layout is fixed only in its case. Giving a layout a
      // different binding class means editing that one case, while the forward table and
      // InnerLayoutIdLookup stay as they are.
      case LAYOUT_HOMEFRAGMENT:
      if ("layout/home_fragment_0".equals(tag)) {
        return new HomeFragmentBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      case LAYOUT_ITEMBEAUTYSTORYCHAPTER:
      if ("layout/item_beauty_story_chapter_0".equals(tag)) {
        return new BeautyStoryLockedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_beauty_story_chapter is invalid. Received: " + tag);
      case LAYOUT_ITEMBEAUTYSTORYEPISODE:
      if ("layout/item_beauty_story_episode_0".equals(tag)) {
        return new EpisodeItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_beauty_story_episode is invalid. Received: " + tag);
      case LAYOUT_ITEMDIALOGTEXTVIEW:
      if ("layout/item_dialog_textview_0".equals(tag)) {
        return new ComponentTextBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_dialog_textview is invalid. Received: " + tag);
      case LAYOUT_ITEMPARTINGLINE:
      if ("layout/item_parting_line_0".equals(tag)) {
        return new SingleLinearBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_parting_line is invalid. Received: " + tag);
      case LAYOUT_ITEMRECORDDETAIL:
      if ("layout/item_record_detail_0".equals(tag)) {
        return new RecordDetailItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_record_detail is invalid. Received: " + tag);
      case LAYOUT_ITEMRECORDLIST:
      if ("layout/item_record_list_0".equals(tag)) {
        return new RecordItemInfoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_record_list is invalid. Received: " + tag);
      case LAYOUT_ITEMSEVENDAYINFOLIST:
      if ("layout/item_seven_day_info_list_0".equals(tag)) {
        return new ChallengeItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_seven_day_info_list is invalid. Received: " + tag);
      case LAYOUT_ITEMSPORTEPISODE:
      if ("layout/item_sport_episode_0".equals(tag)) {
        return new CourseItemBinding3(component, view);
      }
      throw new IllegalArgumentException("The tag for item_sport_episode is invalid. Received: " + tag);
      case LAYOUT_LAYOUTBEAUTYCHAPTERACTIVITY:
      if ("layout/layout_beauty_chapter_activity_0".equals(tag)) {
        return new UserChapterBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_beauty_chapter_activity is invalid. Received: " + tag);
      case LAYOUT_LAYOUTBEAUTYSTORYACTIVITY:
      if ("layout/layout_beauty_story_activity_0".equals(tag)) {
        return new UserSportInfoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_beauty_story_activity is invalid. Received: " + tag);
      case LAYOUT_LAYOUTFRAGMENTSPORTLIST:
      if ("layout/layout_fragment_sport_list_0".equals(tag)) {
        return new CoursesBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_fragment_sport_list is invalid. Received: " + tag);
      case LAYOUT_LOGINMAINFRAGMENT:
      if ("layout/login_main_fragment_0".equals(tag)) {
        return new LoginOptionsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for login_main_fragment is invalid. Received: " + tag);
      case LAYOUT_MEDALLAYOUT:
      if ("layout/medal_layout_0".equals(tag)) {
        return new DebrisBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for medal_layout is invalid. Received: " + tag);
      case LAYOUT_PERSONALEDITAVATARFRAGMENT:
      if ("layout/personal_edit_avatar_fragment_0".equals(tag)) {
        return new ImageCropBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for personal_edit_avatar_fragment is invalid. Received: " + tag);
      case LAYOUT_PERSONALEDITINFOFRAGMENT:
      if ("layout/personal_edit_info_fragment_0".equals(tag)) {
        return new PersonalEditInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for personal_edit_info_fragment is invalid. Received: " + tag);
      case LAYOUT_PERSONALPAGEFRAGMENT:
      if ("layout/personal_page_fragment_0".equals(tag)) {
        return new PersonalPageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for personal_page_fragment is invalid. Received: " + tag);
      case LAYOUT_PERSONALPKRECORDLISTITEM:
      if ("layout/personal_pk_record_list_item_0".equals(tag)) {
        return new PkRecordItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for personal_pk_record_list_item is invalid. Received: " + tag);
      case LAYOUT_PHONELOGINFRAGMENT:
      if ("layout/phone_login_fragment_0".equals(tag)) {
        return new PhoneLoginBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for phone_login_fragment is invalid. Received: " + tag);
      // Last case of the first group, local number 50; any layout numbered 51 or higher must be
      // added to bindSecondGroup instead.
      case LAYOUT_PKRANKLISTITEM:
      if ("layout/pk_rank_list_item_0".equals(tag)) {
        return new PkUserItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for pk_rank_list_item is invalid. Received: " + tag);
    }
    // Reached only for a number from 1 to 50 with no case here; since all fifty are covered,
    // getDataBinder cannot reach this line with the current table.
    return null;
  }

  /**
   * Same contract as bindFirstGroup, for local numbers 51 to 100, of which only 51 to 64 are in
   * use, each with a case. A matching tag constructs the binding, and a wrong tag throws
   * IllegalArgumentException with the layout name and received tag.
   */
  private ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Example: R.layout.pk_rank_list_layout maps to 51, (51 - 1) / 50 = 1 selects this method,
      // and the tag "layout/pk_rank_list_layout_0" yields a PkRankListBindingImpl.
      case LAYOUT_PKRANKLISTLAYOUT:
      if ("layout/pk_rank_list_layout_0".equals(tag)) {
        return new PkRankListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for pk_rank_list_layout is invalid. Received: " + tag);
      case LAYOUT_PKRANKMYSELF:
      if ("layout/pk_rank_myself_0".equals(tag)) {
        return new PkRankItemBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for pk_rank_myself is invalid. Received: " + tag);
      case LAYOUT_QUICKLOGINFRAGMENT:
      if ("layout/quick_login_fragment_0".equals(tag)) {
        return new LoginPhoneBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for quick_login_fragment is invalid. Received: " + tag);
      case LAYOUT_RECORDDETAILFRAGMENT:
      if ("layout/record_detail_fragment_0".equals(tag)) {
        return new RecordDetailBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for record_detail_fragment is invalid. Received: " + tag);
      case LAYOUT_RECORDLISTFRAGMENT:
      if ("layout/record_list_fragment_0".equals(tag)) {
        return new RecordSettingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for record_list_fragment is invalid. Received: " + tag);
      case LAYOUT_RECORDPERMISSIONSETTINGFRAGMENT:
      if ("layout/record_permission_setting_fragment_0".equals(tag)) {
        return new RecordPermissionSettingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for record_permission_setting_fragment is invalid. Received: " + tag);
      case LAYOUT_RECORDSHAREDIALOG:
      if ("layout/record_share_dialog_0".equals(tag)) {
        return new DeleteVideoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for record_share_dialog is invalid. Received: " + tag);
      case LAYOUT_SETTINGDIALOG:
      if ("layout/setting_dialog_0".equals(tag)) {
        return new SettingsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for setting_dialog is invalid. Received: " + tag);
      case LAYOUT_SHAREPAGEFRAGMENT:
      if ("layout/share_page_fragment_0".equals(tag)) {
        return new ShareFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for share_page_fragment is invalid. Received: " + tag);
      case LAYOUT_SHARETARGETITEM:
      if ("layout/share_target_item_0".equals(tag)) {
        return new ShareDataItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for share_target_item is invalid. Received: " + tag);
      case LAYOUT_SHOWUSERINFOACTIVITY:
      if ("layout/show_user_info_activity_0".equals(tag)) {
        return new UserInfoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for show_user_info_activity is invalid. Received: " + tag);
      case LAYOUT_SPORTDANCEACTIVITY:
      if ("layout/sport_dance_activity_0".equals(tag)) {
        return new SimpleFrameBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for sport_dance_activity is invalid. Received: " + tag);
      case LAYOUT_TEAMDANCEACTIVITY:
      if ("layout/team_dance_activity_0".equals(tag)) {
        return new SingleFrameBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for team_dance_activity is invalid. Received: " + tag);
      // Highest local number in use, 64. A layout added after it would take 65 and still belong in
      // this method, as long as numbers stay at or below 100.
      case LAYOUT_USERSPORTINFOLAYOUT:
      if ("layout/user_sport_info_layout_0".equals(tag)) {
        return new UserInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for user_sport_info_layout is invalid. Received: " + tag);
    }
    // Reached only for a number from 51 to 100 without a case, which with the current table means
    // 65 to 100. INTERNAL_LAYOUT_ID_LOOKUP stores none of those.
    return null;
  }

  /**
   * Names of binding variables by index, read only by convertBrIdToString. As a nested static
   * class it is initialised the first time sKeys is read, not when the outer class loads, so its
   * table is filled only once a name is actually requested.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Index 0 holds _all and the other names follow in alphabetical order up to 9. The
      // SparseArray capacity of 10 matches these ten entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "courseBean");
      sKeys.put(3, "fragment");
      sKeys.put(4, "item");
      sKeys.put(5, "itemEvent");
      sKeys.put(6, "menuView");
      sKeys.put(7, "personalPageVM");
      sKeys.put(8, "userInfoVM");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Maps each accepted tag string straight to its R.layout id, skipping the local number used by
   * getDataBinder. Like InnerBrLookup, it is initialised only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each key must match, character for character, the string the corresponding switch case
      // compares against. If either side changes alone, getLayoutId and getDataBinder disagree
      // about which tag belongs to a layout.
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/air_play_equipment_list_item_0", R.layout.air_play_equipment_list_item);
      sKeys.put("layout/air_play_link_fragment_0", R.layout.air_play_link_fragment);
      sKeys.put("layout/air_play_scan_qrcode_fragment_0", R.layout.air_play_scan_qrcode_fragment);
      sKeys.put("layout/beauty_unlock_chapter_frament_0", R.layout.beauty_unlock_chapter_frament);
      sKeys.put("layout/beauty_unlock_episode_fragment_0", R.layout.beauty_unlock_episode_fragment);
      sKeys.put("layout/component_dialog_center_common_0", R.layout.component_dialog_center_common);
      sKeys.put("layout/course_dance_item_0", R.layout.course_dance_item);
      sKeys.put("layout/course_detail_item_0", R.layout.course_detail_item);
      sKeys.put("layout/course_detail_layout_0", R.layout.course_detail_layout);
      sKeys.put("layout/course_list_fragment_0", R.layout.course_list_fragment);
      sKeys.put("layout/course_tag_item_0", R.layout.course_tag_item);
      sKeys.put("layout/dance_end_fragment_0", R.layout.dance_end_fragment);
      sKeys.put("layout/dance_fragment_0", R.layout.dance_fragment);
      sKeys.put("layout/dance_girl_team_score_layout_0", R.layout.dance_girl_team_score_layout);
      sKeys.put("layout/dance_menu_item_0", R.layout.dance_menu_item);
      sKeys.put("layout/dance_menu_view_layout_0", R.layout.dance_menu_view_layout);
      sKeys.put("layout/dance_result_fragment_0", R.layout.dance_result_fragment);
      sKeys.put("layout/dance_single_score_layout_0", R.layout.dance_single_score_layout);
      sKeys.put("layout/dance_view_layout_0", R.layout.dance_view_layout);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_beauty_story_guide_0", R.layout.dialog_beauty_story_guide);
      sKeys.put("layout/dialog_bottom_select_0", R.layout.dialog_bottom_select);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_report_course_0", R.layout.dialog_report_course);
      sKeys.put("layout/dialog_seven_day_0", R.layout.dialog_seven_day);
      sKeys.put("layout/dialog_system_comfirm_0", R.layout.dialog_system_comfirm);
      sKeys.put("layout/dialog_upgrade_tip_0", R.layout.dialog_upgrade_tip);
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/gift_dialog_0", R.layout.gift_dialog);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/item_beauty_story_chapter_0", R.layout.item_beauty_story_chapter);
      sKeys.put("layout/item_beauty_story_episode_0", R.layout.item_beauty_story_episode);
      sKeys.put("layout/item_dialog_textview_0", R.layout.item_dialog_textview);
      sKeys.put("layout/item_parting_line_0", R.layout.item_parting_line);
      sKeys.put("layout/item_record_detail_0", R.layout.item_record_detail);
      sKeys.put("layout/item_record_list_0", R.layout.item_record_list);
      sKeys.put("layout/item_seven_day_info_list_0", R.layout.item_seven_day_info_list);
      sKeys.put("layout/item_sport_episode_0", R.layout.item_sport_episode);
      sKeys.put("layout/layout_beauty_chapter_activity_0", R.layout.layout_beauty_chapter_activity);
      sKeys.put("layout/layout_beauty_story_activity_0", R.layout.layout_beauty_story_activity);
      sKeys.put("layout/layout_fragment_sport_list_0", R.layout.layout_fragment_sport_list);
      sKeys.put("layout/login_main_fragment_0", R.layout.login_main_fragment);
      sKeys.put("layout/medal_layout_0", R.layout.medal_layout);
      sKeys.put("layout/personal_edit_avatar_fragment_0", R.layout.personal_edit_avatar_fragment);
      sKeys.put("layout/personal_edit_info_fragment_0", R.layout.personal_edit_info_fragment);
      sKeys.put("layout/personal_page_fragment_0", R.layout.personal_page_fragment);
      sKeys.put("layout/personal_pk_record_list_item_0", R.layout.personal_pk_record_list_item);
      sKeys.put("layout/phone_login_fragment_0", R.layout.phone_login_fragment);
      sKeys.put("layout/pk_rank_list_item_0", R.layout.pk_rank_list_item);
      sKeys.put("layout/pk_rank_list_layout_0", R.layout.pk_rank_list_layout);
      sKeys.put("layout/pk_rank_myself_0", R.layout.pk_rank_myself);
      sKeys.put("layout/quick_login_fragment_0", R.layout.quick_login_fragment);
      sKeys.put("layout/record_detail_fragment_0", R.layout.record_detail_fragment);
      sKeys.put("layout/record_list_fragment_0", R.layout.record_list_fragment);
      sKeys.put("layout/record_permission_setting_fragment_0", R.layout.record_permission_setting_fragment);
      sKeys.put("layout/record_share_dialog_0", R.layout.record_share_dialog);
      sKeys.put("layout/setting_dialog_0", R.layout.setting_dialog);
      sKeys.put("layout/share_page_fragment_0", R.layout.share_page_fragment);
      sKeys.put("layout/share_target_item_0", R.layout.share_target_item);
      sKeys.put("layout/show_user_info_activity_0", R.layout.show_user_info_activity);
      sKeys.put("layout/sport_dance_activity_0", R.layout.sport_dance_activity);
      sKeys.put("layout/team_dance_activity_0", R.layout.team_dance_activity);
      // Last of sixty-four entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout
      // added to the forward table and a switch case also needs a line here, or getLayoutId
      // returns 0 for its tag.
      sKeys.put("layout/user_sport_info_layout_0", R.layout.user_sport_info_layout);
    }
  }
}
