package constants

import androidx.paging.PagingConfig

/** Paging settings shared by the server-paged lists: ten items a page. */
object PagingDefaults {
    val CONFIG = PagingConfig(pageSize = 10, enablePlaceholders = false)
}
