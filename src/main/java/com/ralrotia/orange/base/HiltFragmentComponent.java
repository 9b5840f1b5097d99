/*
 * Fragment-scoped component type that joins FragmentComponent with the injection entry points of
 * the app's fragments. Among them are AirPlayMainFragmentEntryPoint and PreviewFragmentEntryPoint,
 * used by HiltFragmentBaseA and HiltFragmentBaseB. Those base classes get the component from their
 * FragmentComponentManager and cast it to their own entry point, so the casts rely on each
 * fragment's entry point appearing in this list. Bindings scoped with FragmentScoped live as long
 * as one such component.
 */
package com.ralrotia.orange.base;

import com.ralrotia.orange.airplay.scan.AirPlayMainFragmentEntryPoint;
import com.ralrotia.orange.airplay.scan.PreviewFragmentEntryPoint;
import com.ralrotia.orange.dancesettle.page.BeautyChapterFragmentInjector;
import com.ralrotia.orange.dancesettle.page.BeautyEpisodeFragmentInjector;
import com.ralrotia.orange.dancesettle.fragment.EpisodeSettleFragmentInjector;
import com.ralrotia.orange.dance.DanceFragmentEntryPoint;
import com.ralrotia.orange.dance.result.DanceEndFragmentInjector;
import com.ralrotia.orange.dance.result.DanceResultFragmentInjector;
import com.ralrotia.orange.dance.singledance.CourseFragmentEntryPoint;
import com.ralrotia.orange.dance.singledance.DanceListFragmentEntryPoint;
import com.ralrotia.orange.dancesettle.fragment.ChapterSettleFragmentInjector;
import com.ralrotia.orange.dancesettle.fragment.DanceSettleFragmentInjector;
import com.ralrotia.orange.home.HomeFragmentEntryPoint;
import com.ralrotia.orange.personal.PersonalFragmentBEntryPoint;
import com.ralrotia.orange.personal.PersonalFragmentCEntryPoint;
import com.ralrotia.orange.personal.PersonalFragmentEntryPoint;
import com.ralrotia.orange.setting.SettingFragmentEntryPoint;
import com.ralrotia.orange.share.ShareFragmentEntryPoint;
import com.ralrotia.orange.sport.SportFragmentInjector;
import com.ralrotia.orange.user.login.LoginAuxFragmentInjector;
import com.ralrotia.orange.user.login.LoginExtraFragmentInjector;
import com.ralrotia.orange.user.login.LoginFragmentInjector;
import com.ralrotia.orange.user.fragment.FragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The last two supertypes make Hilt's fragment view-model factory and the builder for
 * fragment-bound view components reachable from this component. Because the class is abstract, an
 * implementing subclass must supply every injection method.
 */
@FragmentScoped
public abstract class HiltFragmentComponent implements GeneratedComponent, FragmentComponent, AirPlayMainFragmentEntryPoint, PreviewFragmentEntryPoint, DanceListFragmentEntryPoint, SportFragmentInjector, SettingFragmentEntryPoint, LoginExtraFragmentInjector, LoginAuxFragmentInjector, LoginFragmentInjector, CourseFragmentEntryPoint, BeautyChapterFragmentInjector, BeautyEpisodeFragmentInjector, DanceFragmentEntryPoint, DanceEndFragmentInjector, DanceResultFragmentInjector, DanceSettleFragmentInjector, ChapterSettleFragmentInjector, EpisodeSettleFragmentInjector, HomeFragmentEntryPoint, PersonalFragmentEntryPoint, PersonalFragmentBEntryPoint, PersonalFragmentCEntryPoint, FragmentInjector, ShareFragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
}
