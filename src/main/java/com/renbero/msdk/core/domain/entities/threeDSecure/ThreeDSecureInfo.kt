/*
 * Builds the 3-D Secure signature entries from the billing region code, payment risk data and the
 * customer's account, shipping and MPI result data, prefixing each group; a null holder simply
 * contributes nothing.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

/**
 * 3DSecure info holder
 */
class ThreeDSecureInfo(
	val threeDSecureCustomerInfo: ThreeDSecureCustomerInfo? = null
	,
	val threeDSecurePaymentInfo: ThreeDSecurePaymentInfo? = null
) {
	internal fun getParamsForSignature(): List<String> {
		val params: MutableList<String> = mutableListOf()
		// A null customer info makes the chain null, which counts as empty, so no entry is added.
		if (!threeDSecureCustomerInfo?.billingRegionCode.isNullOrEmpty())
		{
			params.add("billing_region_code:${threeDSecureCustomerInfo?.billingRegionCode}")
		}
		threeDSecurePaymentInfo?.getParamsForPaymentRiskSignature()?.forEach {
			params.add("payment_merchant_risk:${it}")
		}
		threeDSecureCustomerInfo?.getParamsForCustomerAccountSignature()?.forEach {
			params.add("customer_account_info:${it}")
		}
		threeDSecureCustomerInfo?.getParamsForCustomerShippingSignature()?.forEach {
			params.add("customer_shipping:${it}")
		}
		// An acsOperationId of "A1" ends up as
		// "customer_mpi_result:customer:mpi_result:acs_operation_id:A1".
		threeDSecureCustomerInfo?.getParamsForCustomerMpiResultSignature()?.forEach {
			params.add("customer_mpi_result:${it}")
		}
		return params
	}

	companion object Factory {
		fun default(): ThreeDSecureInfo = ThreeDSecureInfo()
	}
}
