/*
 * Makes GDPRAgreementFragment injectable by binding its subcomponent's injector factory into the
 * factory map under the fragment's class.
 */
package cards.davno.di.module;

import cards.davno.ui.gdpr.fragment.GDPRAgreementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributeGDPRAgreementFragment {
  private AppCommonInjectionModule_ContributeGDPRAgreementFragment() {}

  /**
   * This map entry is what the injection lookup uses for the fragment. A duplicate ClassKey
   * anywhere in the graph is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(GDPRAgreementFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GDPRAgreementFragmentSubcomponent.Factory builder);

  /**
   * Installs ViewModelModule, so its bindings are scoped to this fragment's injection and are also
   * available there.
   */
  @Subcomponent(
      modules = ViewModelModule.class
  )
  public interface GDPRAgreementFragmentSubcomponent extends AndroidInjector<GDPRAgreementFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GDPRAgreementFragment> {}
  }
}
