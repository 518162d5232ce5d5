/*
 * Subclasses FirebaseMessagingService without overriding any of its callbacks.
 */
package cards.davno.service

import com.google.firebase.messaging.FirebaseMessagingService

class CardsFirebaseMessagingService : FirebaseMessagingService() {
}
