/*
 * Wires PostcardListFragment into injection by declaring a subcomponent and binding its factory
 * into the injector factory map under the fragment's class.
 */
package cards.davno.di.module;

import cards.davno.ui.postcard_list.PostcardListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributePostcardListFragment {
  /**
   * Never instantiated; Dagger reads only the annotations on this class.
   */
  private AppCommonInjectionModule_ContributePostcardListFragment() {}

  /**
   * Supplies the map entry that the fragment's injection looks up. A repeated class key would fail
   * the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(PostcardListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostcardListFragmentSubcomponent.Factory builder);

  /**
   * Installs ViewModelModule, so this fragment sees those bindings on top of the parent graph.
   */
  @Subcomponent(
      modules = ViewModelModule.class
  )
  public interface PostcardListFragmentSubcomponent extends AndroidInjector<PostcardListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostcardListFragment> {}
  }
}
