/*
 * Builds and holds the app's object graph in the shapes Hilt expects. A root component keeps
 * lazily built application-wide objects. Child components (activity-retained, activity, fragment,
 * view, view-with-fragment, view model and service) are inner classes, so they reach those objects
 * through the enclosing instance. As a result, activities, fragments and view models all receive
 * the same user, login, dance and profile instances. Each shared object is created on first use,
 * with double-checked locking on its own sentinel, and may first build the objects it depends on.
 * View models are found by class-name key and built fresh on each provider get() by a switch over
 * a fixed id.
 */
package com.ralrotia.orange.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel;
import com.ralrotia.groupx.user.login.LoginViewModel;
import com.ralrotia.groupx.user.quick.QuickLoginViewModel;
import com.ralrotia.groupx.user.quick.data.QuickLoginHelper;
import com.ralrotia.groupx.user.register.RegisterViewModel;
import com.ralrotia.orange.airplay.activities.AirPlayActivity;
import com.ralrotia.orange.airplay.scan.AirPlayLinkFragment;
import com.ralrotia.orange.airplay.scan.AirPlayScanQrcodeFragment;
import com.ralrotia.orange.beautystory.BeautyStoryActivity;
import com.ralrotia.orange.beautystory.BeautyStoryChapterActivity;
import com.ralrotia.orange.beautystory.BeautyStoryViewModel;
import com.ralrotia.orange.dance.CourseManager;
import com.ralrotia.orange.dance.DanceFragment;
import com.ralrotia.orange.dance.grilteam.GirlTeamDanceActivity;
import com.ralrotia.orange.dance.grilteam.GirlTeamViewModel;
import com.ralrotia.orange.dance.profile.DanceProfileViewModel;
import com.ralrotia.orange.dance.profile.settings.DanceProfileManager;
import com.ralrotia.orange.dance.profile.settings.DanceProfilePao;
import com.ralrotia.orange.dance.result.DanceEndActivity;
import com.ralrotia.orange.dance.result.DanceEndFragment;
import com.ralrotia.orange.dance.result.DanceEndViewModel;
import com.ralrotia.orange.dance.result.DanceResultActivity;
import com.ralrotia.orange.dance.result.DanceResultFragment;
import com.ralrotia.orange.dance.result.DanceResultViewModel;
import com.ralrotia.orange.dance.singledance.CourseListActivity;
import com.ralrotia.orange.dance.singledance.CourseListViewModel;
import com.ralrotia.orange.dance.singledance.DanceViewModel;
import com.ralrotia.orange.dance.singledance.PkRankListViewModel;
import com.ralrotia.orange.dance.singledance.PkRankListViewModelKeyProvider;
import com.ralrotia.orange.dance.singledance.SingleDanceActivity;
import com.ralrotia.orange.dance.singledance.CourseListFragment;
import com.ralrotia.orange.dance.singledance.SingleDanceFragment;
import com.ralrotia.orange.dance.singledance.SingleDanceViewModel;
import com.ralrotia.orange.dance.singledance.SingleDanceViewModelKeyProvider;
import com.ralrotia.orange.dancesettle.page.BeautyNewChapterActivity;
import com.ralrotia.orange.dancesettle.page.BeautyNewEpisodeActivity;
import com.ralrotia.orange.dancesettle.page.UnlockChapterFragment;
import com.ralrotia.orange.dancesettle.page.UnlockEpisodeFragment;
import com.ralrotia.orange.home.HomeActivity;
import com.ralrotia.orange.home.HomeFragment;
import com.ralrotia.orange.personal.PersonalEditAvatarFragment;
import com.ralrotia.orange.personal.PersonalEditInfoFragment;
import com.ralrotia.orange.personal.PersonalPageActivity;
import com.ralrotia.orange.personal.PersonalPageFragment;
import com.ralrotia.orange.personal.PersonalPageViewModel;
import com.ralrotia.orange.personal.UserInfoViewModel;
import com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM;
import com.ralrotia.orange.record.activities.RecordActivity;
import com.ralrotia.orange.record.activities.RecordDetailActivity;
import com.ralrotia.orange.record.viewmodel.RecordDetailVM;
import com.ralrotia.orange.record.viewmodel.RecordListVM;
import com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVM;
import com.ralrotia.orange.dancesettle.fragment.RecordDetailFragment;
import com.ralrotia.orange.dancesettle.fragment.RecordListFragment;
import com.ralrotia.orange.dancesettle.fragment.RecordPermissionSettingFragment;
import com.ralrotia.orange.setting.SettingDialogFragment;
import com.ralrotia.orange.sevenday.viewmodel.SevenDayVM;
import com.ralrotia.orange.share.ShareInfoActivity;
import com.ralrotia.orange.share.SharePageFragment;
import com.ralrotia.orange.share.SharePageViewModel;
import com.ralrotia.orange.sport.SportListActivity;
import com.ralrotia.orange.sport.SportListFragment;
import com.ralrotia.orange.sport.SportListViewModel;
import com.ralrotia.orange.user.UserViewModel;
import com.ralrotia.orange.user.fragment.LogoutDialog;
import com.ralrotia.orange.user.login.LoginMainActivity;
import com.ralrotia.orange.user.login.LoginMainFragment;
import com.ralrotia.orange.user.login.PhoneLoginActivity;
import com.ralrotia.orange.user.login.PhoneLoginFragment;
import com.ralrotia.orange.user.login.QuickLoginActivity;
import com.ralrotia.orange.user.login.QuickLoginFragment;
import com.ralrotia.orange.web.WebViewActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component made by Builder.build(). It owns the application module and the fifteen memoized
 * fields below, and every child component created from it reads those fields through this
 * instance, so one root means one set of shared objects.
 */
public final class AppComponentImpl extends HiltSingletonComponent {
  /**
   * Source of the Application instance. Each getter that needs a Context calls provideApplication
   * on this module at the point of use instead of keeping the result in a field.
   */
  private final ApplicationContextModule applicationModule;

  /**
   * Each shared-object field starts as its own MemoizedSentinel and is replaced by the real object
   * the first time its getter runs. The sentinel also serves as that field's lock, so building one
   * object never blocks callers of another. volatile makes the stored object visible to threads
   * that take the lock-free path.
   */
  private volatile Object userManager = new MemoizedSentinel();

  /**
   * Holds the SessionManager once built; it wraps the same UserInfoProfile as userManager.
   */
  private volatile Object sessionManager = new MemoizedSentinel();

