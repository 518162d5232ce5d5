/*
 * Builds one object graph for the application. The builder takes the ThisApp instance and creates
 * eight modules, and the constructor wires providers for the server API, preferences,
 * repositories, controllers, analytics, billing, ads and text overlay. Most of these providers are
 * memoized, so one instance of each is shared across the graph. Injecting ThisApp gives it a
 * dispatching injector whose class-keyed map sends MainActivity, eight fragments and three
 * broadcast receivers to per-class subcomponent factories. Those subcomponents fill their targets'
 * fields from the shared providers and, for screens with a view model, ask the view-model module
 * for one. ViewModelInjectionImpl separately fills view-model fields from the same providers.
 */
package cards.davno.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import cards.davno.app.ThisApp;
import cards.davno.app.ThisApp_MembersInjector;
import cards.davno.controller.AdsController;
import cards.davno.controller.BirthdayReminderController;
import cards.davno.controller.GDPRController;
import cards.davno.controller.PremiumController;
import cards.davno.controller.RateDialogController;
import cards.davno.data.Analytics;
import cards.davno.data.InAppBilling;
import cards.davno.data.api.ServerApi;
import cards.davno.data.repository.ConfigRepository;
import cards.davno.data.repository.MainRepository;
import cards.davno.data.repository.OtherAppsRepository;
import cards.davno.data.repository.PostcardRepository;
import cards.davno.di.module.AdsModule;
import cards.davno.di.module.AdsModule_ProvideAdsControllerFactory;
import cards.davno.di.module.AdsModule_ProvideAdsDisplayerFactory;
import cards.davno.di.module.AdsModule_ProvideGDPRControllerFactory;
import cards.davno.di.module.AdsModule_ProvidePremiumControllerFactory;
import cards.davno.di.module.AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver;
import cards.davno.di.module.AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver;
import cards.davno.di.module.AppCommonInjectionModule_ContributeDeviceBootReceiver;
import cards.davno.di.module.AppCommonInjectionModule_ContributeGDPRAgreementFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeGDPRResultFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeMainActivity;
import cards.davno.di.module.AppCommonInjectionModule_ContributeMessageFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeOtherAppsFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributePostcardListFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributePostcardPageFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeShopFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeSinglePostcardFragment;
import cards.davno.di.module.AppModule;
import cards.davno.di.module.AppModule_ProvideAnalyticsFactory;
import cards.davno.di.module.AppModule_ProvideContextFactory;
import cards.davno.di.module.AppModule_ProvideInAppBillingFactory;
import cards.davno.di.module.AppModule_ProvideLocalConfigFactory;
import cards.davno.di.module.AppModule_ProvideSharedPreferencesFactory;
import cards.davno.di.module.AppModule_ProvideUserTextKeeperFactory;
import cards.davno.di.module.AppModule_ProvideViewModelComponentFactory;
import cards.davno.di.module.AppModule_ProvideVisualConfigFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideGDPRResultViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideMainViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideMessageViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideOtherAppsViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvidePostcardListViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideShopViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideSinglePostcardViewModelFactory;
import cards.davno.di.module.RateAppModule;
import cards.davno.di.module.RateAppModule_ProvideRateDialogControllerFactory;
import cards.davno.di.module.ReminderModule;
import cards.davno.di.module.ReminderModule_ProvideReminderControllerFactory;
import cards.davno.di.module.RepositoryModule;
import cards.davno.di.module.RepositoryModule_ProvideConfigRepositoryFactory;
import cards.davno.di.module.RepositoryModule_ProvideMainRepositoryFactory;
import cards.davno.di.module.RepositoryModule_ProvideOtherAppsRepositoryFactory;
import cards.davno.di.module.RepositoryModule_ProvidePostcardRepositoryFactory;
import cards.davno.di.module.RetrofitModule;
import cards.davno.di.module.RetrofitModule_ProvideClientBuilderFactory;
import cards.davno.di.module.RetrofitModule_ProvideServerApiFactory;
import cards.davno.di.module.TextOverlayModule;
import cards.davno.di.module.TextOverlayModule_ProvideTextOverlayMakerFactory;
import cards.davno.di.module.ViewModelModule;
import cards.davno.domain.contract.LocalConfig;
import cards.davno.domain.gif_maker.TextOverlayMaker;
import cards.davno.domain.model.UserTextKeeper;
import cards.davno.domain.model.VisualConfig;
import cards.davno.service.BirthdayReminderActionReceiver;
import cards.davno.service.BirthdayReminderActionReceiver_MembersInjector;
import cards.davno.service.BirthdayReminderBroadcastReceiver;
import cards.davno.service.BirthdayReminderBroadcastReceiver_MembersInjector;
import cards.davno.service.DeviceBootReciever;
import cards.davno.service.DeviceBootReciever_MembersInjector;
import cards.davno.ui.ads.AdsDisplayManager;
import cards.davno.ui.gdpr.fragment.GDPRAgreementFragment;
import cards.davno.ui.gdpr.fragment.GDPRAgreementFragment_MembersInjector;
import cards.davno.ui.gdpr.fragment.GDPRResultFragment;
import cards.davno.ui.gdpr.fragment.GDPRResultFragment_MembersInjector;
import cards.davno.ui.gdpr.fragment.GDPRResultViewModel;
import cards.davno.ui.gdpr.fragment.GDPRResultViewModel_MembersInjector;
import cards.davno.ui.main.MainActivity;
import cards.davno.ui.main.MainActivity_MembersInjector;
import cards.davno.ui.main.MainViewModel;
import cards.davno.ui.main.MainViewModel_MembersInjector;
import cards.davno.ui.message.MessageFragment;
import cards.davno.ui.message.MessageFragment_MembersInjector;
import cards.davno.ui.message.MessageViewModel;
import cards.davno.ui.message.MessageViewModel_MembersInjector;
import cards.davno.ui.other_apps.OtherAppsFragment;
import cards.davno.ui.other_apps.OtherAppsFragment_MembersInjector;
import cards.davno.ui.other_apps.OtherAppsViewModel;
import cards.davno.ui.other_apps.OtherAppsViewModel_MembersInjector;
import cards.davno.ui.postcard_list.PostcardListFragment;
import cards.davno.ui.postcard_list.PostcardListFragment_MembersInjector;
import cards.davno.ui.postcard_list.PostcardListViewModel;
import cards.davno.ui.postcard_list.PostcardListViewModel_MembersInjector;
import cards.davno.ui.shop.ShopFragment;
import cards.davno.ui.shop.ShopFragment_MembersInjector;
import cards.davno.ui.shop.ShopViewModel;
import cards.davno.ui.shop.ShopViewModel_MembersInjector;
import cards.davno.ui.single_postcard.SinglePostcardFragment;
import cards.davno.ui.single_postcard.SinglePostcardFragment_MembersInjector;
import cards.davno.ui.single_postcard.SinglePostcardViewModel;
import cards.davno.ui.single_postcard.SinglePostcardViewModel_MembersInjector;
import cards.davno.ui.single_postcard.adapter.PostcardPageFragment;
import cards.davno.ui.single_postcard.adapter.PostcardPageFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Unchecked and raw-type warnings are silenced because the injector map stores typed subcomponent
 * factory providers under the wildcard type Provider<AndroidInjector.Factory<?>> through raw
 * casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Collects the one required input, the ThisApp instance. It is private and reached only through
  // builder(), so build() is the only way to get a DaggerAppComponent.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called, and build() checks it before anything else is
     * created.
     */
    private ThisApp application;

    private Builder() {
    }

    @Override
    public Builder application(ThisApp application) {
      // A null application is rejected here with a NullPointerException, so the mistake is
      // reported at the setter and not later, during injection.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application(...) was never called. A builder used
      // without its required input fails here, before any module or provider exists.
      Preconditions.checkBuilderRequirement(application, ThisApp.class);
      // Every module is created here with its no-argument constructor, so callers cannot pass in
      // their own module instances. Each build() therefore yields a separate graph, and its
      // memoized providers hold their own singletons, not shared with any other component built
      // the same way.
      return new DaggerAppComponent(new AppModule(), new RetrofitModule(), new RepositoryModule(), new AdsModule(), new TextOverlayModule(), new ViewModelModule(), new RateAppModule(), new ReminderModule(), application);
    }
  }

  // Produces the subcomponent that injects one MainActivity. It holds only the app component, and
  // all per-activity data goes into the subcomponent it creates.
  private static final class MainActivitySubcomponentFactory implements AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built
      // for it.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Keeps the activity it was created for, because getMainViewModel passes that activity to the
  // view-model module. The object actually injected arrives separately as the argument of inject.
  private static final class MainActivitySubcomponentImpl implements AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivity mainActivity;

    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity mainActivity) {
      this.mainActivity = mainActivity;
      this.appComponent = appComponent;
    }

    /**
     * Nothing is cached here: each injection calls the view-model module again with the stored
     * activity and the shared ViewModelInjection. Whether that call returns an existing view model
     * or a new one is decided inside the module.
     */
    private MainViewModel getMainViewModel() {
      return CommonViewModelModule_ProvideMainViewModelFactory.provideMainViewModel(appComponent.viewModelModule, mainActivity, appComponent.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * The ads displayer comes from a memoized provider, so every screen in this component that
     * takes it gets the same AdsDisplayManager. The view model is resolved fresh on each call. The
     * method returns the instance it was given.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAdsDisplayer(instance, appComponent.provideAdsDisplayerProvider.get());
      MainActivity_MembersInjector.injectViewModel(instance, getMainViewModel());
      return instance;
    }
  }

  // Same shape as the MainActivity factory, for PostcardListFragment. It null-checks the fragment
  // and wraps it in a new subcomponent.
  private static final class PostcardListFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PostcardListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent create(
        PostcardListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PostcardListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Keeps the fragment it was created for so that the fragment can be handed to the view-model
  // module when the view model is requested.
  private static final class PostcardListFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final PostcardListFragment postcardListFragment;

    private PostcardListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PostcardListFragment postcardListFragment) {
      this.postcardListFragment = postcardListFragment;
      this.appComponent = appComponent;
    }

    /**
     * Computed on every injection and never stored. The shared ViewModelInjection provider is
     * passed along with the fragment and the view-model module.
     */
    private PostcardListViewModel getPostcardListViewModel() {
      return CommonViewModelModule_ProvidePostcardListViewModelFactory.providePostcardListViewModel(appComponent.viewModelModule, postcardListFragment, appComponent.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(PostcardListFragment instance) {
      injectPostcardListFragment(instance);
    }

    /**
     * Analytics and the ads displayer are singletons of this component. The visual config is
     * derived again on this call through getVisualConfig, from the shared main repository.
     */
    private PostcardListFragment injectPostcardListFragment(PostcardListFragment instance) {
      PostcardListFragment_MembersInjector.injectAnalytics(instance, appComponent.provideAnalyticsProvider.get());
      PostcardListFragment_MembersInjector.injectAdsDisplayer(instance, appComponent.provideAdsDisplayerProvider.get());
      PostcardListFragment_MembersInjector.injectViewModel(instance, getPostcardListViewModel());
      PostcardListFragment_MembersInjector.injectVisualConfig(instance, appComponent.getVisualConfig());
      return instance;
    }
  }

  // Factory for OtherAppsFragment subcomponents; like the others, it creates a new subcomponent
  // for each fragment passed in.
  private static final class OtherAppsFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OtherAppsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent create(
        OtherAppsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OtherAppsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Keeps the fragment because the OtherApps view model is built with it as an argument.
  private static final class OtherAppsFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final OtherAppsFragment otherAppsFragment;

    private OtherAppsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        OtherAppsFragment otherAppsFragment) {
      this.otherAppsFragment = otherAppsFragment;
      this.appComponent = appComponent;
    }

    private OtherAppsViewModel getOtherAppsViewModel() {
      return CommonViewModelModule_ProvideOtherAppsViewModelFactory.provideOtherAppsViewModel(appComponent.viewModelModule, otherAppsFragment, appComponent.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(OtherAppsFragment instance) {
      injectOtherAppsFragment(instance);
    }

    /**
     * This screen gets only its view model and a visual config; it takes no ads displayer or
     * analytics.
     */
    private OtherAppsFragment injectOtherAppsFragment(OtherAppsFragment instance) {
      OtherAppsFragment_MembersInjector.injectViewModel(instance, getOtherAppsViewModel());
      OtherAppsFragment_MembersInjector.injectVisualConfig(instance, appComponent.getVisualConfig());
      return instance;
    }
  }

  // Factory for MessageFragment subcomponents; a null fragment is rejected before construction.
  private static final class MessageFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MessageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent create(
        MessageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MessageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Keeps the fragment for the view-model lookup in getMessageViewModel.
  private static final class MessageFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MessageFragment messageFragment;

    private MessageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MessageFragment messageFragment) {
      this.messageFragment = messageFragment;
      this.appComponent = appComponent;
    }

    private MessageViewModel getMessageViewModel() {
      return CommonViewModelModule_ProvideMessageViewModelFactory.provideMessageViewModel(appComponent.viewModelModule, messageFragment, appComponent.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(MessageFragment instance) {
      injectMessageFragment(instance);
    }

    /**
     * The message screen gets its view model and the shared ads displayer, but no visual config,
     * unlike most other fragments here.
     */
    private MessageFragment injectMessageFragment(MessageFragment instance) {
      MessageFragment_MembersInjector.injectViewModel(instance, getMessageViewModel());
      MessageFragment_MembersInjector.injectAdsDisplayer(instance, appComponent.provideAdsDisplayerProvider.get());
      return instance;
    }
  }

  // Factory for ShopFragment subcomponents.
  private static final class ShopFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ShopFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent create(
        ShopFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Keeps the shop fragment for the view-model lookup.
  private static final class ShopFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final ShopFragment shopFragment;

    private ShopFragmentSubcomponentImpl(DaggerAppComponent appComponent, ShopFragment shopFragment) {
      this.shopFragment = shopFragment;
      this.appComponent = appComponent;
    }

    private ShopViewModel getShopViewModel() {
      return CommonViewModelModule_ProvideShopViewModelFactory.provideShopViewModel(appComponent.viewModelModule, shopFragment, appComponent.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(ShopFragment instance) {
      injectShopFragment(instance);
    }

    /**
     * The premium controller is the same memoized object that MainViewModel,
     * PostcardListViewModel, SinglePostcardViewModel and ShopViewModel receive. Whatever state it
     * holds is shared between this fragment and those view models.
     */
    private ShopFragment injectShopFragment(ShopFragment instance) {
      ShopFragment_MembersInjector.injectViewModel(instance, getShopViewModel());
      ShopFragment_MembersInjector.injectPremiumController(instance, appComponent.providePremiumControllerProvider.get());
      ShopFragment_MembersInjector.injectVisualConfig(instance, appComponent.getVisualConfig());
      return instance;
    }
  }

  // Factory for SinglePostcardFragment subcomponents.
  private static final class SinglePostcardFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SinglePostcardFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent create(
        SinglePostcardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SinglePostcardFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Keeps the fragment so that it can be passed to the view-model module.
  private static final class SinglePostcardFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SinglePostcardFragment singlePostcardFragment;

    private SinglePostcardFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SinglePostcardFragment singlePostcardFragment) {
      this.singlePostcardFragment = singlePostcardFragment;
      this.appComponent = appComponent;
    }

    private SinglePostcardViewModel getSinglePostcardViewModel() {
      return CommonViewModelModule_ProvideSinglePostcardViewModelFactory.provideSinglePostcardViewModel(appComponent.viewModelModule, singlePostcardFragment, appComponent.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(SinglePostcardFragment instance) {
      injectSinglePostcardFragment(instance);
    }

    /**
     * Receives the widest set of any fragment here: analytics, view model, visual config and ads
     * displayer. All of these except the view model and visual config are component singletons.
     */
    private SinglePostcardFragment injectSinglePostcardFragment(SinglePostcardFragment instance) {
      SinglePostcardFragment_MembersInjector.injectAnalytics(instance, appComponent.provideAnalyticsProvider.get());
      SinglePostcardFragment_MembersInjector.injectViewModel(instance, getSinglePostcardViewModel());
      SinglePostcardFragment_MembersInjector.injectVisualConfig(instance, appComponent.getVisualConfig());
      SinglePostcardFragment_MembersInjector.injectAdsDisplayer(instance, appComponent.provideAdsDisplayerProvider.get());
      return instance;
    }
  }

  // Factory for GDPRAgreementFragment subcomponents; the fragment is null-checked even though the
  // subcomponent does not keep it.
  private static final class GDPRAgreementFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GDPRAgreementFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent create(
        GDPRAgreementFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GDPRAgreementFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Unlike the view-model screens, this subcomponent drops the fragment passed to its constructor.
  // No view model is built for this screen, and only the visual config is injected.
  private static final class GDPRAgreementFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private GDPRAgreementFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        GDPRAgreementFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(GDPRAgreementFragment instance) {
      injectGDPRAgreementFragment(instance);
    }

    private GDPRAgreementFragment injectGDPRAgreementFragment(GDPRAgreementFragment instance) {
      GDPRAgreementFragment_MembersInjector.injectVisualConfig(instance, appComponent.getVisualConfig());
      return instance;
    }
  }

  // Factory for GDPRResultFragment subcomponents.
  private static final class GDPRResultFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GDPRResultFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent create(
        GDPRResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GDPRResultFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Keeps the fragment because the GDPR result view model is requested with it.
  private static final class GDPRResultFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final GDPRResultFragment gdprResultFragment;

    private GDPRResultFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        GDPRResultFragment gdprResultFragment) {
      this.gdprResultFragment = gdprResultFragment;
      this.appComponent = appComponent;
    }

    private GDPRResultViewModel getGDPRResultViewModel() {
      return CommonViewModelModule_ProvideGDPRResultViewModelFactory.provideGDPRResultViewModel(appComponent.viewModelModule, gdprResultFragment, appComponent.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(GDPRResultFragment instance) {
      injectGDPRResultFragment(instance);
    }

    /**
     * The GDPR result screen gets a view model and a fresh visual config. The GDPR controller
     * reaches it only indirectly, through GDPRResultViewModel.
     */
    private GDPRResultFragment injectGDPRResultFragment(GDPRResultFragment instance) {
      GDPRResultFragment_MembersInjector.injectViewModel(instance, getGDPRResultViewModel());
      GDPRResultFragment_MembersInjector.injectVisualConfig(instance, appComponent.getVisualConfig());
      return instance;
    }
  }

  // Factory for PostcardPageFragment subcomponents.
  private static final class PostcardPageFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PostcardPageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent create(
        PostcardPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PostcardPageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Drops the fragment given to it, since this injection needs nothing about the particular page.
  private static final class PostcardPageFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private PostcardPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PostcardPageFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PostcardPageFragment instance) {
      injectPostcardPageFragment(instance);
    }

    private PostcardPageFragment injectPostcardPageFragment(PostcardPageFragment instance) {
      // This UserTextKeeper is the same memoized object SinglePostcardViewModel receives. Whatever
      // one side stores in it, the other side sees.
      PostcardPageFragment_MembersInjector.injectUserTextKeeper(instance, appComponent.provideUserTextKeeperProvider.get());
      return instance;
    }
  }

  // Factory for the boot receiver's subcomponent; the receiver is null-checked and then discarded
  // by the subcomponent.
  private static final class DeviceBootRecieverSubcomponentFactory implements AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DeviceBootRecieverSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent create(
        DeviceBootReciever reciever) {
      Preconditions.checkNotNull(reciever);
      return new DeviceBootRecieverSubcomponentImpl(appComponent, reciever);
    }
  }

  // The boot receiver needs only SharedPreferences, so the subcomponent keeps nothing but the app
  // component.
  private static final class DeviceBootRecieverSubcomponentImpl implements AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent {
    private final DaggerAppComponent appComponent;

    private DeviceBootRecieverSubcomponentImpl(DaggerAppComponent appComponent,
        DeviceBootReciever reciever) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DeviceBootReciever instance) {
      injectDeviceBootReciever(instance);
    }

    private DeviceBootReciever injectDeviceBootReciever(DeviceBootReciever instance) {
      // This is the shared SharedPreferences instance, built from the application context the
      // first time any consumer asks for it.
      DeviceBootReciever_MembersInjector.injectSharedPreferences(instance, appComponent.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  // Factory for the birthday reminder broadcast receiver's subcomponent.
  private static final class BirthdayReminderBroadcastReceiverSubcomponentFactory implements AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BirthdayReminderBroadcastReceiverSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent create(
        BirthdayReminderBroadcastReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new BirthdayReminderBroadcastReceiverSubcomponentImpl(appComponent, receiver);
    }
  }

  // Injects only analytics; the receiver given to the constructor is not kept.
  private static final class BirthdayReminderBroadcastReceiverSubcomponentImpl implements AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent {
    private final DaggerAppComponent appComponent;

    private BirthdayReminderBroadcastReceiverSubcomponentImpl(DaggerAppComponent appComponent,
        BirthdayReminderBroadcastReceiver receiver) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(BirthdayReminderBroadcastReceiver instance) {
      injectBirthdayReminderBroadcastReceiver(instance);
    }

    private BirthdayReminderBroadcastReceiver injectBirthdayReminderBroadcastReceiver(
        BirthdayReminderBroadcastReceiver instance) {
      // The same Analytics singleton that the fragments and view models use, so events from this
      // receiver go through the one instance.
      BirthdayReminderBroadcastReceiver_MembersInjector.injectAnalytics(instance, appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  // Factory for the birthday reminder action receiver's subcomponent.
  private static final class BirthdayReminderActionReceiverSubcomponentFactory implements AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BirthdayReminderActionReceiverSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent create(
        BirthdayReminderActionReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new BirthdayReminderActionReceiverSubcomponentImpl(appComponent, receiver);
    }
  }

  // Like the broadcast receiver's subcomponent, it injects only analytics and ignores the receiver
  // passed to its constructor.
  private static final class BirthdayReminderActionReceiverSubcomponentImpl implements AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent {
    private final DaggerAppComponent appComponent;

    private BirthdayReminderActionReceiverSubcomponentImpl(DaggerAppComponent appComponent,
        BirthdayReminderActionReceiver receiver) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(BirthdayReminderActionReceiver instance) {
      injectBirthdayReminderActionReceiver(instance);
    }

    private BirthdayReminderActionReceiver injectBirthdayReminderActionReceiver(
        BirthdayReminderActionReceiver instance) {
      BirthdayReminderActionReceiver_MembersInjector.injectAnalytics(instance, appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  // Fills the fields of view models that are created outside the graph. Each inject overload
  // routes to a private method for that view-model type. Instances come from viewModelComponent(),
  // a new one per call, but all of them read from the enclosing component's providers, so they
  // hand out the same singletons.
  private static final class ViewModelInjectionImpl implements ViewModelInjection {
    private final DaggerAppComponent appComponent;

    private ViewModelInjectionImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MainViewModel model) {
      injectMainViewModel(model);
    }

    @Override
    public void inject(PostcardListViewModel model) {
      injectPostcardListViewModel(model);
    }

    @Override
    public void inject(OtherAppsViewModel model) {
      injectOtherAppsViewModel(model);
    }

    @Override
    public void inject(SinglePostcardViewModel model) {
      injectSinglePostcardViewModel(model);
    }

    @Override
    public void inject(ShopViewModel model) {
      injectShopViewModel(model);
    }

    @Override
    public void inject(MessageViewModel model) {
      injectMessageViewModel(model);
    }

    @Override
    public void inject(GDPRResultViewModel model) {
      injectGDPRResultViewModel(model);
    }

    /**
     * MainViewModel takes ten dependencies, all memoized singletons. The order of these calls does
     * not change which objects arrive: each memoized provider builds its object once, creating
     * whatever it depends on along the way, and returns that object afterwards.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      MainViewModel_MembersInjector.injectMainRepository(instance, appComponent.provideMainRepositoryProvider.get());
      MainViewModel_MembersInjector.injectContext(instance, appComponent.provideContextProvider.get());
      MainViewModel_MembersInjector.injectAdsController(instance, appComponent.provideAdsControllerProvider.get());
      MainViewModel_MembersInjector.injectGdprController(instance, appComponent.provideGDPRControllerProvider.get());
      MainViewModel_MembersInjector.injectPremiumController(instance, appComponent.providePremiumControllerProvider.get());
      MainViewModel_MembersInjector.injectSharedPreferences(instance, appComponent.provideSharedPreferencesProvider.get());
      MainViewModel_MembersInjector.injectAnalytics(instance, appComponent.provideAnalyticsProvider.get());
      MainViewModel_MembersInjector.injectLocalConfig(instance, appComponent.provideLocalConfigProvider.get());
      MainViewModel_MembersInjector.injectRateDialogController(instance, appComponent.provideRateDialogControllerProvider.get());
      MainViewModel_MembersInjector.injectBirthdayReminderController(instance, appComponent.provideReminderControllerProvider.get());
      return instance;
    }

    /**
     * The postcard list view model shares the postcard repository, premium controller and GDPR
     * controller with the other view models that use them.
     */
    private PostcardListViewModel injectPostcardListViewModel(PostcardListViewModel instance) {
      PostcardListViewModel_MembersInjector.injectPostcardRepository(instance, appComponent.providePostcardRepositoryProvider.get());
      PostcardListViewModel_MembersInjector.injectPremiumController(instance, appComponent.providePremiumControllerProvider.get());
      PostcardListViewModel_MembersInjector.injectGdprController(instance, appComponent.provideGDPRControllerProvider.get());
      return instance;
    }

    /**
     * Needs only the other-apps repository, which is built from the shared main repository.
     */
    private OtherAppsViewModel injectOtherAppsViewModel(OtherAppsViewModel instance) {
      OtherAppsViewModel_MembersInjector.injectOtherAppsRepository(instance, appComponent.provideOtherAppsRepositoryProvider.get());
      return instance;
    }

    /**
     * The largest view-model injection. The text overlay maker and the user text keeper both
     * appear here; the text keeper is also the one injected into PostcardPageFragment.
     */
    private SinglePostcardViewModel injectSinglePostcardViewModel(SinglePostcardViewModel instance) {
      SinglePostcardViewModel_MembersInjector.injectTextOverlayMaker(instance, appComponent.provideTextOverlayMakerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectAnalytics(instance, appComponent.provideAnalyticsProvider.get());
      SinglePostcardViewModel_MembersInjector.injectContext(instance, appComponent.provideContextProvider.get());
      SinglePostcardViewModel_MembersInjector.injectPostcardRepository(instance, appComponent.providePostcardRepositoryProvider.get());
      SinglePostcardViewModel_MembersInjector.injectPremiumController(instance, appComponent.providePremiumControllerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectAdsController(instance, appComponent.provideAdsControllerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectRateDialogController(instance, appComponent.provideRateDialogControllerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectBirthdayReminderController(instance, appComponent.provideReminderControllerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectUserTextKeeper(instance, appComponent.provideUserTextKeeperProvider.get());
      SinglePostcardViewModel_MembersInjector.injectLocalConfig(instance, appComponent.provideLocalConfigProvider.get());
      return instance;
    }

    /**
     * The shop view model gets the premium controller and local config, the same instances the
     * shop fragment and other view models see.
     */
    private ShopViewModel injectShopViewModel(ShopViewModel instance) {
      ShopViewModel_MembersInjector.injectPremiumController(instance, appComponent.providePremiumControllerProvider.get());
      ShopViewModel_MembersInjector.injectLocalConfig(instance, appComponent.provideLocalConfigProvider.get());
      return instance;
    }

    /**
     * The message view model is the only one that receives the config repository. That repository
     * is also what the ads displayer is built from.
     */
    private MessageViewModel injectMessageViewModel(MessageViewModel instance) {
      MessageViewModel_MembersInjector.injectAnalytics(instance, appComponent.provideAnalyticsProvider.get());
      MessageViewModel_MembersInjector.injectContext(instance, appComponent.provideContextProvider.get());
      MessageViewModel_MembersInjector.injectPostcardRepository(instance, appComponent.providePostcardRepositoryProvider.get());
      MessageViewModel_MembersInjector.injectConfigRepository(instance, appComponent.provideConfigRepositoryProvider.get());
      MessageViewModel_MembersInjector.injectRateDialogController(instance, appComponent.provideRateDialogControllerProvider.get());
      return instance;
    }

    /**
     * Only the GDPR controller is injected; that controller was built from the main repository and
     * preferences.
     */
    private GDPRResultViewModel injectGDPRResultViewModel(GDPRResultViewModel instance) {
      GDPRResultViewModel_MembersInjector.injectGdprController(instance, appComponent.provideGDPRControllerProvider.get());
      return instance;
    }
  }

  // Kept after construction for the subcomponents, which pass it to the view-model factory methods
  // each time they build a view model.
  private final ViewModelModule viewModelModule;

  // Kept for getVisualConfig, which calls into this module again on every use.
  private final AppModule appModule;

  // This and the next eleven fields hold providers for the subcomponent factories. They are
  // assigned in initialize and read when the injector map is built.
  private Provider<AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.Factory> postcardListFragmentSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.Factory> otherAppsFragmentSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.Factory> messageFragmentSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory> shopFragmentSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.Factory> singlePostcardFragmentSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.Factory> gDPRAgreementFragmentSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.Factory> gDPRResultFragmentSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.Factory> postcardPageFragmentSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.Factory> deviceBootRecieverSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.Factory> birthdayReminderBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.Factory> birthdayReminderActionReceiverSubcomponentFactoryProvider;

  // Not memoized: each get would produce a new client builder. It is handed only to the ServerApi
  // provider, which is memoized.
  private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

  // The one ServerApi for this component, shared through MainRepository with the rest of the
  // graph.
  private Provider<ServerApi> provideServerApiProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  // LocalConfig has no dependencies of its own, but billing, premium, rate-dialog, ads-display and
  // main-repository providers all take it.
  private Provider<LocalConfig> provideLocalConfigProvider;

  private Provider<InAppBilling> provideInAppBillingProvider;

  private Provider<ConfigRepository> provideConfigRepositoryProvider;

  private Provider<UserTextKeeper> provideUserTextKeeperProvider;

  private Provider<AdsDisplayManager> provideAdsDisplayerProvider;

  // Wraps the application passed to build(); it returns that same object on every get and needs no
  // memoization.
  private Provider<ThisApp> applicationProvider;

  // Context is derived from the application. Preferences, billing, analytics, main repository and
  // the text overlay maker are built on top of it.
  private Provider<Context> provideContextProvider;

  private Provider<MainRepository> provideMainRepositoryProvider;

  private Provider<AdsController> provideAdsControllerProvider;

  private Provider<GDPRController> provideGDPRControllerProvider;

  private Provider<PremiumController> providePremiumControllerProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<RateDialogController> provideRateDialogControllerProvider;

  private Provider<BirthdayReminderController> provideReminderControllerProvider;

  private Provider<PostcardRepository> providePostcardRepositoryProvider;

  private Provider<OtherAppsRepository> provideOtherAppsRepositoryProvider;

  private Provider<TextOverlayMaker> provideTextOverlayMakerProvider;

  // Supplies the ViewModelInjection that the subcomponents pass to the view-model factory methods.
  private Provider<ViewModelInjection> provideViewModelComponentProvider;

  // Stores the two modules that are used after construction, then delegates provider wiring to
  // initialize. The other modules live on only inside the factories that captured them.
  private DaggerAppComponent(AppModule appModuleParam,
      RetrofitModule retrofitModuleParam, RepositoryModule repositoryModuleParam,
      AdsModule adsModuleParam, TextOverlayModule textOverlayModuleParam,
      ViewModelModule viewModelModuleParam, RateAppModule rateAppModuleParam,
      ReminderModule reminderModuleParam, ThisApp applicationParam) {
    this.viewModelModule = viewModelModuleParam;
    this.appModule = appModuleParam;

    initialize(appModuleParam, retrofitModuleParam, repositoryModuleParam, adsModuleParam, textOverlayModuleParam, viewModelModuleParam, rateAppModuleParam, reminderModuleParam, applicationParam);

  }

  // Entry point: callers set the application on the returned builder and call build().
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each injectable class to the provider of its subcomponent factory; there are twelve
  // entries, so the map builder is presized to 12. A class missing from this map has no factory,
  // and the dispatching injector rejects it. The raw casts are needed because a Provider of a
  // specific Factory type is not a subtype of Provider<AndroidInjector.Factory<?>> under Java
  // generics.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(PostcardListFragment.class, (Provider) postcardListFragmentSubcomponentFactoryProvider)
        .put(OtherAppsFragment.class, (Provider) otherAppsFragmentSubcomponentFactoryProvider)
        .put(MessageFragment.class, (Provider) messageFragmentSubcomponentFactoryProvider)
        .put(ShopFragment.class, (Provider) shopFragmentSubcomponentFactoryProvider)
        .put(SinglePostcardFragment.class, (Provider) singlePostcardFragmentSubcomponentFactoryProvider)
        .put(GDPRAgreementFragment.class, (Provider) gDPRAgreementFragmentSubcomponentFactoryProvider)
        .put(GDPRResultFragment.class, (Provider) gDPRResultFragmentSubcomponentFactoryProvider)
        .put(PostcardPageFragment.class, (Provider) postcardPageFragmentSubcomponentFactoryProvider)
        .put(DeviceBootReciever.class, (Provider) deviceBootRecieverSubcomponentFactoryProvider)
        .put(BirthdayReminderBroadcastReceiver.class, (Provider) birthdayReminderBroadcastReceiverSubcomponentFactoryProvider)
        .put(BirthdayReminderActionReceiver.class, (Provider) birthdayReminderActionReceiverSubcomponentFactoryProvider)
        .build();
  }

  // Built afresh on each call. The second map, keyed by class name strings, is empty, so lookups
  // go only by Class through the map above.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Not memoized: every call runs the AppModule method again with the shared main repository. For
  // example, injecting PostcardListFragment, OtherAppsFragment and ShopFragment makes three
  // separate calls.
  private VisualConfig getVisualConfig() {
    return AppModule_ProvideVisualConfigFactory.provideVisualConfig(appModule, provideMainRepositoryProvider.get());
  }

  // The order of the assignments below matters. Each factory's create captures the current value
  // of the provider fields it is given, so a provider must be assigned before any line that passes
  // it on. Moving the Context line below the SharedPreferences line, for instance, would hand null
  // to the preferences factory.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final RetrofitModule retrofitModuleParam, final RepositoryModule repositoryModuleParam,
      final AdsModule adsModuleParam, final TextOverlayModule textOverlayModuleParam,
      final ViewModelModule viewModelModuleParam, final RateAppModule rateAppModuleParam,
      final ReminderModule reminderModuleParam, final ThisApp applicationParam) {
    // The subcomponent factory providers are not wrapped in DoubleCheck: each get returns a new
    // factory. Such a factory holds only a reference to this component.
    this.mainActivitySubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Factory get(
          ) {
        return new MainActivitySubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for PostcardListFragment: a new factory bound to this component on every get.
    this.postcardListFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.Factory get(
          ) {
        return new PostcardListFragmentSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for OtherAppsFragment.
    this.otherAppsFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.Factory get(
          ) {
        return new OtherAppsFragmentSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for MessageFragment.
    this.messageFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.Factory get(
          ) {
        return new MessageFragmentSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for ShopFragment.
    this.shopFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory get(
          ) {
        return new ShopFragmentSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for SinglePostcardFragment.
    this.singlePostcardFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.Factory get(
          ) {
        return new SinglePostcardFragmentSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for GDPRAgreementFragment.
    this.gDPRAgreementFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.Factory get(
          ) {
        return new GDPRAgreementFragmentSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for GDPRResultFragment.
    this.gDPRResultFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.Factory get(
          ) {
        return new GDPRResultFragmentSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for PostcardPageFragment.
    this.postcardPageFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.Factory get(
          ) {
        return new PostcardPageFragmentSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for DeviceBootReciever.
    this.deviceBootRecieverSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.Factory get(
          ) {
        return new DeviceBootRecieverSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for BirthdayReminderBroadcastReceiver.
    this.birthdayReminderBroadcastReceiverSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.Factory get(
          ) {
        return new BirthdayReminderBroadcastReceiverSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Same pattern for BirthdayReminderActionReceiver, the twelfth and last factory provider in
    // the map.
    this.birthdayReminderActionReceiverSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.Factory>() {
      @Override
      public AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.Factory get(
          ) {
        return new BirthdayReminderActionReceiverSubcomponentFactory(DaggerAppComponent.this);
      }
    };
    // Assigned first among the service providers because the ServerApi provider on the next line
    // takes it.
    this.provideClientBuilderProvider = RetrofitModule_ProvideClientBuilderFactory.create(retrofitModuleParam);
    // DoubleCheck memoizes: the first get builds the ServerApi and later gets return that same
    // object. Its lock makes concurrent first calls still yield one instance.
    this.provideServerApiProvider = DoubleCheck.provider(RetrofitModule_ProvideServerApiFactory.create(retrofitModuleParam, provideClientBuilderProvider));
    // Must precede the Context provider, which is built from this application provider.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Context is the root for several dependencies below, so it is assigned before any of them.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
    // SharedPreferences needs Context from the previous line. The GDPR, premium and reminder
    // controllers and the main repository all take it afterwards.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, provideContextProvider));
    // LocalConfig takes no providers, so it could sit anywhere before its first consumer, the main
    // repository on the next line.
    this.provideLocalConfigProvider = DoubleCheck.provider(AppModule_ProvideLocalConfigFactory.create(appModuleParam));
    // MainRepository depends on four providers assigned above: server API, preferences, context
    // and local config. The GDPR controller, the postcard, other-apps and config repositories, and
    // getVisualConfig all build on it.
    this.provideMainRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMainRepositoryFactory.create(repositoryModuleParam, provideServerApiProvider, provideSharedPreferencesProvider, provideContextProvider, provideLocalConfigProvider));
    // The ads controller needs only its module, yet it must still come before the ads displayer
    // provider further down, which captures it.
    this.provideAdsControllerProvider = DoubleCheck.provider(AdsModule_ProvideAdsControllerFactory.create(adsModuleParam));
    // The GDPR controller uses the main repository and preferences, both already assigned.
    this.provideGDPRControllerProvider = DoubleCheck.provider(AdsModule_ProvideGDPRControllerFactory.create(adsModuleParam, provideMainRepositoryProvider, provideSharedPreferencesProvider));
    // Billing is assigned before the premium controller because that controller's factory captures
    // this provider.
    this.provideInAppBillingProvider = DoubleCheck.provider(AppModule_ProvideInAppBillingFactory.create(appModuleParam, provideContextProvider, provideLocalConfigProvider));
    // The premium controller combines billing, local config and preferences, so all three must
    // exist by this line.
    this.providePremiumControllerProvider = DoubleCheck.provider(AdsModule_ProvidePremiumControllerFactory.create(adsModuleParam, provideInAppBillingProvider, provideLocalConfigProvider, provideSharedPreferencesProvider));
    // Analytics needs only Context; every fragment, receiver and view model that logs events
    // receives this one instance.
    this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModuleParam, provideContextProvider));
    // The rate dialog controller depends only on local config.
    this.provideRateDialogControllerProvider = DoubleCheck.provider(RateAppModule_ProvideRateDialogControllerFactory.create(rateAppModuleParam, provideLocalConfigProvider));
    // The reminder controller depends only on preferences.
    this.provideReminderControllerProvider = DoubleCheck.provider(ReminderModule_ProvideReminderControllerFactory.create(reminderModuleParam, provideSharedPreferencesProvider));
    // The postcard repository wraps the shared main repository; MessageViewModel,
    // PostcardListViewModel and SinglePostcardViewModel receive the same instance.
    this.providePostcardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostcardRepositoryFactory.create(repositoryModuleParam, provideMainRepositoryProvider));
    // The other-apps repository is likewise derived from the main repository.
    this.provideOtherAppsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOtherAppsRepositoryFactory.create(repositoryModuleParam, provideMainRepositoryProvider));
    // The text overlay maker needs Context; only SinglePostcardViewModel takes it.
    this.provideTextOverlayMakerProvider = DoubleCheck.provider(TextOverlayModule_ProvideTextOverlayMakerFactory.create(textOverlayModuleParam, provideContextProvider));
    // UserTextKeeper has no dependencies; it is shared by PostcardPageFragment and
    // SinglePostcardViewModel.
    this.provideUserTextKeeperProvider = DoubleCheck.provider(AppModule_ProvideUserTextKeeperFactory.create(appModuleParam));
    // The config repository must be assigned before the ads displayer, whose factory captures it
    // on the next line.
    this.provideConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideConfigRepositoryFactory.create(repositoryModuleParam, provideMainRepositoryProvider));
    // The ads displayer takes the config repository, local config and ads controller, so it comes
    // after all three.
    this.provideAdsDisplayerProvider = DoubleCheck.provider(AdsModule_ProvideAdsDisplayerFactory.create(adsModuleParam, provideConfigRepositoryProvider, provideLocalConfigProvider, provideAdsControllerProvider));
    // Built by AppModule from the application; the subcomponents pass it to the view-model module
    // whenever they build a view model.
    this.provideViewModelComponentProvider = DoubleCheck.provider(AppModule_ProvideViewModelComponentFactory.create(appModuleParam, applicationProvider));
  }

  // The only public path that gives ThisApp its dispatching injector, through which the twelve
  // subcomponent factories are reached.
  @Override
  public void inject(ThisApp application) {
    injectThisApp(application);
  }

  // Returns a new ViewModelInjectionImpl on every call, with no caching; the copies differ only as
  // objects, since all of them read the same providers.
  @Override
  public ViewModelInjection viewModelComponent() {
    return new ViewModelInjectionImpl(this);
  }

  // Each call builds a new map and a new dispatching injector. Calling it twice gives the app a
  // second, equivalent injector bound to the same singletons.
  private ThisApp injectThisApp(ThisApp instance) {
    ThisApp_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }
}
