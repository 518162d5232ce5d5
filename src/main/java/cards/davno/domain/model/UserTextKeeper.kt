/*
 * Keeps a text value and republishes every assignment through a LiveData that observers can watch.
 */
package cards.davno.domain.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class UserTextKeeper {

    private val textLiveData = MutableLiveData<String>()

    var text : String? = null
        set(value) {
            field = value ?: ""
            textLiveData.postValue(field)
        }

    fun textLiveData() : LiveData<String> {
        return textLiveData
    }

    fun isContainsText() = !text.isNullOrBlank()

    fun isNotContainsText() = text.isNullOrBlank()

    /**
     * Throws only before the first assignment, because the setter replaces null with an empty
     * string.
     */
    fun requireText() : String = text!!
}