  /**
   * Holds the ImReceiveHandler, which is also passed into the IMManager kept in messageService.
   */
  private volatile Object messageReceiver = new MemoizedSentinel();

  /**
   * Holds the IMManager, built from the profile, the receive handler and the application.
   */
  private volatile Object messageService = new MemoizedSentinel();

  private volatile Object loginHelper = new MemoizedSentinel();

  /**
   * Holds the LoginManager shared by AppInitializer and the login, verify-code and quick-login
   * view models.
   */
  private volatile Object loginManager = new MemoizedSentinel();

  /**
   * Holds the AppInitializer that injectApplication hands to the application.
   */
  private volatile Object appInitializer = new MemoizedSentinel();

  /**
   * Holds the dance Downloader given to both dance fragments and to the dance, girl team and
   * single dance view models.
   */
  private volatile Object danceHelper = new MemoizedSentinel();

  /**
   * Holds the ComposeController set into DanceFragment and SingleDanceFragment.
   */
  private volatile Object danceEngine = new MemoizedSentinel();

  private volatile Object beautyStoryHelper = new MemoizedSentinel();

  /**
   * Holds the CourseManager used by the course list, dance, girl team, rank list, single dance and
   * sport list view models.
   */
  private volatile Object danceController = new MemoizedSentinel();

  /**
   * Holds the DanceProfilePao that DanceProfileManager is built around.
   */
  private volatile Object profileRepository = new MemoizedSentinel();

  private volatile Object profileController = new MemoizedSentinel();

  private volatile Object quickLoginHelper = new MemoizedSentinel();

  private volatile Object registerRepository = new MemoizedSentinel();

