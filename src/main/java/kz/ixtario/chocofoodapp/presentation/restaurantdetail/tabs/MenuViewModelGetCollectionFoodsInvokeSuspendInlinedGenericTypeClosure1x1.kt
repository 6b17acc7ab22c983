/*
 * A TypeToken subclass that keeps the full generic type BasePagingResponse<CollectionFood>, so
 * Gson can read it.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import com.google.gson.reflect.TypeToken

import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood

class MenuViewModelGetCollectionFoodsInvokeSuspendInlinedGenericTypeClosure1x1 :
    TypeToken<BasePagingResponse<CollectionFood>>()
