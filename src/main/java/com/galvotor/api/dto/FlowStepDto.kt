package com.galvotor.api.dto

/**
 * figureResource throws NullPointerException for a step type other than verify or reset-password
 * whose resource is null.
 */
data class FlowStepDto(
    val id: Long,
    val resource: String?,
    val type: String
) {
    // Verify and reset-password steps map to fixed setup routes; other steps need their own resource.
    fun figureResource(): String =
        when (type) {
            "Flows::Steps::ResetPassword" -> "/onboarding/setup?mode=reset_password"
            "Flows::Steps::Verify" -> "/onboarding/setup?mode=verify"
            else -> resource!!
        }
}
