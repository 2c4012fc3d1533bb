/*
 * Decodes the combined home search reply, taking its JSON "data" key into
 * homeAllSearchResponseData, and flattens it into one list. getCombinedList reads the sections in
 * a fixed order (articles, groups, topics, doctors) and builds a new list on each call.
 */
package com.ixrevio.doctorsapp.entities.homeAllSearchResponse

import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem
import com.ixrevio.doctorsapp.ui.globalSearch.SearchCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * message and status have no defaults, so decoding fails if either key is missing from the JSON.
 */
@Serializable
data class HomeAllSearchResponse(
    @SerialName("data")
    val homeAllSearchResponseData: HomeAllSearchResponseData,
    val message: String,
    val status: Int
) {
// Each non-empty section gets a header item followed by at most three of its results.
fun getCombinedList() : ArrayList<HomeSearchItem> {
   return arrayListOf<HomeSearchItem>().apply {
        if(homeAllSearchResponseData.article.data.isNotEmpty()) {
            // The second argument is true only when the section has more than three results, so
            // five articles give true here and then just the first three.
            add(HomeSearchItem(
                true,
                homeAllSearchResponseData.article.data.size > 3,
                SearchCategory.ArticlesCategory.INSTANCE,
                SearchCategory.ArticlesCategory.INSTANCE.label
            ))
            // subList(0,3) takes indices 0 to 2, and addAll copies those items into the list;
            // exactly three results are added whole.
            addAll(if (homeAllSearchResponseData.article.data.size > 3) homeAllSearchResponseData.article.data.subList(0,3) else homeAllSearchResponseData.article.data)
        }

       if(homeAllSearchResponseData.group.data.isNotEmpty()) {
           add(HomeSearchItem(
               true,
               homeAllSearchResponseData.group.data.size > 3,
               SearchCategory.GroupsCategory.INSTANCE,
               SearchCategory.GroupsCategory.INSTANCE.label
           ))
           addAll(if (homeAllSearchResponseData.group.data.size > 3) homeAllSearchResponseData.group.data.subList(0,3) else homeAllSearchResponseData.group.data)
       }

       if(homeAllSearchResponseData.topic.data.isNotEmpty()) {
           add(HomeSearchItem(
               true,
               homeAllSearchResponseData.topic.data.size > 3,
               SearchCategory.TopicsCategory.INSTANCE,
               SearchCategory.TopicsCategory.INSTANCE.label
           ))
           addAll(if (homeAllSearchResponseData.topic.data.size > 3) homeAllSearchResponseData.topic.data.subList(0,3) else homeAllSearchResponseData.topic.data)
       }

       // Doctors come last, so when all four sections are full the list holds sixteen entries:
       // four headers and twelve results.
       if(homeAllSearchResponseData.doctor.data.isNotEmpty()) {
           add(HomeSearchItem(
               true,
               homeAllSearchResponseData.doctor.data.size > 3,
               SearchCategory.DoctorsCategory.INSTANCE,
               SearchCategory.DoctorsCategory.INSTANCE.label
           ))
           addAll(if (homeAllSearchResponseData.doctor.data.size > 3) homeAllSearchResponseData.doctor.data.subList(0,3) else homeAllSearchResponseData.doctor.data)
       }
    }
}
}
