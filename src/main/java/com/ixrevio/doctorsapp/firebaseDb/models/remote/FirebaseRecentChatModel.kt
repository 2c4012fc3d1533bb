/*
 * Describes one recent-chat entry as stored in Firebase Realtime Database, with each stored field
 * tied to an explicit key by PropertyName. The two getValue factories rebuild an entry from either
 * a read snapshot or a transaction's MutableData. They read the raw value map by hand and convert
 * each key themselves instead of relying on automatic mapping. On a write, timestamp defaults to
 * the ServerValue.TIMESTAMP placeholder, which the server replaces with its own time.
 */
package com.ixrevio.doctorsapp.firebaseDb.models.remote

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.MutableData
import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue

/**
 * consultationId, name and providerId are excluded from automatic mapping, so setValue never
 * writes them. getValue still copies consultationId from the raw map when that key exists.
 */
data class FirebaseRecentChatModel constructor(
    @get:PropertyName("message") @set:PropertyName("message")
    var message: String = "",

    @get:PropertyName("type") @set:PropertyName("type")
    var type: Int = 1,

    @get:PropertyName("senderId") @set:PropertyName("senderId")
    var senderId: Int = 0,

    @get:PropertyName("receiverId") @set:PropertyName("receiverId")
    var receiverId: Int = 0,

    @get:PropertyName("unreadCount") @set:PropertyName("unreadCount")
    var unreadCount: Int = 0,

    @get:PropertyName("imageUrl") @set:PropertyName("imageUrl")
    var imageUrl: String = "",

    @get:PropertyName("doctorId") @set:PropertyName("doctorId")
    var doctorId: Int = 0,

    @get:PropertyName("paitentId") @set:PropertyName("paitentId")
    var paitentId: Int = 0,

    @field:Exclude @get:Exclude @set:Exclude
    var consultationId: String = "",

    @get:PropertyName("url") @set:PropertyName("url")
    var url: String = "",

    @field:Exclude @get:Exclude @set:Exclude
    var name: String? = "",

    @field:Exclude @get:Exclude @set:Exclude
    var providerId: String? = "",

    @get:PropertyName("timestamp") @set:PropertyName("timestamp")
    var timestamp: Any = ServerValue.TIMESTAMP
) {
    companion object {
        fun getValue(dataSnapShot: DataSnapshot): FirebaseRecentChatModel {
            return FirebaseRecentChatModel().apply {
                // If the node is missing or its value is not a map, an empty map is used, so every
                // field gets its fallback instead of throwing.
                val data = dataSnapShot.value as? Map<String, Any?> ?: hashMapOf()

                message = data["message"]?.toString() ?: ""
                // Numbers are read through toString and toIntOrNull, so a stored Long 5 gives 5. A
                // Double 5.0 gives "5.0", which fails to parse and becomes 0, as does any value
                // outside the Int range.
                type = data["type"]?.toString()?.toIntOrNull() ?: 0
                senderId = data["senderId"]?.toString()?.toIntOrNull() ?: 0
                receiverId = data["receiverId"]?.toString()?.toIntOrNull() ?: 0
                unreadCount = data["unreadCount"]?.toString()?.toIntOrNull() ?: 0
                imageUrl = data["imageUrl"]?.toString() ?: ""
                doctorId = data["doctorId"]?.toString()?.toIntOrNull() ?: 0
                paitentId = data["paitentId"]?.toString()?.toIntOrNull() ?: 0
                consultationId = data["consultationId"]?.toString() ?: ""
                url = data["url"]?.toString() ?: ""
                // The raw stored value is kept as it is; if the key is absent, the field is set
                // back to the server placeholder.
                timestamp = data["timestamp"] ?: ServerValue.TIMESTAMP
            }
        }

        /**
         * Uses the same key-by-key conversion and the same fallbacks as the snapshot version, for
         * use inside a transaction handler.
         */
        fun getValue(mutableData: MutableData): FirebaseRecentChatModel {
            return FirebaseRecentChatModel().apply {
                val data = (mutableData.value) as? Map<String, Any?> ?: hashMapOf()

                message = data["message"]?.toString() ?: ""
                type = data["type"]?.toString()?.toIntOrNull() ?: 0
                senderId = data["senderId"]?.toString()?.toIntOrNull() ?: 0
                receiverId = data["receiverId"]?.toString()?.toIntOrNull() ?: 0
                unreadCount = data["unreadCount"]?.toString()?.toIntOrNull() ?: 0
                imageUrl = data["imageUrl"]?.toString() ?: ""
                doctorId = data["doctorId"]?.toString()?.toIntOrNull() ?: 0
                paitentId = data["paitentId"]?.toString()?.toIntOrNull() ?: 0
                consultationId = data["consultationId"]?.toString() ?: ""
                url = data["url"]?.toString() ?: ""
                timestamp = data["timestamp"] ?: ServerValue.TIMESTAMP
            }
        }
    }
}
