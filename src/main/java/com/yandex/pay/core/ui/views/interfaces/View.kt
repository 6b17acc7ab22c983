/*
 * Empty marker interface used as the common supertype and generic bound for these view contracts.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface View
