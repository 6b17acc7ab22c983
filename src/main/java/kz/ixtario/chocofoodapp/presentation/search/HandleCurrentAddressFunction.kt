package kz.ixtario.chocofoodapp.presentation.search

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.AddressItem

/**
 * Класс HandleCurrentAddressFunction наследуется от FunctionReferenceImpl,
 * что позволяет создать объект, который может использоваться как функция высшего порядка.
 * В данном случае, эта функция принимает один аргумент типа AddressItem
 * (тип данных, представляющий информацию об адресе).

 * При создании экземпляра класса передается ссылка на объект SearchFragment,
 * где будет вызываться реализованный в нем метод обработки изменения текущего адреса — hanldeCurrentAddress.
 */
internal class HandleCurrentAddressFunction(fragment: Any?) :
    FunctionReferenceImpl(
        1,
        fragment,
        SearchFragment::class.java,
        "hanldeCurrentAddress",
        "hanldeCurrentAddress(Lkz/ixtario/chocofoodapp/domain/models/AddressItem;)V",
        0
    ), Function1<AddressItem?, Any?> {
    /**
     * A null address is passed through unchanged, so hanldeCurrentAddress has to accept null; the
     * misspelled name must match the method name given in the constructor.
     */
    override fun invoke(item: AddressItem?) {
        (receiver as SearchFragment).hanldeCurrentAddress(item)
    }
}
