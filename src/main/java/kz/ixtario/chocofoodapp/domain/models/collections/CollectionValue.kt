/*
 * Three named values, each holding its snake_case string in type.
 */
package kz.ixtario.chocofoodapp.domain.models.collections

enum class CollectionValue(val type: String) {
    MAIN("main"),
    ORDER_PAGE("order_page"),
    RESTAURANT_PAGE("restaurant_page")
}
