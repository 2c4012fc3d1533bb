package doctors

import api.ApiHelper

class GetSpecialtiesContinuation() {
  /**
   * Takes no input; every invoke calls the service again without caching.
   */
  suspend operator fun invoke() = ApiHelper.getService().getSpecialities()
}
