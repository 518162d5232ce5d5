/*
 * Subcomponent of AppComponent carrying every inject overload from CommonViewModelInjection.
 */
package cards.davno.di.component

import dagger.Subcomponent

@Subcomponent
interface ViewModelInjection : CommonViewModelInjection