  /**
   * Private so instances come only from Builder.build(), which has already rejected a missing
   * module by the time this runs.
   */
  private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationModule = applicationContextModuleParam;

  }

  /**
   * Entry point for the root component. Call applicationContextModule() on the result before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build() on it yields a separate retained component
    // with its own memoized lifecycle object.
    return new ActivityRetainedComponentBuilderImpl();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a new builder that needs a Service before build().
    return new ServiceComponentBuilderImpl();
  }

  @Override
  public void inject(ThisApplication thisApplication) {
    // Delegates to injectApplication. Building AppInitializer on the first call also builds the
    // session manager, user profile, receive handler, IM manager, login helper and login manager,
    // if they do not exist yet.
    injectApplication(thisApplication);
  }

  /**
   * Double-checked lazy init. The field is read once without a lock; if it still holds the
   * sentinel, the getter locks on that sentinel, reads again and builds only if it is still unset.
   * For example, when two threads call at once, both see the sentinel and one builds the profile.
   * The other then enters the lock, finds the stored profile and returns it, so exactly one
   * UserInfoProfile exists per root component.
   */
  @Override
  public com.ralrotia.groupx.user.manager.UserInfoProfile getUserManager() {
    Object object = userManager;
    if (object instanceof MemoizedSentinel) {
      // The lock is the sentinel object read above, not this component. Once the field holds the
      // real object, later calls skip this block entirely.
      synchronized (object) {
        object = userManager;
        if (object instanceof MemoizedSentinel) {
          // If this constructor throws, the exception leaves the block before the field is
          // written, so the field keeps its sentinel and the next call tries again.
          object = new com.ralrotia.groupx.user.manager.UserInfoProfile(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          // Dagger's reentrantCheck throws if, during the construction above, the field was set to
          // a different object. That can only happen if the constructor called back into this
          // getter on the same thread. Otherwise it lets the new object through.
          DoubleCheck.reentrantCheck(userManager, object);
          // Writing the volatile field publishes the object, so later callers return at the first
          // check without locking.
          userManager = (com.ralrotia.groupx.user.manager.UserInfoProfile) object;
        }
      }
    }
    // On the fast path object holds the value from the first read. On the slow path it holds
    // either the object just built or the one another thread stored before the lock was taken.
    return (com.ralrotia.groupx.user.manager.UserInfoProfile) object;
  }

  /**
   * Same lazy pattern. Building the repository first obtains the shared UserInfoProfile, so the
   * repository and RegisterViewModel refer to one profile.
   */
  private com.ralrotia.groupx.user.register.data.RegisterRepository getRegisterRepository() {
    Object object = registerRepository;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = registerRepository;
        if (object instanceof MemoizedSentinel) {
          object = new com.ralrotia.groupx.user.register.data.RegisterRepository(getUserManager());
          DoubleCheck.reentrantCheck(registerRepository, object);
          registerRepository = (com.ralrotia.groupx.user.register.data.RegisterRepository) object;
        }
      }
    }
    return (com.ralrotia.groupx.user.register.data.RegisterRepository) object;
  }

  /**
   * Same lazy pattern. The session manager is built on the shared profile and is reached by
   * UserViewModel and AppInitializer.
   */
  private com.ralrotia.groupx.user.manager.SessionManager getSessionManager() {
    Object object = sessionManager;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = sessionManager;
        if (object instanceof MemoizedSentinel) {
          object = new com.ralrotia.groupx.user.manager.SessionManager(getUserManager());
          DoubleCheck.reentrantCheck(sessionManager, object);
          sessionManager = (com.ralrotia.groupx.user.manager.SessionManager) object;
        }
      }
    }
    return (com.ralrotia.groupx.user.manager.SessionManager) object;
  }

  /**
   * Has no dependencies, so its first build takes only this field's lock.
   */
  private com.ralrotia.orange.im.receive.ImReceiveHandler getMessageReceiver() {
    Object object = messageReceiver;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = messageReceiver;
        if (object instanceof MemoizedSentinel) {
          object = new com.ralrotia.orange.im.receive.ImReceiveHandler();
          DoubleCheck.reentrantCheck(messageReceiver, object);
          messageReceiver = (com.ralrotia.orange.im.receive.ImReceiveHandler) object;
        }
      }
    }
    return (com.ralrotia.orange.im.receive.ImReceiveHandler) object;
  }

  /**
   * Has no dependencies. In this component it is passed only to BeautyStoryViewModel.
   */
  private com.ralrotia.orange.beautystory.BeautyStoryManager getBeautyStoryHelper() {
    Object object = beautyStoryHelper;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = beautyStoryHelper;
        if (object instanceof MemoizedSentinel) {
          object = new com.ralrotia.orange.beautystory.BeautyStoryManager();
          DoubleCheck.reentrantCheck(beautyStoryHelper, object);
          beautyStoryHelper = (com.ralrotia.orange.beautystory.BeautyStoryManager) object;
        }
      }
    }
    return (com.ralrotia.orange.beautystory.BeautyStoryManager) object;
  }

  /**
   * The IM manager receives the same ImReceiveHandler stored in messageReceiver, so both fields
   * refer to one handler object.
   */
  private com.ralrotia.orange.group.IMManager getMessageService() {
    Object object = messageService;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = messageService;
        if (object instanceof MemoizedSentinel) {
          // Locks nest here: this thread holds the IM manager's sentinel while getUserManager and
          // getMessageReceiver may take their own sentinels. Arguments are evaluated left to
          // right, so the profile is built before the handler.
          object = new com.ralrotia.orange.group.IMManager(getUserManager(), getMessageReceiver(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(messageService, object);
          messageService = (com.ralrotia.orange.group.IMManager) object;
        }
      }
    }
    return (com.ralrotia.orange.group.IMManager) object;
  }

  /**
   * Has no dependencies. In this component it is consumed only by LoginManager.
   */
  private com.ralrotia.groupx.user.login.mamanger.LoginHelper getLoginHelper() {
    Object object = loginHelper;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = loginHelper;
        if (object instanceof MemoizedSentinel) {
          object = new com.ralrotia.groupx.user.login.mamanger.LoginHelper();
          DoubleCheck.reentrantCheck(loginHelper, object);
          loginHelper = (com.ralrotia.groupx.user.login.mamanger.LoginHelper) object;
        }
      }
    }
    return (com.ralrotia.groupx.user.login.mamanger.LoginHelper) object;
  }

  private com.ralrotia.groupx.user.login.mamanger.LoginManager getLoginManager() {
    Object object = loginManager;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = loginManager;
        if (object instanceof MemoizedSentinel) {
          // Builds the profile and then the login helper before the manager, in argument order. A
          // failure in any of them leaves loginManager unset for a retry.
          object = new com.ralrotia.groupx.user.login.mamanger.LoginManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), getUserManager(), getLoginHelper());
          DoubleCheck.reentrantCheck(loginManager, object);
          loginManager = (com.ralrotia.groupx.user.login.mamanger.LoginManager) object;
        }
      }
    }
    return (com.ralrotia.groupx.user.login.mamanger.LoginManager) object;
  }

  /**
   * The most connected object in this component. Its first build pulls in the session manager, IM
   * manager and login manager, and with them the profile, receive handler and login helper.
   */
  private AppInitializer getAppInitializer() {
    Object object = appInitializer;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = appInitializer;
        if (object instanceof MemoizedSentinel) {
          // Arguments are evaluated left to right: session manager (and profile), then IM manager
          // (reusing the profile, adding the handler), then login manager (reusing the profile,
          // adding the helper), then the application.
          object = new AppInitializer(getSessionManager(), getMessageService(), getLoginManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(appInitializer, object);
          appInitializer = (AppInitializer) object;
        }
      }
    }
    return (AppInitializer) object;
  }

  /**
   * Needs only the application. The one instance is shared by fragments and view models, so
   * per-screen state must not be kept in it by this component.
   */
  private com.ralrotia.orange.dance.Downloader getDanceHelper() {
    Object object = danceHelper;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = danceHelper;
        if (object instanceof MemoizedSentinel) {
          object = new com.ralrotia.orange.dance.Downloader(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(danceHelper, object);
          danceHelper = (com.ralrotia.orange.dance.Downloader) object;
        }
      }
    }
    return (com.ralrotia.orange.dance.Downloader) object;
  }

  /**
   * Needs only the application. It is handed to both dance fragments through
   * FragmentFieldInjector.
   */
  private com.ralrotia.orange.dance.compose.ComposeController getDanceEngine() {
    Object object = danceEngine;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = danceEngine;
        if (object instanceof MemoizedSentinel) {
          object = new com.ralrotia.orange.dance.compose.ComposeController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(danceEngine, object);
          danceEngine = (com.ralrotia.orange.dance.compose.ComposeController) object;
        }
      }
    }
    return (com.ralrotia.orange.dance.compose.ComposeController) object;
  }

  /**
   * Needs only the application. It is consumed only by QuickLoginViewModel.
   */
  private QuickLoginHelper getQuickLoginHelper() {
    Object object = quickLoginHelper;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = quickLoginHelper;
        if (object instanceof MemoizedSentinel) {
          object = new QuickLoginHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(quickLoginHelper, object);
          quickLoginHelper = (QuickLoginHelper) object;
        }
      }
    }
    return (QuickLoginHelper) object;
  }

  /**
   * Built on the shared profile. Six view models in this component receive this one instance.
   */
  private CourseManager getDanceController() {
    Object object = danceController;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = danceController;
        if (object instanceof MemoizedSentinel) {
          object = new CourseManager(getUserManager());
          DoubleCheck.reentrantCheck(danceController, object);
          danceController = (CourseManager) object;
        }
      }
    }
    return (CourseManager) object;
  }

  /**
   * Building the manager first builds or reuses the Pao, so repeated calls keep one manager over
   * one Pao.
   */
  private DanceProfileManager getProfileController() {
    Object object = profileController;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = profileController;
        if (object instanceof MemoizedSentinel) {
          object = new DanceProfileManager(getProfileRepository());
          DoubleCheck.reentrantCheck(profileController, object);
          profileController = (DanceProfileManager) object;
        }
      }
    }
    return (DanceProfileManager) object;
  }

  /**
   * Has no dependencies. It is reached only through DanceProfileManager.
   */
  private DanceProfilePao getProfileRepository() {
    Object object = profileRepository;
    if (object instanceof MemoizedSentinel) {
      synchronized (object) {
        object = profileRepository;
        if (object instanceof MemoizedSentinel) {
          object = new DanceProfilePao();
          DoubleCheck.reentrantCheck(profileRepository, object);
          profileRepository = (DanceProfilePao) object;
        }
      }
    }
    return (DanceProfilePao) object;
  }

  /**
   * Passes the memoized AppInitializer to the application through ApplicationInitializer's static
   * setter, so repeated injects hand over the same initializer object.
   */
  private ThisApplication injectApplication(ThisApplication instance) {
    ApplicationInitializer.setInitTask(instance, getAppInitializer());
    return instance;
  }

  /**
   * Needs no inputs. Every build() makes a new retained component with fresh view model state.
   */
  private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    @Override
    public HiltActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  /**
   * View model components are children of this retained component, not of the activity component.
   * They can therefore reach the root's shared objects but never the Activity or a Fragment held
   * further down.
   */
  private final class ActivityRetainedComponentImpl extends HiltActivityRetainedComponent {
    /**
     * Memoized per retained component, so repeated getActivityRetainedLifecycle calls on the same
     * component return one lifecycle object.
     */
    private volatile Object activityRetainedComponentManager = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The manager is kept as Object and cast here. The cast relies on the object made by
      // ActivityRetainedComponentManager_Lifecycle_Factory being an ActivityRetainedLifecycle.
      return ((ActivityRetainedLifecycle) getActivityRetainedComponentManager());
    }

    /**
     * Same double-checked pattern as the root getters, locking on this retained component's own
     * sentinel, so each retained component gets its own instance.
     */
    private Object getActivityRetainedComponentManager() {
      Object object = activityRetainedComponentManager;
      if (object instanceof MemoizedSentinel) {
        synchronized (object) {
          object = activityRetainedComponentManager;
          if (object instanceof MemoizedSentinel) {
            object = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(activityRetainedComponentManager, object);
            activityRetainedComponentManager = object;
          }
        }
      }
      return object;
    }

    /**
     * activity() rejects null with NullPointerException. build() throws IllegalStateException when
     * activity() was never called, so no activity component holds a null Activity.
     */
    private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityComponentBuilderImpl activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public HiltActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    /**
     * Activity-level component. It keeps the Activity only to build the activity view model
     * factory.
     */
    private final class ActivityComponentImpl extends HiltActivityComponent {
      private final Activity activity;

      /**
       * All the activity inject methods here have empty bodies, so these activities receive no
       * members from this component and the call leaves them unchanged.
       */
      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
      }

      @Override
      public void injectShareInfoActivity(ShareInfoActivity shareInfoActivity) {
      }

      @Override
      public void injectPhoneLoginActivity(PhoneLoginActivity phoneLoginActivity) {
      }

      @Override
      public void injectDanceEndActivity(DanceEndActivity danceEndActivity) {
      }

      @Override
      public void injectAirPlayActivity(AirPlayActivity airPlayActivity) {
      }

      @Override
      public void injectBeautyStoryActivity(BeautyStoryActivity beautyStoryActivity) {
      }

      @Override
      public void injectQuickLoginActivity(QuickLoginActivity quickLoginActivity) {
      }

      @Override
      public void injectBeautyStoryChapterActivity(BeautyStoryChapterActivity beautyStoryChapterActivity) {
      }

      @Override
      public void inject(GirlTeamDanceActivity girlTeamDanceActivity) {
      }

      @Override
      public void injectSportListActivity(SportListActivity sportListActivity) {
      }

      @Override
      public void injectPersonalPageActivity(PersonalPageActivity personalPageActivity) {
      }

      @Override
      public void injectBeautyNewEpisodeActivity(BeautyNewEpisodeActivity beautyNewEpisodeActivity) {
      }

      @Override
      public void injectBeautyNewChapterActivity(BeautyNewChapterActivity beautyNewChapterActivity) {
      }

      @Override
      public void injectCourseListActivity(CourseListActivity courseListActivity) {
      }

      @Override
      public void injectWebViewActivity(WebViewActivity webViewActivity) {
      }

      @Override
      public void injectDanceResultActivity(DanceResultActivity danceResultActivity) {
      }

      @Override
      public void injectLoginMainActivity(LoginMainActivity loginMainActivity) {
      }

      @Override
      public void injectRecordActivity(RecordActivity recordActivity) {
      }

      @Override
      public void injectRecordDetailActivity(RecordDetailActivity recordDetailActivity) {
      }

      @Override
      public void injectSingleDanceActivity(SingleDanceActivity singleDanceActivity) {
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder tied to this activity component, so the fragment
        // components it builds use this Activity's view model factory set.
        return new FragmentComponentBuilderImpl();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        // New builder per call. The view components it builds hold no bindings.
        return new ViewComponentBuilderImpl();
      }

      private Set<ViewModelProvider.Factory> getViewModelFactorySet() {
        // A one-element set holding a newly made activity factory; nothing is cached between
        // calls.
        return ImmutableSet.<ViewModelProvider.Factory>of(getActivityViewModelFactory());
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), getViewModelKeySet(), new ActivityRetainedComponentImpl.ViewModelComponentBuilderImpl(), getViewModelFactorySet(), ImmutableSet.<ViewModelProvider.Factory>of());
      }

      /**
       * One key provider for each of the 23 view models listed in getHiltViewModelMap.
       * ImmutableSet.of drops repeated values, so two providers returning the same key would
       * shrink the set instead of raising an error.
       */
      private Set<String> getViewModelKeySet() {
        return ImmutableSet.<String>of(com.ralrotia.orange.beautystory.BeautyStoryViewModelKeyProvider.getViewModelKey(),
            com.ralrotia.orange.dance.singledance.CourseListViewModelKeyProvider.viewModelKey(),
            com.ralrotia.orange.dance.result.DanceEndViewModelKeyProvider.getDanceEndViewModelKey(),
            com.ralrotia.orange.dance.profile.DanceProfileViewModelKeyProvider.getDanceProfileViewModelKey(),
            com.ralrotia.orange.dance.result.DanceResultViewModelKeyProvider.getDanceResultViewModelKey(),
            com.ralrotia.orange.dance.singledance.DanceViewModelKeyProvider.viewModelKey(),
            com.ralrotia.orange.dance.grilteam.GirlTeamViewModelKeyProvider.provideViewModelKey(),
            com.ralrotia.groupx.user.login.LoginVerityCodeViewModelKeyProvider.viewModelKey(),
            com.ralrotia.groupx.user.login.LoginViewModelKeyProvider.viewModelKey(),
            com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVMKeyProvider.provideKey(),
            com.ralrotia.orange.personal.PersonalPageViewModelKeyProvider.resolveViewModelKey(),
            PkRankListViewModelKeyProvider.viewModelKey(),
            com.ralrotia.groupx.user.quick.QuickLoginViewModelKeyProvider.viewModelKey(),
            com.ralrotia.orange.record.viewmodel.RecordDetailVMKeyProvider.provideKey(),
            com.ralrotia.orange.record.viewmodel.RecordListVMKeyProvider.provideKey(),
            com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVMKeyProvider.provideKey(),
            com.ralrotia.groupx.user.register.RegisterViewModelKeyProvider.viewModelKey(),
            com.ralrotia.orange.sevenday.viewmodel.SevenDayVMKeyProvider.provideKey(),
            com.ralrotia.orange.share.SharePageVMKeyProvider.provideKey(),
            SingleDanceViewModelKeyProvider.viewModelKey(),
            com.ralrotia.orange.sport.SportViewModelKeyLookup.viewModelKey(),
            com.ralrotia.orange.personal.UserInfoViewModelKeyProvider.resolveViewModelKey(),
            com.ralrotia.orange.user.UserViewModelKeyLookup.viewModelKey());
      }

      /**
       * Wraps the builder's Activity and the application with an empty map, so no extra view model
       * factories are registered at the activity level.
       */
      private ViewModelProvider.Factory getActivityViewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), ImmutableMap.of());
      }

      private ActivityComponentImpl(Activity activityParam) {


        this.activity = activityParam;
      }

      /**
       * Lets FragmentComponentImpl reach the enclosing retained component, so it can create a view
       * model component builder there with a qualified new.
       */
      private final ActivityRetainedComponentImpl getOuterRetainedComponent() {
        return ActivityRetainedComponentImpl.this;
      }

      /**
       * Same null rules as the activity builder: null is rejected in fragment(), and an unset
       * fragment makes build() throw IllegalStateException.
       */
      private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public HiltFragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }

      /**
       * Fragment-level component. It keeps the Fragment for its view model factory and injects
       * members into the two dance fragments.
       */
      private final class FragmentComponentImpl extends HiltFragmentComponent {
        private final Fragment fragment;

        /**
         * Empty: this component injects no fields into these fragments. Only DanceFragment and
         * SingleDanceFragment receive members.
         */
        @Override
        public void injectPersonalFragmentB(PersonalEditInfoFragment fragment) {
        }

        @Override
        public void injectSettingFragment(SettingDialogFragment fragment) {
        }

        @Override
        public void injectAirPlayLinkFragment(AirPlayLinkFragment fragment) {
        }

        @Override
        public void injectPersonalFragmentC(PersonalPageFragment fragment) {
        }

        @Override
        public void injectUnlockChapterFragment(UnlockChapterFragment fragment) {
        }

        @Override
        public void injectCourseListFragment(CourseListFragment fragment) {
        }

        @Override
        public void injectSingleDanceFragment(SingleDanceFragment singleDanceFragment) {
          // SingleDanceFragment receives the same two shared objects as DanceFragment.
          injectSingleDanceFragmentMembers(singleDanceFragment);
        }

        @Override
        public void injectLoginMainFragment(LoginMainFragment fragment) {
        }

        @Override
        public void injectRecordPermissionSettingFragment(RecordPermissionSettingFragment fragment) {
        }

        @Override
        public void injectLogoutDialog(LogoutDialog dialog) {
        }

        @Override
        public void injectUnlockEpisodeFragment(UnlockEpisodeFragment fragment) {
        }

        @Override
        public void injectDanceEndFragment(DanceEndFragment fragment) {
        }

        @Override
        public void injectQuickLoginFragment(QuickLoginFragment fragment) {
        }

        @Override
        public void injectSportListFragment(SportListFragment fragment) {
        }

        @Override
        public void injectPhoneLoginFragment(PhoneLoginFragment fragment) {
        }

        @Override
        public void injectPersonalFragment(PersonalEditAvatarFragment fragment) {
        }

        @Override
        public void injectRecordListFragment(RecordListFragment fragment) {
        }

        @Override
        public void injectAirPlayScanQrcodeFragment(AirPlayScanQrcodeFragment fragment) {
        }

        @Override
        public void injectRecordDetailFragment(RecordDetailFragment fragment) {
        }

        @Override
        public void injectShareFragment(SharePageFragment fragment) {
        }

        @Override
        public void injectDanceResultFragment(DanceResultFragment fragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // New builder per call, tied to this fragment component.
          return new ViewWithFragmentComponentBuilderImpl();
        }

        @Override
        public void inject(DanceFragment danceFragment) {
          // The only fragment besides SingleDanceFragment whose members are set here.
          injectDanceFragmentMembers(danceFragment);
        }

        private Set<ViewModelProvider.Factory> getViewModelFactorySet() {
          // A one-element set holding a newly made fragment-level factory.
          return ImmutableSet.<ViewModelProvider.Factory>of(getFragmentViewModelFactory());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Fragment-owned view models get the activity factory set plus this fragment's own set,
          // while the activity version passes an empty second set. The key set and the view model
          // component builder come from the enclosing activity and retained components, so both
          // levels share one list of creatable view models.
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), ActivityComponentImpl.this.getViewModelKeySet(), ActivityComponentImpl.this.getOuterRetainedComponent().new ViewModelComponentBuilderImpl(), ActivityComponentImpl.this.getViewModelFactorySet(), getViewModelFactorySet());
        }

        /**
         * Sets two members through FragmentFieldInjector's static methods: the shared Downloader
         * via injectConfig and the shared ComposeController via injectEffectSettings. The first
         * dance fragment injected builds both objects, and every later one reuses them.
         */
        private DanceFragment injectDanceFragmentMembers(DanceFragment instance) {
          com.ralrotia.orange.dance.FragmentFieldInjector.injectConfig(instance, getDanceHelper());
          com.ralrotia.orange.dance.FragmentFieldInjector.injectEffectSettings(instance, getDanceEngine());
          return instance;
        }

        /**
         * Same steps as the DanceFragment path, so both fragment types share one Downloader and
         * one ComposeController.
         */
        private SingleDanceFragment injectSingleDanceFragmentMembers(SingleDanceFragment instance) {
          com.ralrotia.orange.dance.FragmentFieldInjector.injectConfig(instance, getDanceHelper());
          com.ralrotia.orange.dance.FragmentFieldInjector.injectEffectSettings(instance, getDanceEngine());
          return instance;
        }

        private ViewModelProvider.Factory getFragmentViewModelFactory() {
          // Wraps the builder's Fragment and the application with an empty map, so no extra view
          // model factories are added at the fragment level.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), ImmutableMap.of());
        }

        private FragmentComponentImpl(Fragment fragmentParam) {


          this.fragment = fragmentParam;
        }

        /**
         * view() rejects null at once, and build() throws IllegalStateException if view() was
         * never called.
         */
        private final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
          private View view;

          @Override
          public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public HiltViewWithFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(view);
          }
        }

        private final class ViewWithFragmentComponentImpl extends HiltViewWithFragmentComponent {
          private ViewWithFragmentComponentImpl(View viewParam) {


          }
        }
      }

      /**
       * Same null rules as the other builders: null throws NullPointerException in view(), and a
       * missing view makes build() throw IllegalStateException.
       */
      private final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewComponentBuilderImpl view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public HiltViewComponent build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewComponentImpl(view);
        }
      }

      private final class ViewComponentImpl extends HiltViewComponent {
        private ViewComponentImpl(View viewParam) {


        }
      }
    }

    /**
     * savedStateHandle() rejects null with NullPointerException. build() throws
     * IllegalStateException if it was never called.
     */
    private final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public HiltViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(savedStateHandle);
      }
    }

    /**
     * One view model component per build(). Its provider fields start null and are filled on first
     * lookup, so one component hands out the same Provider objects each time its map is rebuilt.
     */
    private final class ViewModelComponentImpl extends HiltViewModelComponent {
      /**
       * Set lazily to a SwitchingProvider. volatile so a provider stored by one thread is seen by
       * others; the other provider fields below follow the same rule.
       */
      private volatile Provider<BeautyStoryViewModel> beautyStoryViewModelProvider;

      private volatile Provider<CourseListViewModel> courseListViewModelProvider;

      private volatile Provider<DanceEndViewModel> danceEndViewModelProvider;

      private volatile Provider<DanceProfileViewModel> danceProfileViewModelProvider;

      private volatile Provider<DanceResultViewModel> danceResultViewModelProvider;

      private volatile Provider<DanceViewModel> danceViewModelProvider;

      private volatile Provider<GirlTeamViewModel> girlTeamViewModelProvider;

      private volatile Provider<LoginVerityCodeViewModel> loginVerityCodeViewModelProvider;

      private volatile Provider<LoginViewModel> loginViewModelProvider;

      private volatile Provider<PersonalEditInfoVM> personalEditInfoViewModelProvider;

      private volatile Provider<PersonalPageViewModel> personalPageViewModelProvider;

      private volatile Provider<PkRankListViewModel> pkRankListViewModelProvider;

      private volatile Provider<QuickLoginViewModel> quickLoginViewModelProvider;

      private volatile Provider<RecordDetailVM> recordDetailViewModelProvider;

      private volatile Provider<RecordListVM> recordListViewModelProvider;

      private volatile Provider<RecordPermissionSettingVM> recordPermissionSettingViewModelProvider;

      private volatile Provider<RegisterViewModel> registerViewModelProvider;

      private volatile Provider<SevenDayVM> sevenDayViewModelProvider;

      private volatile Provider<SharePageViewModel> sharePageViewModelProvider;

      private volatile Provider<SingleDanceViewModel> singleDanceViewModelProvider;

      private volatile Provider<SportListViewModel> sportListViewModelProvider;

      private volatile Provider<UserInfoViewModel> userInfoViewModelProvider;

      private volatile Provider<UserViewModel> userViewModelProvider;

      private ViewModelComponentImpl(SavedStateHandle savedStateHandleParam) {


      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return ImmutableMap.<String, Provider<ViewModel>>builder()
            .put("com.ralrotia.orange.beautystory.BeautyStoryViewModel", (Provider) getBeautyStoryViewModelProvider())
            .put("com.ralrotia.orange.dance.singledance.CourseListViewModel", (Provider) getCourseListViewModelProvider())
            .put("com.ralrotia.orange.dance.result.DanceEndViewModel", (Provider) getDanceEndViewModelProvider())
            .put("com.ralrotia.orange.dance.profile.DanceProfileViewModel", (Provider) getDanceProfileViewModelProvider())
            .put("com.ralrotia.orange.dance.result.DanceResultViewModel", (Provider) getDanceResultViewModelProvider())
            .put("com.ralrotia.orange.dance.singledance.DanceViewModel", (Provider) getDanceViewModelProvider())
            .put("com.ralrotia.orange.dance.grilteam.GirlTeamViewModel", (Provider) getGirlTeamViewModelProvider())
            .put("com.ralrotia.groupx.user.login.LoginVerityCodeViewModel", (Provider) getLoginVerityCodeViewModelProvider())
            .put("com.ralrotia.groupx.user.login.LoginViewModel", (Provider) getLoginViewModelProvider())
            .put("com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM", (Provider) getPersonalEditInfoViewModelProvider())
            .put("com.ralrotia.orange.personal.PersonalPageViewModel", (Provider) getPersonalPageViewModelProvider())
            .put("com.ralrotia.orange.dance.singledance.PkRankListViewModel", (Provider) getPkRankListViewModelProvider())
            .put("com.ralrotia.groupx.user.quick.QuickLoginViewModel", (Provider) getQuickLoginViewModelProvider())
            .put("com.ralrotia.orange.record.viewmodel.RecordDetailVM", (Provider) getRecordDetailViewModelProvider())
            .put("com.ralrotia.orange.record.viewmodel.RecordListVM", (Provider) getRecordListViewModelProvider())
            .put("com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVM", (Provider) getRecordPermissionSettingViewModelProvider())
            .put("com.ralrotia.groupx.user.register.RegisterViewModel", (Provider) getRegisterViewModelProvider())
            .put("com.ralrotia.orange.sevenday.viewmodel.SevenDayVM", (Provider) getSevenDayViewModelProvider())
            .put("com.ralrotia.orange.share.SharePageViewModel", (Provider) getSharePageViewModelProvider())
            .put("com.ralrotia.orange.dance.singledance.SingleDanceViewModel", (Provider) getSingleDanceViewModelProvider())
            .put("com.ralrotia.orange.sport.SportListViewModel", (Provider) getSportListViewModelProvider())
            .put("com.ralrotia.orange.personal.UserInfoViewModel", (Provider) getUserInfoViewModelProvider())
            .put("com.ralrotia.orange.user.UserViewModel", (Provider) getUserViewModelProvider())
            .build();
      }

      /**
       * Lazy set without a lock. Two threads may each store their own SwitchingProvider, but both
       * behave alike because a provider carries only its id. Id 0 routes to
       * createBeautyStoryViewModel.
       */
      private Provider<BeautyStoryViewModel> getBeautyStoryViewModelProvider() {
        Provider<BeautyStoryViewModel> provider = beautyStoryViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(0);
          beautyStoryViewModelProvider = provider;
        }
        return provider;
      }

      private BeautyStoryViewModel createBeautyStoryViewModel() {
        // Each call makes a new view model around the one BeautyStoryManager kept by the root
        // component.
        return new BeautyStoryViewModel(getBeautyStoryHelper());
      }

      /**
       * Id 1 routes to createCourseListViewModel.
       */
      private Provider<CourseListViewModel> getCourseListViewModelProvider() {
        Provider<CourseListViewModel> provider = courseListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(1);
          courseListViewModelProvider = provider;
        }
        return provider;
      }

      private CourseListViewModel createCourseListViewModel() {
        // New view model each call, sharing the root's CourseManager.
        return new CourseListViewModel(getDanceController());
      }

      /**
       * Id 2. The switch constructs DanceEndViewModel directly with no arguments, so it has no
       * create method.
       */
      private Provider<DanceEndViewModel> getDanceEndViewModelProvider() {
        Provider<DanceEndViewModel> provider = danceEndViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(2);
          danceEndViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 3 routes to createDanceProfileViewModel.
       */
      private Provider<DanceProfileViewModel> getDanceProfileViewModelProvider() {
        Provider<DanceProfileViewModel> provider = danceProfileViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(3);
          danceProfileViewModelProvider = provider;
        }
        return provider;
      }

      private DanceProfileViewModel createDanceProfileViewModel() {
        // The first call builds the Pao and then the profile manager; later calls reuse both.
        return new DanceProfileViewModel(getProfileController());
      }

      /**
       * Id 4. DanceResultViewModel is constructed in the switch with no arguments.
       */
      private Provider<DanceResultViewModel> getDanceResultViewModelProvider() {
        Provider<DanceResultViewModel> provider = danceResultViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(4);
          danceResultViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 5 routes to createDanceViewModel.
       */
      private Provider<DanceViewModel> getDanceViewModelProvider() {
        Provider<DanceViewModel> provider = danceViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(5);
          danceViewModelProvider = provider;
        }
        return provider;
      }

      private DanceViewModel createDanceViewModel() {
        // Downloader first, then CourseManager, both shared with the fragments and the other dance
        // view models.
        return new DanceViewModel(getDanceHelper(), getDanceController());
      }

      /**
       * Id 6 routes to createGirlTeamViewModel.
       */
      private Provider<GirlTeamViewModel> getGirlTeamViewModelProvider() {
        Provider<GirlTeamViewModel> provider = girlTeamViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(6);
          girlTeamViewModelProvider = provider;
        }
        return provider;
      }

      private GirlTeamViewModel createGirlTeamViewModel() {
        // Gets the same two shared objects as DanceViewModel, in the same order.
        return new GirlTeamViewModel(getDanceHelper(), getDanceController());
      }

      /**
       * Id 7 routes to createLoginVerityCodeViewModel.
       */
      private Provider<LoginVerityCodeViewModel> getLoginVerityCodeViewModelProvider() {
        Provider<LoginVerityCodeViewModel> provider = loginVerityCodeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(7);
          loginVerityCodeViewModelProvider = provider;
        }
        return provider;
      }

      private LoginVerityCodeViewModel createLoginVerityCodeViewModel() {
        // The first call may build the profile, login helper and login manager; later ones reuse
        // them.
        return new LoginVerityCodeViewModel(getLoginManager());
      }

      /**
       * Id 8 routes to createLoginViewModel.
       */
      private Provider<LoginViewModel> getLoginViewModelProvider() {
        Provider<LoginViewModel> provider = loginViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(8);
          loginViewModelProvider = provider;
        }
        return provider;
      }

      private LoginViewModel createLoginViewModel() {
        // The only view model here that also receives the Application, taken from the module on
        // each call.
        return new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), getLoginManager());
      }

      /**
       * Id 9 routes to createPersonalEditInfoVM.
       */
      private Provider<PersonalEditInfoVM> getPersonalEditInfoViewModelProvider() {
        Provider<PersonalEditInfoVM> provider = personalEditInfoViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(9);
          personalEditInfoViewModelProvider = provider;
        }
        return provider;
      }

      private PersonalEditInfoVM createPersonalEditInfoVM() {
        // Receives the shared UserInfoProfile, the same instance as the other personal and record
        // view models.
        return new PersonalEditInfoVM(getUserManager());
      }

      /**
       * Id 10 routes to createPersonalPageViewModel.
       */
      private Provider<PersonalPageViewModel> getPersonalPageViewModelProvider() {
        Provider<PersonalPageViewModel> provider = personalPageViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(10);
          personalPageViewModelProvider = provider;
        }
        return provider;
      }

      private PersonalPageViewModel createPersonalPageViewModel() {
        return new PersonalPageViewModel(getUserManager());
      }

      /**
       * Id 11 routes to createPkRankListViewModel.
       */
      private Provider<PkRankListViewModel> getPkRankListViewModelProvider() {
        Provider<PkRankListViewModel> provider = pkRankListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(11);
          pkRankListViewModelProvider = provider;
        }
        return provider;
      }

      private PkRankListViewModel createPkRankListViewModel() {
        return new PkRankListViewModel(getDanceController());
      }

      /**
       * Id 12 routes to createQuickLoginViewModel.
       */
      private Provider<QuickLoginViewModel> getQuickLoginViewModelProvider() {
        Provider<QuickLoginViewModel> provider = quickLoginViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(12);
          quickLoginViewModelProvider = provider;
        }
        return provider;
      }

      private QuickLoginViewModel createQuickLoginViewModel() {
        // Quick-login helper first, then the login manager. The same login manager serves the
        // other login view models and AppInitializer.
        return new QuickLoginViewModel(getQuickLoginHelper(), getLoginManager());
      }

      /**
       * Id 13 routes to createRecordDetailVM.
       */
      private Provider<RecordDetailVM> getRecordDetailViewModelProvider() {
        Provider<RecordDetailVM> provider = recordDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(13);
          recordDetailViewModelProvider = provider;
        }
        return provider;
      }

      private RecordDetailVM createRecordDetailVM() {
        return new RecordDetailVM(getUserManager());
      }

      /**
       * Id 14 routes to createRecordListVM.
       */
      private Provider<RecordListVM> getRecordListViewModelProvider() {
        Provider<RecordListVM> provider = recordListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(14);
          recordListViewModelProvider = provider;
        }
        return provider;
      }

      private RecordListVM createRecordListVM() {
        return new RecordListVM(getUserManager());
      }

      /**
       * Id 15 routes to createRecordPermissionSettingVM.
       */
      private Provider<RecordPermissionSettingVM> getRecordPermissionSettingViewModelProvider(
          ) {
        Provider<RecordPermissionSettingVM> provider = recordPermissionSettingViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(15);
          recordPermissionSettingViewModelProvider = provider;
        }
        return provider;
      }

      private RecordPermissionSettingVM createRecordPermissionSettingVM() {
        return new RecordPermissionSettingVM(getUserManager());
      }

      /**
       * Id 16 routes to createRegisterViewModel.
       */
      private Provider<RegisterViewModel> getRegisterViewModelProvider() {
        Provider<RegisterViewModel> provider = registerViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(16);
          registerViewModelProvider = provider;
        }
        return provider;
      }

      private RegisterViewModel createRegisterViewModel() {
        // The repository is built on the shared profile, and the same profile is passed again
        // here, so both arguments point at one UserInfoProfile.
        return new RegisterViewModel(getRegisterRepository(), getUserManager());
      }

      /**
       * Id 17. SevenDayVM is constructed in the switch with no arguments.
       */
      private Provider<SevenDayVM> getSevenDayViewModelProvider() {
        Provider<SevenDayVM> provider = sevenDayViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(17);
          sevenDayViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 18. SharePageViewModel is constructed in the switch with no arguments.
       */
      private Provider<SharePageViewModel> getSharePageViewModelProvider() {
        Provider<SharePageViewModel> provider = sharePageViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(18);
          sharePageViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 19 routes to createSingleDanceViewModel.
       */
      private Provider<SingleDanceViewModel> getSingleDanceViewModelProvider() {
        Provider<SingleDanceViewModel> provider = singleDanceViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(19);
          singleDanceViewModelProvider = provider;
        }
        return provider;
      }

      private SingleDanceViewModel createSingleDanceViewModel() {
        // Takes three shared objects: Downloader, profile and CourseManager, built in that order
        // if missing.
        return new SingleDanceViewModel(getDanceHelper(), getUserManager(), getDanceController());
      }

      /**
       * Id 20 routes to createSportListViewModel.
       */
      private Provider<SportListViewModel> getSportListViewModelProvider() {
        Provider<SportListViewModel> provider = sportListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(20);
          sportListViewModelProvider = provider;
        }
        return provider;
      }

      private SportListViewModel createSportListViewModel() {
        return new SportListViewModel(getDanceController());
      }

      /**
       * Id 21 routes to createUserInfoViewModel.
       */
      private Provider<UserInfoViewModel> getUserInfoViewModelProvider() {
        Provider<UserInfoViewModel> provider = userInfoViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(21);
          userInfoViewModelProvider = provider;
        }
        return provider;
      }

      private UserInfoViewModel createUserInfoViewModel() {
        return new UserInfoViewModel(getUserManager());
      }

      /**
       * Id 22 routes to createUserViewModel.
       */
      private Provider<UserViewModel> getUserViewModelProvider() {
        Provider<UserViewModel> provider = userViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(22);
          userViewModelProvider = provider;
        }
        return provider;
      }

      private UserViewModel createUserViewModel() {
        // Receives the SessionManager, which in turn holds the shared profile.
        return new UserViewModel(getSessionManager());
      }

      // Creates the view model selected by providerId on each get().
      private final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed at construction and chooses the case in get(). The getters above assign ids 0 to
         * 22 in the same order as the map entries, sorted by simple class name.
         */
        private final int providerId;

        SwitchingProvider(int providerIdParam) {
          this.providerId = providerIdParam;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each get() builds a new instance, and nothing is cached here. For example, a provider
          // with id 5 calls createDanceViewModel, which passes the existing Downloader and
          // CourseManager (building them first if needed) to a fresh DanceViewModel.
          switch (providerId) {
            case 0:
             return (T) createBeautyStoryViewModel();

            case 1:
             return (T) createCourseListViewModel();

            case 2:
             return (T) new DanceEndViewModel();

            case 3:
             return (T) createDanceProfileViewModel();

            case 4:
             return (T) new DanceResultViewModel();

            case 5:
             return (T) createDanceViewModel();

            case 6:
             return (T) createGirlTeamViewModel();

            case 7:
             return (T) createLoginVerityCodeViewModel();

            case 8:
             return (T) createLoginViewModel();

            case 9:
             return (T) createPersonalEditInfoVM();

            case 10:
             return (T) createPersonalPageViewModel();

            case 11:
             return (T) createPkRankListViewModel();

            case 12:
             return (T) createQuickLoginViewModel();

            case 13:
             return (T) createRecordDetailVM();

            case 14:
             return (T) createRecordListVM();

            case 15:
             return (T) createRecordPermissionSettingVM();

            case 16:
             return (T) createRegisterViewModel();

            case 17:
             return (T) new SevenDayVM();

            case 18:
             return (T) new SharePageViewModel();

            case 19:
             return (T) createSingleDanceViewModel();

            case 20:
             return (T) createSportListViewModel();

            case 21:
             return (T) createUserInfoViewModel();

            case 22:
             return (T) createUserViewModel();

            // The getters above assign only ids 0 to 22, so this branch is reached only if a new
            // id is added without a matching case. It throws an AssertionError carrying that id.
            default:
             throw new AssertionError(providerId);
          }
        }
      }
    }
  }

  /**
   * service() rejects null with NullPointerException. build() throws IllegalStateException if no
   * service was set.
   */
  private final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HiltServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(service);
    }
  }

  private final class ServiceComponentImpl extends HiltServiceComponent {
    private ServiceComponentImpl(Service serviceParam) {


    }
  }

  /**
   * Collects the single required module before the root component can be built.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so the only way in is AppComponentImpl.builder().
     */
    private Builder() {
    }

    /**
     * Throws NullPointerException on null, so an unset module and a null module fail at different
     * points.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule() was never called. Each build
     * returns a new root component with unset shared-object fields, so two roots share no
     * instances.
     */
    public HiltSingletonComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }
}
