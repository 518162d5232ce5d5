/*
 * Lets BirthdayReminderActionReceiver be injected by declaring a subcomponent with an injector
 * factory for it. That factory is bound into the map of injector factories under the receiver's
 * class.
 */
package cards.davno.di.module;

import cards.davno.service.BirthdayReminderActionReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver {
  private AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver() {}

  /**
   * The class key is what the injector lookup uses for this receiver. A second map entry with the
   * same key would make the graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(BirthdayReminderActionReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BirthdayReminderActionReceiverSubcomponent.Factory builder);

  /**
   * Lists no modules, so it sees only its parent's bindings.
   */
  @Subcomponent
  public interface BirthdayReminderActionReceiverSubcomponent
      extends AndroidInjector<BirthdayReminderActionReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BirthdayReminderActionReceiver> {}
  }
}
