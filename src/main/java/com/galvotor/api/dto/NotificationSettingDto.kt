/*
 * Holds one notification setting: action type id, notification type and delivery.
 */
package com.galvotor.api.dto

data class NotificationSettingDto(
    val actionTypeId: Long,
    val notificationType: String,
    val delivery: String
) {
    companion object {
        /**
         * Delivery value that marks a setting as a push notification.
         */
        const val PUSH_DELIVERY = "Deliveries::PushNotification"
    }
}
