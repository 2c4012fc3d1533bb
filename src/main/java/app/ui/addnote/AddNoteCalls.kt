package app.ui.addnote

import app.api.ApiHelper
import app.common.safeApiCall

/** Each invocation of the returned lambda sends a fresh request. */
fun diagnosisSuggestions(search: String?) = suspend {
    safeApiCall { ApiHelper.getService().getDiagnosisSuggestions(search) }
}

fun saveNotes(fields: HashMap<String, Any>?) = suspend {
    safeApiCall { ApiHelper.getService().saveConsultationNote(fields) }
}
