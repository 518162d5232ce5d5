/*
 * Lets MessageFragment be injected: its subcomponent factory is placed in the injector factory map
 * under the fragment's class.
 */
package cards.davno.di.module;

import cards.davno.ui.message.MessageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.class
)
public abstract class AppCommonInjectionModule_ContributeMessageFragment {
  private AppCommonInjectionModule_ContributeMessageFragment() {}

  /**
   * Lookup at injection time goes through this class key. A duplicate key would be rejected when
   * the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageFragmentSubcomponent.Factory builder);

  /**
   * ViewModelModule is installed here, so its bindings join the parent's for this fragment only.
   */
  @Subcomponent(
      modules = ViewModelModule.class
  )
  public interface MessageFragmentSubcomponent extends AndroidInjector<MessageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageFragment> {}
  }
}
