/*
 * Declares the AppConfig interface, which has no members to implement.
 */
package cards.davno.domain.contract

interface AppConfig
