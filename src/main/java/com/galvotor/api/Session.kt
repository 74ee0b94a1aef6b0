/*
 * Groups an account with optional user and exhibitor data and two conferences. NetworkModule uses
 * the account and conference to pick its cached clients and services.
 */
package com.galvotor.api

import com.galvotor.api.dto.ConferenceDto
import com.galvotor.api.dto.ExhibitorDTO
import com.galvotor.api.dto.UserDTO

data class Session (
    val account: Account,
    val user: UserDTO? = null,
    val exhibitor: ExhibitorDTO? = null,
    val appConference: ConferenceDto,
    val conference: ConferenceDto,
    ){

    data class Account (
        val email: String,
        val password: String? = null,
        val token: String? = null,
        val userId: Long? = null,
        val userState: String? = null,
        val identifier: String

    ){
        companion object {

            const val ANONYMOUS_EMAIL = "anonymous@vendor.example"

            /**
             * Each call uses the current time in milliseconds as the identifier, e.g. 1234567
             * gives "1234567". Calls made in different milliseconds therefore get separate
             * NetworkModule caches.
             */
            fun anonymous() : Account {
                return Account(
                    email = ANONYMOUS_EMAIL,
                    identifier = System.currentTimeMillis().toString()
                )
            }

        }

        /**
         * Only the email is compared, so any account built with ANONYMOUS_EMAIL counts as
         * anonymous, whatever its token or identifier.
         */
        fun isAnonymous() : Boolean {
            return email == ANONYMOUS_EMAIL
        }

    }


}
