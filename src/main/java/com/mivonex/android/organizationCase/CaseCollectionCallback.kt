package com.mivonex.android.organizationCase

import com.mivonex.android.organizationCase.adapter.CaseCompilationsItemAdapter
import wellalia.Wiki

/**
 * A case picked in the collection dialog: the dialog closes and that case opens. Picking the case
 * already shown only closes the dialog.
 */
class CaseCollectionCallback(private val activity: OrganizationCaseDetailActivity) :
    CaseCompilationsItemAdapter.Callback {

    override fun onClickCallback(model: Wiki.WikiRealCaseInfo) {
        activity.dialog?.dismiss()
        if (model.realCaseId != activity.realCaseId) {
            OrganizationCaseDetailActivity.Start(activity, model.realCaseId)
        }
    }
}
