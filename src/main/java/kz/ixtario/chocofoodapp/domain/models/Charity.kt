package kz.ixtario.chocofoodapp.domain.models

/**
 * The active charity campaign the cart may offer a donation to.
 */
class Charity
