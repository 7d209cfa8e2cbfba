/*
 * Holds a named, selectable entry with an id and a list of child entries.
 */
package com.mivonex.android.organizationCase.model

class OrganizationCaseTypeModel {
    var name = ""
    var isSelect = false
    var id = ""
    var list = ArrayList<OrganizationCaseTypeModel>()

}
