/*
 * Inflates every layout listed in LAYOUTS through DataBindingUtil under the app theme. For each
 * one it checks that the binding object's class has exactly the expected fully qualified name,
 * then runs a first bind on it. The table pairs a layout resource with a simple class name, and
 * the package prefix is added at comparison time. Two bindings get a view model before binding,
 * because their first bind needs one. A failed match reports the layout's resource entry name, so
 * the broken mapping is easy to find.
 */
package com.ralrotia.orange.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.commonutils.ContextHolder;
import com.ralrotia.groupx.user.manager.UserInfoProfile;
import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.CourseManager;
import com.ralrotia.orange.dance.singledance.CourseListViewModel;
import com.ralrotia.orange.share.SharePageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout the app's mapper knows inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {
  /** Each mapped layout and the binding class com.ralrotia.orange.DataBinderMapperImpl builds. */
  private static final Object[][] LAYOUTS = {
      {R.layout.activity_webview, "WebPageBinding"},
      {R.layout.air_play_equipment_list_item, "AirPlayDeviceBinding"},
      {R.layout.air_play_link_fragment, "AirPlayLinkBindingImpl"},
      {R.layout.air_play_scan_qrcode_fragment, "AirplayLinkBinding"},
      {R.layout.beauty_unlock_chapter_frament, "TitleHeaderBinding"},
      {R.layout.beauty_unlock_episode_fragment, "LockedItemBinding"},
      {R.layout.component_dialog_center_common, "ScrollDialogBindingImpl"},
      {R.layout.course_dance_item, "CourseItemBindingImpl"},
      {R.layout.course_detail_item, "SingleDanceItemBinding"},
      {R.layout.course_detail_layout, "SingleDanceCourseBinding"},
      {R.layout.course_list_fragment, "CourseListBinding"},
      {R.layout.course_tag_item, "FilterItemBinding"},
      {R.layout.dance_end_fragment, "DanceEndBinding"},
      {R.layout.dance_fragment, "DanceFragmentBindingImpl"},
      {R.layout.dance_girl_team_score_layout, "ScoreAnimationBinding"},
      {R.layout.dance_menu_item, "DanceMenuViewBindingImpl"},
      {R.layout.dance_menu_view_layout, "DanceMenuBinding2"},
      {R.layout.dance_result_fragment, "DanceResultBinding"},
      {R.layout.dance_single_score_layout, "SingleDanceBinding"},
      {R.layout.dance_view_layout, "CameraViewBindingImpl"},
      {R.layout.dialog_base, "DialogCloseBindingImpl"},
      {R.layout.dialog_beauty_story_guide, "DividerGuideBinding"},
      {R.layout.dialog_bottom_select, "SelectHeadPicBinding"},
      {R.layout.dialog_logout, "LogoutApplyBinding"},
      {R.layout.dialog_report_course, "ReportReasonBinding"},
      {R.layout.dialog_seven_day, "SevenDayDialogBinding2"},
      {R.layout.dialog_system_comfirm, "DialogSystemConfirmBindingImpl"},
      {R.layout.dialog_upgrade_tip, "UpgradeTipBinding"},
      {R.layout.feedback_activity, "FrameBindingImpl"},
      {R.layout.gift_dialog, "GiftButtonBinding"},
      {R.layout.home_fragment, "HomeFragmentBinding2"},
      {R.layout.item_beauty_story_chapter, "BeautyStoryLockedBinding"},
      {R.layout.item_beauty_story_episode, "EpisodeItemBindingImpl"},
      {R.layout.item_dialog_textview, "ComponentTextBindingImpl"},
      {R.layout.item_parting_line, "SingleLinearBinding"},
      {R.layout.item_record_detail, "RecordDetailItemBinding"},
      {R.layout.item_record_list, "RecordItemInfoBinding"},
      {R.layout.item_seven_day_info_list, "ChallengeItemBinding"},
      {R.layout.item_sport_episode, "CourseItemBinding3"},
      {R.layout.layout_beauty_chapter_activity, "UserChapterBinding"},
      {R.layout.layout_beauty_story_activity, "UserSportInfoBinding"},
      {R.layout.layout_fragment_sport_list, "CoursesBindingImpl"},
      {R.layout.login_main_fragment, "LoginOptionsBinding"},
      {R.layout.medal_layout, "DebrisBinding"},
      {R.layout.personal_edit_avatar_fragment, "ImageCropBinding"},
      {R.layout.personal_edit_info_fragment, "PersonalEditInfoBindingImpl"},
      {R.layout.personal_page_fragment, "PersonalPageBinding"},
      {R.layout.personal_pk_record_list_item, "PkRecordItemBinding"},
      {R.layout.phone_login_fragment, "PhoneLoginBinding"},
      {R.layout.pk_rank_list_item, "PkUserItemBinding"},
      {R.layout.pk_rank_list_layout, "PkRankListBindingImpl"},
      {R.layout.pk_rank_myself, "PkRankItemBinding2"},
      {R.layout.quick_login_fragment, "LoginPhoneBinding"},
      {R.layout.record_detail_fragment, "RecordDetailBinding"},
      {R.layout.record_list_fragment, "RecordSettingBindingImpl"},
      {R.layout.record_permission_setting_fragment, "RecordPermissionSettingBinding"},
      {R.layout.record_share_dialog, "DeleteVideoBinding"},
      {R.layout.setting_dialog, "SettingsBinding"},
      {R.layout.share_page_fragment, "ShareFragmentBindingImpl"},
      {R.layout.share_target_item, "ShareDataItemBinding"},
      {R.layout.show_user_info_activity, "UserInfoBinding"},
      {R.layout.sport_dance_activity, "SimpleFrameBinding"},
      {R.layout.team_dance_activity, "SingleFrameBinding"},
      {R.layout.user_sport_info_layout, "UserInfoBindingImpl"}
  };

  /**
   * The loop stops at the first failing layout, so later mismatches only show once earlier ones
   * pass.
   */
  @Test
  public void everyMappedLayoutInflatesIntoTheClassTheMapperNames() {
    // As the app's startup does, before any view reads sizes or colours through ContextHolder.
    ContextHolder.init(RuntimeEnvironment.getApplication());
    // Inflating under R.style.AppTheme lets theme attribute references in the layouts resolve as
    // they do in the app.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    // One inflater and context serve every layout in the table.
    LayoutInflater inflater = LayoutInflater.from(context);
    // Each row holds the layout id as an Integer at index 0 and the simple class name as a String
    // at index 1. The casts below depend on that order.
    for (Object[] layout : LAYOUTS) {
      // attachToParent is false, so a fresh FrameLayout only supplies layout params and the
      // returned binding's root stays detached.
      ViewDataBinding binding =
          DataBindingUtil.inflate(inflater, (int) layout[0], new FrameLayout(context), false);
      // For example, course_list_fragment is what a failure for that row prints.
      String name = context.getResources().getResourceEntryName((int) layout[0]);
      // The full class name must match exactly. A row naming a base binding passes only if no
      // differently named Impl subclass is returned, and the reverse also holds.
      assertEquals(name, "com.ralrotia.orange.databinding." + layout[1], binding.getClass().getName());
      // These two screens hand in their view model before the first bind; their adapters take it.
      if (binding instanceof CourseListBinding) {
        ((CourseListBinding) binding).setCourseListViewModel(new CourseListViewModel(
            new CourseManager(new UserInfoProfile(RuntimeEnvironment.getApplication()))));
      } else if (binding instanceof SharePageFragmentBinding) {
        ((SharePageFragmentBinding) binding).setSharePageViewModel(new SharePageViewModel());
      }
      // executePendingBindings runs the first bind synchronously, so a binding expression that
      // throws, for example on a missing view model, fails the test here at that layout.
      binding.executePendingBindings();
    }
  }
}
