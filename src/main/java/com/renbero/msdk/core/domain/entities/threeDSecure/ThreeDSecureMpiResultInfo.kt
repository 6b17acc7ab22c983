package com.renbero.msdk.core.domain.entities.threeDSecure

/**
 * MPI result data for the customer. ThreeDSecureCustomerInfo signs these fields under
 * "customer:mpi_result:".
 */
class ThreeDSecureMpiResultInfo(
		/**
		 * ACS Operation Identifier
		 * Required: C
		 * Format: String
		 * Allowed Value: Alpha-numeric, no special characters
		 */
		val acsOperationId: String? = null
		,
		/**
		 * Authentication flow
		 * Required: C
		 * Format: String
		 * Allowed Values: CHALLENGE_FLOW, FRICTIONLESS
		 */
		val authenticationFlow: String? = null
		,
		/**
		 * Authentication timestamp
		 * Required: C
		 * Format: String
		 * Allowed Value: YYYYMMDDHHmm
		 */
		val authenticationTimestamp: String? = null
) {
	/**
	 * Returns one "key:value" entry for each non-empty field, in declaration order. Null and empty
	 * strings are skipped, so all fields empty gives an empty list.
	 */
	internal fun getParamsForSignature(): List<String> {
		val paramsList = mutableListOf<String>()
		if (!acsOperationId.isNullOrEmpty())
			paramsList.add("acs_operation_id:$acsOperationId")
		if (!authenticationFlow.isNullOrEmpty())
			paramsList.add("authentication_flow:$authenticationFlow")
		if (!authenticationTimestamp.isNullOrEmpty())
			paramsList.add("authentication_timestamp:$authenticationTimestamp")
		return paramsList
	}

	companion object {
		/**
		 * All fields are null, so nothing is contributed to the signature.
		 */
		fun default(): ThreeDSecureMpiResultInfo = ThreeDSecureMpiResultInfo()
	}
}
