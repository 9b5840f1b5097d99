/*
 * PermissionRequester that takes one permission and wraps it as a one-element array for the
 * superclass. It registers a RequestMultiplePermissions launcher on a fragment or activity and
 * routes the result into the inherited resultCallback. Construct it before the owner is STARTED,
 * because registerForActivityResult throws after that.
 */
package com.ralrotia.orange.adapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class PermissionRequester2: PermissionRequester {
    constructor(fragment: Fragment, permission: String) : super(arrayOf(permission)) {
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultAdapter(resultCallback))
    }

    constructor(activity: AppCompatActivity, permission: String) : super(arrayOf(permission)) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultAdapter(resultCallback))
    }
}
