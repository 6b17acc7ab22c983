/*
 * Marker for providers that pay without a card; it adds no members.
 */
package kz.ixtario.chocofoodapp.core.payment_provider

interface NonCardProvider : Provider
