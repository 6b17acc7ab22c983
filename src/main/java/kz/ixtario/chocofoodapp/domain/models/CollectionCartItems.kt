/*
 * Lets listing items carry their matching cart entries, or null.
 */
package kz.ixtario.chocofoodapp.domain.models

/**
 * An item of a listing that shows how many of it are already in the cart.
 */
interface CollectionCartItems {
    var cartItems: List<CartItem>?
}
