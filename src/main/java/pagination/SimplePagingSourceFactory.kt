package pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixrevio.doctorsapp.entities.pagingResponse.PageData

/**
 * Builds a fresh paging source on each refresh; [load] fetches one page (numbered from 1) and
 * returns it, or throws on failure.
 */
class SimplePagingSourceFactory<T : Any>(val load: suspend (Int) -> PageData<T>) : () -> PagingSource<Int, T> {

    override fun invoke(): PagingSource<Int, T> = object : PagingSource<Int, T>() {
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            val page = params.key ?: 1
            return try {
                val data = load(page)
                LoadResult.Page(data.items, if (page > 1) page - 1 else null, if (page < data.lastPage) page + 1 else null)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }
}
