/*
 * Holds the page size that the paging source requests and checks.
 */
@file:JvmName("CollectionPagingSourceKt")

package kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination

const val SIZE = 10
