/*
 * Registers MainActivity for injection by binding its subcomponent's factory into the injector
 * factory map under the activity class.
 */
package cards.davno.di.module;

import cards.davno.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributeMainActivity {
  private AppCommonInjectionModule_ContributeMainActivity() {}

  /**
   * This is the map entry that the activity's injection looks up. Reusing the key would make the
   * graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * Includes ViewModelModule, so the activity's subcomponent holds those bindings in addition to
   * the parent's.
   */
  @Subcomponent(
      modules = ViewModelModule.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
