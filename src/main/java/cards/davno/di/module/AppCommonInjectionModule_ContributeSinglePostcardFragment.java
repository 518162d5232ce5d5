/*
 * Contributes SinglePostcardFragment's subcomponent factory to the class-keyed AndroidInjector
 * factory map, where dagger.android looks it up by the fragment's class and uses it to build the
 * injector for that fragment.
 */
package cards.davno.di.module;

import cards.davno.ui.single_postcard.SinglePostcardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeSinglePostcardFragment {
  private AppCommonInjectionModule_ContributeSinglePostcardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SinglePostcardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SinglePostcardFragmentSubcomponent.Factory builder);

  /**
   * ViewModelModule is installed here, as for ShopFragment, so this injector also sees that
   * module's bindings.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface SinglePostcardFragmentSubcomponent extends AndroidInjector<SinglePostcardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SinglePostcardFragment> {}
  }
}
