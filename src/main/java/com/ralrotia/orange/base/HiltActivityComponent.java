/*
 * Activity-scoped component type that joins ActivityComponent with the injection entry points of
 * the app's activities. These include AirPlayActivityEntryPoint, which Hilt_AirPlayActivity casts
 * its component to before calling its inject method. Each activity base class reaches its injector
 * by casting this one component, so those casts rely on the entry point being listed here.
 * Bindings scoped with ActivityScoped live as long as one component, that is, one activity
 * instance.
 */
package com.ralrotia.orange.base;

import com.ralrotia.orange.airplay.activities.AirPlayActivityEntryPoint;
import com.ralrotia.orange.beautystory.BeautyStoryActivityInjector;
import com.ralrotia.orange.beautystory.BeautyStoryChapterActivityInjector;
import com.ralrotia.orange.dance.grilteam.GirlTeamEntryPoint;
import com.ralrotia.orange.dance.result.DanceEndActivityInjector;
import com.ralrotia.orange.dance.result.DanceResultActivityInjector;
import com.ralrotia.orange.dance.singledance.CourseListActivityEntryPoint;
import com.ralrotia.orange.dance.singledance.SingleDanceActivityEntryPoint;
import com.ralrotia.orange.dancesettle.page.BeautyNewChapterActivityInjector;
import com.ralrotia.orange.dancesettle.page.BeautyNewEpisodeActivityInjector;
import com.ralrotia.orange.home.HomeActivityEntryPoint;
import com.ralrotia.orange.personal.PersonalPageActivityEntryPoint;
import com.ralrotia.orange.record.activities.RecordActivityEntryPoint;
import com.ralrotia.orange.record.activities.RecordDetailActivityEntryPoint;
import com.ralrotia.orange.share.ShareInfoActivityEntryPoint;
import com.ralrotia.orange.sport.SportListInjector;
import com.ralrotia.orange.user.login.QuickLoginActivityInjector;
import com.ralrotia.orange.user.login.LoginMainActivityInjector;
import com.ralrotia.orange.user.login.PhoneLoginActivityInjector;
import com.ralrotia.orange.web.WebActivityEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Besides the per-activity injectors, the supertypes expose Hilt's activity view-model factory
 * entry point and the builders for fragment and view components. This is how fragments and views
 * inside the activity obtain child components. Because the class is abstract, a subclass supplies
 * every method.
 */
@ActivityScoped
public abstract class HiltActivityComponent implements GeneratedComponent, ActivityComponent, AirPlayActivityEntryPoint, BeautyStoryActivityInjector, BeautyStoryChapterActivityInjector, SingleDanceActivityEntryPoint, CourseListActivityEntryPoint, SportListInjector, DanceEndActivityInjector, DanceResultActivityInjector, GirlTeamEntryPoint, HomeActivityEntryPoint, PhoneLoginActivityInjector, QuickLoginActivityInjector, LoginMainActivityInjector, RecordActivityEntryPoint, RecordDetailActivityEntryPoint, PersonalPageActivityEntryPoint, ShareInfoActivityEntryPoint, BeautyNewChapterActivityInjector, BeautyNewEpisodeActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, WebActivityEntryPoint {
}
