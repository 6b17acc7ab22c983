package kz.ixtario.chocofoodapp.domain.models.centrifuge

/**
 * Reply of the Centrifugo auth and refresh calls.
 */
class AuthCentrifugoResponse
