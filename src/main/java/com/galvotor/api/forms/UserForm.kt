package com.galvotor.api.forms

import com.galvotor.api.form.BaseForm

/**
 * A user's profile fields for sign-up and updates. Each value is added to the body when set (a null
 * one is left out), so set each once.
 */
class UserForm : BaseForm() {
    var firstName: String? = null
        set(value) { field = value; value?.let { addField("first_name", it) } }
    var lastName: String? = null
        set(value) { field = value; value?.let { addField("last_name", it) } }
    var email: String? = null
        set(value) { field = value; value?.let { addField("email", it) } }
    var password: String? = null
        set(value) { field = value; value?.let { addField("password", it) } }
    var position: String? = null
        set(value) { field = value; value?.let { addField("position", it) } }
    var company: String? = null
        set(value) { field = value; value?.let { addField("company", it) } }
    var bio: String? = null
        set(value) { field = value; value?.let { addField("bio", it) } }
    /** Tag names joined with ",". */
    var tags: String? = null
        set(value) { field = value; value?.let { addField("tags", it) } }
}
