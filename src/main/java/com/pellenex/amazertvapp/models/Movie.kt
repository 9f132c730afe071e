/*
 * Holds one movie's id, text, image and video URLs and studio as mutable nullable fields.
 * Implementing Serializable lets a Movie be written out whole, with a fixed version id.
 */
package com.pellenex.amazertvapp.models

import java.io.Serializable

data class Movie(
    var id: Long = 0,
    var title: String? = null,
    var description: String? = null,
    var backgroundImageUrl: String? = null,
    var cardImageUrl: String? = null,
    var videoUrl: String? = null,
    var studio: String? = null
) : Serializable {
    companion object {
        /**
         * Java serialization compares this value, so changing it makes Movie objects serialized
         * before the change fail to deserialize.
         */
        const val serialVersionUID = 727566175075960653L
    }

    /**
     * Replaces the data class's generated toString. Description and studio are left out of the
     * printed text.
     */
    override fun toString(): String {
        return ("Movie{"
                + "id="
                + id
                + ", title='"
                + title
                + '\''
                + ", videoUrl='"
                + videoUrl
                + '\''
                + ", backgroundImageUrl='"
                + backgroundImageUrl
                + '\''
                + ", cardImageUrl='"
                + cardImageUrl
                + '\''
                + '}')
    }
}
