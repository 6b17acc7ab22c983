/*
 * Declares a class with no constructor, members or base type.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

class DatabaseCartHasItemsUseCase
