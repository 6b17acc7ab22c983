/*
 * Declares a mutable total count shared by pageable collection items.
 */
package kz.ixtario.chocofoodapp.domain.models.collections

interface PagingData {
    var getTotal:Int
}
