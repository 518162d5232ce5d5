/*
 * Dagger module listing the Android classes that receive members injection through dagger.android:
 * three broadcast receivers, one activity and eight fragments. Each abstract method's return type
 * names the class. Its annotation makes Dagger produce a subcomponent and an injector factory
 * keyed by that class, held in a separate module named after the method. Classes whose annotation
 * lists ViewModelModule get that module's bindings in their own subcomponent. The receivers and
 * PostcardPageFragment do not.
 */
package cards.davno.di.module;

import cards.davno.service.BirthdayReminderActionReceiver;
import cards.davno.service.BirthdayReminderBroadcastReceiver;
import cards.davno.service.DeviceBootReciever;
import cards.davno.ui.gdpr.fragment.GDPRAgreementFragment;
import cards.davno.ui.gdpr.fragment.GDPRResultFragment;
import cards.davno.ui.main.MainActivity;
import cards.davno.ui.message.MessageFragment;
import cards.davno.ui.other_apps.OtherAppsFragment;
import cards.davno.ui.postcard_list.PostcardListFragment;
import cards.davno.ui.shop.ShopFragment;
import cards.davno.ui.single_postcard.SinglePostcardFragment;
import cards.davno.ui.single_postcard.adapter.PostcardPageFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AppCommonInjectionModule {

	/**
	 * The receivers install no extra modules, so they see only the bindings of the enclosing
	 * component.
	 */
	@ContributesAndroidInjector
	abstract DeviceBootReciever contributeDeviceBootReceiver();

	@ContributesAndroidInjector
	abstract BirthdayReminderBroadcastReceiver contributeBirthdayReminderBroadcastReceiver();

	@ContributesAndroidInjector
	abstract BirthdayReminderActionReceiver contributeBirthdayReminderActionReceiver();

	/**
	 * ViewModelModule is installed into this fragment's own subcomponent, so its bindings exist
	 * only while this fragment is injected.
	 */
	@ContributesAndroidInjector(modules = {ViewModelModule.class})
	abstract PostcardListFragment contributePostcardListFragment();

	@ContributesAndroidInjector(modules = {ViewModelModule.class})
	abstract SinglePostcardFragment contributeSinglePostcardFragment();

	/**
	 * PostcardPageFragment is the only fragment without ViewModelModule, so it can receive only
	 * bindings from the parent graph.
	 */
	@ContributesAndroidInjector
	abstract PostcardPageFragment contributePostcardPageFragment();

	@ContributesAndroidInjector(modules = {ViewModelModule.class})
	abstract MessageFragment contributeMessageFragment();

	/**
	 * MainActivity is the one activity here, and it also gets ViewModelModule.
	 */
	@ContributesAndroidInjector(modules = {ViewModelModule.class})
	abstract MainActivity contributeMainActivity();

	@ContributesAndroidInjector(modules = {ViewModelModule.class})
	abstract OtherAppsFragment contributeOtherAppsFragment();

	@ContributesAndroidInjector(modules = {ViewModelModule.class})
	abstract ShopFragment contributeShopFragment();

	@ContributesAndroidInjector(modules = {ViewModelModule.class})
	abstract GDPRAgreementFragment contributeGDPRAgreementFragment();

	@ContributesAndroidInjector(modules = {ViewModelModule.class})
	abstract GDPRResultFragment contributeGDPRResultFragment();
}
