/*
 * Fills the router's map with one entry per route host, each naming the activity class to start,
 * no per-route interceptor and the launch flags. The DMRouter constructor calls it once,
 * reflectively, finding it by the exact class and method names, so renaming either leaves the
 * router with no routes. Each block creates a new DMRouterMeta before filling it, because the map
 * keeps references and a reused object would make every key share the last values.
 */
package com.ralrotia.route;

import java.util.Map;

public class DMRouterInit {


    /**
     * Must stay static with this single Map parameter, since the constructor asks for exactly that
     * signature; the map passed in is the router's own, and entries go straight into it.
     */
    static public void loadDMRouter (Map<String, DMRouterMeta> map) {
		// Reassigned for each route; the map already holds the previous object.
		DMRouterMeta _route_meta = null;
		
		//share_page--------start
		_route_meta = new DMRouterMeta();
		// Class names are plain strings, so a wrong or renamed class is not caught at compile
		// time; it is resolved only when the route's activity is started.
		_route_meta.targetClassName = "com.ralrotia.orange.share.ShareInfoActivity";
		// Null means build(Uri) creates no interceptor, and jump goes straight to starting the
		// activity after the global interceptors.
		_route_meta.interceptClassName = null;
		// 0 adds no flags, so the launch uses only what a caller later sets with addFlags or
		// setFlags.
		_route_meta.flags  = 0;
		map.put("share_page",_route_meta);
		//share_page--------end

		//splash--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.SplashActivity";
		_route_meta.interceptClassName = null;
		// Nonzero flags are added to every Intent built for this host; a caller's setFlags
		// replaces them, while addFlags keeps them.
		_route_meta.flags  = 67141632;
		// put with an existing key replaces the earlier entry, so a duplicate host later in this
		// method would win.
		map.put("splash",_route_meta);
		//splash--------end

		//show_user_info--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.setting.ShowUserInfoActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("show_user_info",_route_meta);
		//show_user_info--------end

		//personal_page--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.personal.PersonalPageActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("personal_page",_route_meta);
		//personal_page--------end

		//sport--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.sport.SportListActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("sport",_route_meta);
		//sport--------end

		//air_play_page--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.airplay.activities.AirPlayActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("air_play_page",_route_meta);
		//air_play_page--------end

		//unlock_chapter--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.dancesettle.page.BeautyNewChapterActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("unlock_chapter",_route_meta);
		//unlock_chapter--------end

		//unlock_episode--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.dancesettle.page.BeautyNewEpisodeActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("unlock_episode",_route_meta);
		//unlock_episode--------end

		//record_detail_page--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.record.activities.RecordDetailActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		// Keys are compared exactly, so a host differing only in case or spelling finds no route
		// and build returns an unhandled navigator.
		map.put("record_detail_page",_route_meta);
		//record_detail_page--------end

		//record_page--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.record.activities.RecordActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("record_page",_route_meta);
		//record_page--------end

		//login_main--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.user.login.LoginMainActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		// Hosts with no entry here are not routable at all, whatever activities the app declares.
		map.put("login_main",_route_meta);
		//login_main--------end

		//phone_login--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.user.login.PhoneLoginActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("phone_login",_route_meta);
		//phone_login--------end

		//quick_login--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.user.login.QuickLoginActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("quick_login",_route_meta);
		//quick_login--------end

		//feedback--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.feedback.FeedbackActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("feedback",_route_meta);
		//feedback--------end

		//beauty_story_chapter--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.beautystory.BeautyStoryChapterActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		// Every entry so far shares the same shape, with no interceptor, so only the host key and
		// class name tell them apart.
		map.put("beauty_story_chapter",_route_meta);
		//beauty_story_chapter--------end

		//beauty_story--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.beautystory.BeautyStoryActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("beauty_story",_route_meta);
		//beauty_story--------end

		//dance_end--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.dance.result.DanceEndActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("dance_end",_route_meta);
		//dance_end--------end

		//dance_result--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.dance.result.DanceResultActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("dance_result",_route_meta);
		//dance_result--------end

		//sport_dance--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.dance.sportdance.SportDanceActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("sport_dance",_route_meta);
		//sport_dance--------end

		//single_dance--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.dance.singledance.SingleDanceActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("single_dance",_route_meta);
		//single_dance--------end

		//course_list--------start
		_route_meta = new DMRouterMeta();
		// Several hosts may point into the same package; lookup depends only on the key string.
		_route_meta.targetClassName = "com.ralrotia.orange.dance.singledance.CourseListActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("course_list",_route_meta);
		//course_list--------end

		//girl_team_dance--------start
		_route_meta = new DMRouterMeta();
		// The string is passed to ComponentName exactly as written, so it must equal the
		// activity's real class name character for character.
		_route_meta.targetClassName = "com.ralrotia.orange.dance.grilteam.GirlTeamDanceActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("girl_team_dance",_route_meta);
		//girl_team_dance--------end

		//team_dance--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.dance.teamdance.TeamDanceActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("team_dance",_route_meta);
		//team_dance--------end

		//home--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.home.HomeActivity";
		_route_meta.interceptClassName = null;
		// Same nonzero flags as the splash entry; both add them on every build for their host.
		_route_meta.flags  = 67141632;
		map.put("home",_route_meta);
		//home--------end

		//webview--------start
		_route_meta = new DMRouterMeta();
		_route_meta.targetClassName = "com.ralrotia.orange.web.WebViewActivity";
		_route_meta.interceptClassName = null;
		_route_meta.flags  = 0;
		map.put("webview",_route_meta);
		//webview--------end

		

    }

}
