package com.ixretra.group.app.model

/**
 * Home list row model; every property starts non-null, with empty strings.
 */
data class RVModel(
    var viewType: Int? = 0,
    var title: String? = "",
    var description: String? = "",
    var datum: Datum? = Datum()
)
