/*
 * Binds the subcomponent factory for GDPRResultFragment into the injector factory map, keyed by
 * that fragment's class, so the fragment can be injected.
 */
package cards.davno.di.module;

import cards.davno.ui.gdpr.fragment.GDPRResultFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributeGDPRResultFragment {
  private AppCommonInjectionModule_ContributeGDPRResultFragment() {}

  /**
   * Keyed by the fragment class. That key is how the injector is found, and it must not be
   * repeated elsewhere in the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(GDPRResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GDPRResultFragmentSubcomponent.Factory builder);

  /**
   * Adds ViewModelModule, making its bindings available alongside the parent's when this fragment
   * is injected.
   */
  @Subcomponent(
      modules = ViewModelModule.class
  )
  public interface GDPRResultFragmentSubcomponent extends AndroidInjector<GDPRResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GDPRResultFragment> {}
  }
}
