package cards.davno.domain.model

/**
 * A phone contact with a birthday, as the contacts provider gives it (yyyy-MM-dd or --MM-dd).
 */
data class PhoneContact(val name: String, val birthday: String)
