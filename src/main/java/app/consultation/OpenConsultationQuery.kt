package app.consultation

import consultations.ConsultationsParams
import kotlin.coroutines.Continuation

/** The open-consultations page request as OpenConsultationFragment2 names it. */
class OpenConsultationQuery(page: Int, search: String?, completion: Continuation<*>?) :
    ConsultationsParams(page, search, completion)
