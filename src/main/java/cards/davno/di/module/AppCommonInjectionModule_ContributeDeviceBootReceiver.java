/*
 * Wires DeviceBootReciever into injection: its subcomponent factory is bound into the injector
 * factory map under that class.
 */
package cards.davno.di.module;

import cards.davno.service.DeviceBootReciever;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributeDeviceBootReceiver {
  private AppCommonInjectionModule_ContributeDeviceBootReceiver() {}

  /**
   * Maps the class to its factory so the injector lookup can find it at injection time. Duplicate
   * keys would break the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceBootReciever.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceBootRecieverSubcomponent.Factory builder);

  /**
   * Installs no modules; only parent bindings are available.
   */
  @Subcomponent
  public interface DeviceBootRecieverSubcomponent extends AndroidInjector<DeviceBootReciever> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceBootReciever> {}
  }
}
