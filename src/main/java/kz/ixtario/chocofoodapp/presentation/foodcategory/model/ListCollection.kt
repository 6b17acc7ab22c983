/*
 * Memberless marker interface; among the shown items, only ListCollectionRestaurant implements it.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

interface ListCollection
