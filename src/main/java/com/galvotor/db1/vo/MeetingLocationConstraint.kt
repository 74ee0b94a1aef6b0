/*
 * Wraps an optional location selection string as a single-field value type.
 */
package com.galvotor.db1.vo

data class MeetingLocationConstraint(val selection: String?)
