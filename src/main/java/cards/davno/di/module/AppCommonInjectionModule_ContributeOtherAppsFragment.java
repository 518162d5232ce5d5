/*
 * Makes OtherAppsFragment injectable by binding its subcomponent's injector factory into the
 * factory map, keyed by the fragment class.
 */
package cards.davno.di.module;

import cards.davno.ui.other_apps.OtherAppsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributeOtherAppsFragment {
  private AppCommonInjectionModule_ContributeOtherAppsFragment() {}

  /**
   * The injector for this fragment is found through this key. Declaring the same key twice fails
   * the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(OtherAppsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtherAppsFragmentSubcomponent.Factory builder);

  /**
   * Carries ViewModelModule, so those bindings are available only inside this fragment's
   * subcomponent.
   */
  @Subcomponent(
      modules = ViewModelModule.class
  )
  public interface OtherAppsFragmentSubcomponent extends AndroidInjector<OtherAppsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherAppsFragment> {}
  }
}
