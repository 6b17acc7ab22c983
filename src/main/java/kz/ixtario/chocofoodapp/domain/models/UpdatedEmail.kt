/*
 * Declares an empty type with no fields or behavior.
 */
package kz.ixtario.chocofoodapp.domain.models

class UpdatedEmail
