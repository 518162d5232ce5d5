/*
 * Holds phone contact lists in a BehaviorSubject, which replays its latest list to each new
 * subscriber.
 */
package cards.davno.data.repository

import cards.davno.domain.model.PhoneContact
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

// TODO доделать
class PhoneContactRepository {

    private val phoneContactsSubject: Subject<List<PhoneContact>> = BehaviorSubject.create<List<PhoneContact>>()

    init {
        loadPhoneContacts()
    }

    /**
     * Returns the subject itself, so callers can both subscribe to it and push lists into it.
     */
    fun subscribePhoneContacts(): Subject<List<PhoneContact>> {
        return phoneContactsSubject;
    }

    private fun loadPhoneContacts() {

    }

}
