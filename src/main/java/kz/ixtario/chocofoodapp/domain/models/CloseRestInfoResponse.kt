package kz.ixtario.chocofoodapp.domain.models

/**
 * The custom service notification of a restaurant closing soon.
 */
class CloseRestInfoResponse
