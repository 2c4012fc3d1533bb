/*
 * Models one timeline feed entry received from the server, where a single shape carries fields for
 * articles, doctor lists, groups and topics, each alongside a type string. kotlinx.serialization
 * maps the snake_case JSON keys onto the properties, and a hand-written Parcelable implementation
 * lets an entry travel through Android Parcels. CREATOR must read values in exactly the order
 * writeToParcel writes them. Computed properties repackage subsets of the fields into
 * ArticleModel, DoctorModel, GroupModel and TopicModel. The companion's DiffUtil callback lets a
 * RecyclerView list adapter compare entries by id and type.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.contenttranslation.ContentTranslation
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.DoctorModel
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.GroupModel
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.RecentConsultationItem
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.TopicModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor property has a default, so JSON lacking a key still decodes. The SerialName
 * annotations bind Kotlin names to the server's keys; for example, the key data fills doctors and
 * the key image fills pvtImage. In the mask constructor, a null passed for a non-nullable
 * parameter falls back to its default even when its bit is clear, while pvtLink, reaction and
 * isSensitive pass null through. For example, mask0 = 5 with mask1 = 0 resets only adminId to 0
 * and bannerImage to "".
 */
@Serializable
data class TimelineResponseDataModel(
    @SerialName("admin_id")
    var adminId: Int = 0,
    var author: Author = Author(),
    @SerialName("banner_image")
    var bannerImage: String = "",
    @SerialName("banner_images")
    var bannerImages: ArrayList<String> = arrayListOf(),
    @SerialName("comments_count")
    var commentsCount: Int = 0,
    var content: String = "",
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("data")
    var doctors: ArrayList<Doctor> = arrayListOf(),
    var description: String = "",
    var id: Int = 0,
    @SerialName("insurance_partner_id")
    var insurancePartnerId: Int = 0,
    @SerialName("forum_id")
    var forumId: Int = 0,
    @SerialName("image")
    var pvtImage: String = "",
    var reactions: ArrayList<String> = arrayListOf(),
    @SerialName("insurance_partner_logo")
    var insurancePartnerLogo: String = "",
    @SerialName("insurance_partner_name")
    var insurancePartnerName: String = "",
    @SerialName("is_active")
    var isActive: Int = 0,
    @SerialName("is_followed")
    var isFollowed: Int = 0,
    @SerialName("is_draft")
    var isDraft: Int = 0,
    @SerialName("is_liked")
    var isLiked: Int = 0,
    @SerialName("is_read")
    var isRead: Int = 0,
    @SerialName("is_join")
    var isJoin: Int = 0,
    @SerialName("likes_count")
    var likesCount: Int = 0,
    @SerialName("link")
    var pvtLink: String? = "",
    @SerialName("members_count")
    var membersCount: Int = 0,
    var name: String = "",
    var topics: ArrayList<Topic> = arrayListOf(),
    @SerialName("posts_count")
    var postsCount: Int = 0,
    @SerialName("priority_no")
    var priorityNo: Int = 0,
    @SerialName("thumb_images")
    var thumbImages: String = "",
    @SerialName("thumb_image")
    var thumbImage: ArrayList<String> = arrayListOf(),
    var title: String = "",
    var type: String = "",
    @SerialName("updated_at")
    var updatedAt: String = "",
    @SerialName("group_name")
    var groupName: String = "",
    var reaction: String? = "unlike",
    @SerialName("hashtags")
    val hashTags: ArrayList<HashTagItem> = arrayListOf(),
    var currentImagePosition: Int = 0,
    @SerialName("reads_count")
    var readsCount: Int = 0,
    @SerialName("is_sensitive")
    var isSensitive: Int? = null,
    @SerialName("consultations")
    var recentConsultations: List<RecentConsultationItem> = emptyList(),
) : Parcelable {
    /**
     * For Java callers that pass the default masks last, as the compiler's default-argument
     * constructor takes them: a set bit i of mask0 (parameters 0-31) or of mask1 (32-40) gives
     * that parameter its default, e.g. -1 and 511 give all defaults.
     */
    constructor(
        adminId: Int, author: Author?, bannerImage: String?, bannerImages: ArrayList<String>?, commentsCount: Int,
        content: String?, createdAt: String?, doctors: ArrayList<Doctor>?, description: String?, id: Int,
        insurancePartnerId: Int, forumId: Int, pvtImage: String?, reactions: ArrayList<String>?,
        insurancePartnerLogo: String?, insurancePartnerName: String?, isActive: Int, isFollowed: Int, isDraft: Int,
        isLiked: Int, isRead: Int, isJoin: Int, likesCount: Int, pvtLink: String?, membersCount: Int, name: String?,
        topics: ArrayList<Topic>?, postsCount: Int, priorityNo: Int, thumbImages: String?,
        thumbImage: ArrayList<String>?, title: String?, type: String?, updatedAt: String?, groupName: String?,
        reaction: String?, hashTags: ArrayList<HashTagItem>?, currentImagePosition: Int, readsCount: Int,
        isSensitive: Int?, recentConsultations: List<RecentConsultationItem>?, mask0: Int, mask1: Int, marker: Any?,
    ) : this(
        if (mask0 and 1 != 0) 0 else adminId,
        if (mask0 and 2 != 0 || author == null) Author() else author,
        if (mask0 and 4 != 0 || bannerImage == null) "" else bannerImage,
        if (mask0 and 8 != 0 || bannerImages == null) arrayListOf() else bannerImages,
        if (mask0 and 16 != 0) 0 else commentsCount,
        if (mask0 and 32 != 0 || content == null) "" else content,
        if (mask0 and 64 != 0 || createdAt == null) "" else createdAt,
        if (mask0 and 128 != 0 || doctors == null) arrayListOf() else doctors,
        if (mask0 and 256 != 0 || description == null) "" else description,
        if (mask0 and 512 != 0) 0 else id,
        if (mask0 and 1024 != 0) 0 else insurancePartnerId,
        if (mask0 and 2048 != 0) 0 else forumId,
        if (mask0 and 4096 != 0 || pvtImage == null) "" else pvtImage,
        if (mask0 and 8192 != 0 || reactions == null) arrayListOf() else reactions,
        if (mask0 and 16384 != 0 || insurancePartnerLogo == null) "" else insurancePartnerLogo,
        if (mask0 and 32768 != 0 || insurancePartnerName == null) "" else insurancePartnerName,
        if (mask0 and 65536 != 0) 0 else isActive,
        if (mask0 and 131072 != 0) 0 else isFollowed,
        if (mask0 and 262144 != 0) 0 else isDraft,
        if (mask0 and 524288 != 0) 0 else isLiked,
        if (mask0 and 1048576 != 0) 0 else isRead,
        if (mask0 and 2097152 != 0) 0 else isJoin,
        if (mask0 and 4194304 != 0) 0 else likesCount,
        if (mask0 and 8388608 != 0) "" else pvtLink,
        if (mask0 and 16777216 != 0) 0 else membersCount,
        if (mask0 and 33554432 != 0 || name == null) "" else name,
        if (mask0 and 67108864 != 0 || topics == null) arrayListOf() else topics,
        if (mask0 and 134217728 != 0) 0 else postsCount,
        if (mask0 and 268435456 != 0) 0 else priorityNo,
        if (mask0 and 536870912 != 0 || thumbImages == null) "" else thumbImages,
        if (mask0 and 1073741824 != 0 || thumbImage == null) arrayListOf() else thumbImage,
        if (mask0 and Int.MIN_VALUE != 0 || title == null) "" else title,
        if (mask1 and 1 != 0 || type == null) "" else type,
        if (mask1 and 2 != 0 || updatedAt == null) "" else updatedAt,
        if (mask1 and 4 != 0 || groupName == null) "" else groupName,
        if (mask1 and 8 != 0) "unlike" else reaction,
        if (mask1 and 16 != 0 || hashTags == null) arrayListOf() else hashTags,
        if (mask1 and 32 != 0) 0 else currentImagePosition,
        if (mask1 and 64 != 0) 0 else readsCount,
        if (mask1 and 128 != 0) null else isSensitive,
        if (mask1 and 256 != 0 || recentConsultations == null) emptyList() else recentConsultations,
    )

    // Declared in the class body rather than the constructor, so data class equals, hashCode and
    // copy ignore it, and writeToParcel does not write it. An instance rebuilt from a Parcel
    // therefore starts with a fresh ContentTranslation(0). The Contextual annotation makes
    // kotlinx.serialization look up its serializer in the serializers module at runtime.
    @Contextual
    val titleTranslation: ContentTranslation = ContentTranslation(0)

    // Built anew from the current field values on every read. It passes link rather than pvtLink,
    // so a null link reaches ArticleModel as an empty string. It also hands over titleTranslation
    // so a translation set on this entry is visible to the article.
    val articleModel: ArticleModel
        get() = ArticleModel(
            author,
            bannerImages,
            commentsCount,
            content,
            createdAt,
            id,
            isActive,
            isDraft,
            isLiked,
            isRead,
            likesCount,
            link,
            priorityNo,
            thumbImages,
            title,
            type,
            updatedAt,
            currentImagePosition = currentImagePosition,
            hashTags = hashTags,
            readsCount = readsCount,
            isSensitive = isSensitive,
            reaction = reaction,
            reactions = reactions,
            titleTranslation = titleTranslation
        )

    // Pairs the doctors list, which the JSON key data fills, with the entry's type; built anew on
    // every read.
    val doctorModel: DoctorModel
        get() = DoctorModel(
            doctors,
            type
        )

    // Passes image rather than pvtImage and leaves out groupName, description and forumId, which
    // only topicModel carries.
    val groupModel: GroupModel
        get() = GroupModel(
            adminId,
            bannerImage,
            createdAt,
            id,
            image,
            isActive,
            isFollowed,
            membersCount,
            name,
            postsCount,
            topics,
            type,
            updatedAt
        )

    // Read by groupModel and topicModel in place of pvtImage, giving an empty string when no image
    // is present.
    val image
        get() = pvtImage ?: ""

    // Turns a null pvtLink, which the JSON or a Parcel may supply, into an empty string;
    // articleModel reads this instead of pvtLink.
    val link
        get() = pvtLink ?: ""

    // Named arguments keep this mapping independent of TopicModel's parameter order. Like
    // groupModel it reads image, and it adds description, forumId and groupName.
    val topicModel: TopicModel
        get() = TopicModel(
            adminId = adminId,
            bannerImage = bannerImage,
            createdAt = createdAt,
            description = description ?: "",
            forumId = forumId,
            id = id,
            image = image,
            isActive = isActive,
            isFollowed = isFollowed,
            membersCount = membersCount,
            name = name,
            postsCount = postsCount,
            type = type,
            updatedAt = updatedAt,
            groupName = groupName,
        )

    // No field holds a file descriptor, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor property in declaration order; titleTranslation is not written.
    // createFromParcel reads the same sequence, so adding, removing or reordering a write here
    // needs the identical change there. Otherwise every later value is read from the wrong
    // position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adminId)
        // writeParcelable records the object's class along with its contents, so the reading side
        // can rebuild the Author through a class loader.
        dest.writeParcelable(author, flags)
        dest.writeString(bannerImage)
        // Paired with createStringArrayList on the reading side, as are the other string lists.
        dest.writeStringList(bannerImages)
        dest.writeInt(commentsCount)
        dest.writeString(content)
        dest.writeString(createdAt)
        // The count goes first so the reader knows how many Doctor objects follow; an empty list
        // writes just 0.
        dest.writeInt(doctors.size)
        for (doctor in doctors) {
            dest.writeParcelable(doctor, flags)
        }
        dest.writeString(description)
        dest.writeInt(id)
        dest.writeInt(insurancePartnerId)
        dest.writeInt(forumId)
        dest.writeString(pvtImage)
        dest.writeStringList(reactions)
        dest.writeString(insurancePartnerLogo)
        dest.writeString(insurancePartnerName)
        dest.writeInt(isActive)
        dest.writeInt(isFollowed)
        dest.writeInt(isDraft)
        dest.writeInt(isLiked)
        dest.writeInt(isRead)
        dest.writeInt(isJoin)
        dest.writeInt(likesCount)
        // pvtLink may be null; writeString accepts null, and the reader reads it back without a
        // non-null assertion.
        dest.writeString(pvtLink)
        dest.writeInt(membersCount)
        dest.writeString(name)
        // Same count-then-items layout as doctors, which the reader mirrors for topics.
        dest.writeInt(topics.size)
        for (topic in topics) {
            dest.writeParcelable(topic, flags)
        }
        dest.writeInt(postsCount)
        dest.writeInt(priorityNo)
        dest.writeString(thumbImages)
        dest.writeStringList(thumbImage)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(updatedAt)
        dest.writeString(groupName)
        // reaction is nullable and handled like pvtLink on both sides.
        dest.writeString(reaction)
        dest.writeInt(hashTags.size)
        for (hashTag in hashTags) {
            dest.writeParcelable(hashTag, flags)
        }
        dest.writeInt(currentImagePosition)
        dest.writeInt(readsCount)
        // A local copy lets the compiler smart-cast the mutable property to Int after the null
        // check.
        val isSensitive = isSensitive
        // Encodes the nullable Int as a presence flag followed by the value only when present.
        // Null writes 0, and 7 writes 1 then 7.
        if (isSensitive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isSensitive)
        }
        // Written last, so the reader takes the consultations list after isSensitive.
        dest.writeInt(recentConsultations.size)
        for (consultation in recentConsultations) {
            dest.writeParcelable(consultation, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineResponseDataModel> = object : Parcelable.Creator<TimelineResponseDataModel> {
            override fun createFromParcel(source: Parcel): TimelineResponseDataModel {
                // Passed to every readParcelable call so the nested Author, Doctor, Topic,
                // HashTagItem and RecentConsultationItem classes can be loaded by name.
                val classLoader = TimelineResponseDataModel::class.java.classLoader

                val adminId = source.readInt()
                // The non-null assertions on this and the following reads hold because
                // writeToParcel writes these fields from non-null values. A Parcel not produced by
                // writeToParcel can make them fail.
                val items = source.readParcelable<Author>(classLoader)!!
                val bannerImage = source.readString()!!
                val bannerImages = source.createStringArrayList()!!
                val commentsCount = source.readInt()
                val content = source.readString()!!
                val createdAt = source.readString()!!
                val doctorsSize = source.readInt()
                // Presizes the list to the written count, then reads exactly that many entries; a
                // count of 0 yields an empty list.
                val doctors = ArrayList<Doctor>(doctorsSize)
                for (i in 0 until doctorsSize) {
                    doctors.add(source.readParcelable<Doctor>(classLoader)!!)
                }
                val description = source.readString()!!
                val id = source.readInt()
                val insurancePartnerId = source.readInt()
                val forumId = source.readInt()
                val pvtImage = source.readString()!!
                val reactions = source.createStringArrayList()!!
                val insurancePartnerLogo = source.readString()!!
                val insurancePartnerName = source.readString()!!
                val isActive = source.readInt()
                val isFollowed = source.readInt()
                val isDraft = source.readInt()
                val isLiked = source.readInt()
                val isRead = source.readInt()
                val isJoin = source.readInt()
                val likesCount = source.readInt()
                // Read without an assertion because pvtLink may have been written as null.
                val link = source.readString()
                val membersCount = source.readInt()
                val name = source.readString()!!
                val topicsSize = source.readInt()
                val topics = ArrayList<Topic>(topicsSize)
                for (i in 0 until topicsSize) {
                    topics.add(source.readParcelable<Topic>(classLoader)!!)
                }
                val postsCount = source.readInt()
                val priorityNo = source.readInt()
                val thumbImages = source.readString()!!
                val thumbImage = source.createStringArrayList()!!
                val title = source.readString()!!
                val type = source.readString()!!
                val updatedAt = source.readString()!!
                val groupName = source.readString()!!
                // Read without an assertion for the same reason as link, since reaction may be
                // null.
                val reaction = source.readString()
                val hashTagsSize = source.readInt()
                val hashTags = ArrayList<HashTagItem>(hashTagsSize)
                for (i in 0 until hashTagsSize) {
                    hashTags.add(source.readParcelable<HashTagItem>(classLoader)!!)
                }
                val currentImagePosition = source.readInt()
                val readsCount = source.readInt()
                // Reads the presence flag first, and only a nonzero flag triggers the second
                // readInt, matching the write side. So 0 gives null, and 1 followed by 7 gives 7.
                val isSensitive = if (source.readInt() == 0) null else source.readInt()
                val consultationsSize = source.readInt()
                val recentConsultations = ArrayList<RecentConsultationItem>(consultationsSize)
                for (i in 0 until consultationsSize) {
                    recentConsultations.add(source.readParcelable<RecentConsultationItem>(classLoader)!!)
                }

                // Named arguments keep the mapping correct whatever order the locals were read in.
                // titleTranslation takes its initial value because it is not a constructor
                // parameter.
                return TimelineResponseDataModel(
                    adminId = adminId,
                    author = items,
                    bannerImage = bannerImage,
                    bannerImages = bannerImages,
                    commentsCount = commentsCount,
                    content = content,
                    createdAt = createdAt,
                    doctors = doctors,
                    description = description,
                    id = id,
                    insurancePartnerId = insurancePartnerId,
                    forumId = forumId,
                    pvtImage = pvtImage,
                    reactions = reactions,
                    insurancePartnerLogo = insurancePartnerLogo,
                    insurancePartnerName = insurancePartnerName,
                    isActive = isActive,
                    isFollowed = isFollowed,
                    isDraft = isDraft,
                    isLiked = isLiked,
                    isRead = isRead,
                    isJoin = isJoin,
                    likesCount = likesCount,
                    pvtLink = link,
                    membersCount = membersCount,
                    name = name,
                    topics = topics,
                    postsCount = postsCount,
                    priorityNo = priorityNo,
                    thumbImages = thumbImages,
                    thumbImage = thumbImage,
                    title = title,
                    type = type,
                    updatedAt = updatedAt,
                    groupName = groupName,
                    reaction = reaction,
                    hashTags = hashTags,
                    currentImagePosition = currentImagePosition,
                    readsCount = readsCount,
                    isSensitive = isSensitive,
                    recentConsultations = recentConsultations,
                )
            }

            // Called by the framework when unparcelling arrays; it only allocates null slots.
            override fun newArray(size: Int): Array<TimelineResponseDataModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Not annotated JvmField, so Java code reaches it through the companion's getter.
         * RecyclerView list adapters use it to compute the changes between two feed lists.
         */
        val diffUtil: DiffUtil.ItemCallback<TimelineResponseDataModel> =
            object : DiffUtil.ItemCallback<TimelineResponseDataModel>() {
                override fun areItemsTheSame(
                    oldItem: TimelineResponseDataModel,
                    newItem: TimelineResponseDataModel,
                ): Boolean {
                    // Identity needs both id and type, so an article and a group that share id 5
                    // count as different rows.
                    return oldItem.id == newItem.id && oldItem.type == newItem.type
                }

                override fun areContentsTheSame(
                    oldItem: TimelineResponseDataModel,
                    newItem: TimelineResponseDataModel,
                ): Boolean {
                    // Uses data class equality over all constructor properties, with lists
                    // compared element by element. This includes currentImagePosition, so a change
                    // to any of them triggers a rebind, while titleTranslation stays outside the
                    // comparison.
                    return oldItem == newItem
                }
            }
    }
}
