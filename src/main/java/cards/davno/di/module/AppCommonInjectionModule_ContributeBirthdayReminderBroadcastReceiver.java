/*
 * Registers BirthdayReminderBroadcastReceiver for injection by declaring a subcomponent and
 * placing its factory in the injector factory map under the receiver's class.
 */
package cards.davno.di.module;

import cards.davno.service.BirthdayReminderBroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver {
  /**
   * Never instantiated; Dagger reads only the annotations.
   */
  private AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver() {}

  /**
   * The factory instance comes from the subcomponent declaration. The ClassKey must be unique
   * across the map, or the graph fails to build.
   */
  @Binds
  @IntoMap
  @ClassKey(BirthdayReminderBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BirthdayReminderBroadcastReceiverSubcomponent.Factory builder);

  /**
   * Has no modules of its own, so the receiver is injected from the parent's bindings only.
   */
  @Subcomponent
  public interface BirthdayReminderBroadcastReceiverSubcomponent
      extends AndroidInjector<BirthdayReminderBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BirthdayReminderBroadcastReceiver> {}
  }
}
