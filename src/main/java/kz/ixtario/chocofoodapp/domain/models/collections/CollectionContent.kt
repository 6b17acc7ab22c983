/*
 * Mutable listing labels implemented by Collection and CollectionFood, settable on either kind.
 */
package kz.ixtario.chocofoodapp.domain.models.collections

interface CollectionContent {
    var collectionTitle:String?
    var typeListing: String
    var megaCollection: String
}
