/*
 * Registers the injector factory for PostcardPageFragment in Dagger's class-keyed map of
 * AndroidInjector factories, so dagger.android can find it by the fragment's class and build a
 * subcomponent that injects that fragment.
 */
package cards.davno.di.module;

import cards.davno.ui.single_postcard.adapter.PostcardPageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributePostcardPageFragment {
  private AppCommonInjectionModule_ContributePostcardPageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PostcardPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostcardPageFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, unlike the shop and single-postcard subcomponents, so this injector sees
   * only what the parent component exposes.
   */
  @Subcomponent
  public interface PostcardPageFragmentSubcomponent extends AndroidInjector<PostcardPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostcardPageFragment> {}
  }
}
