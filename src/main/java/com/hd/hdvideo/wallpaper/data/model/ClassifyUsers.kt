/*
 * Holds two strings that Gson maps from the JSON keys topCountries and topDevices, and makes them
 * Parcelable by writing both strings in a fixed order.
 */
package com.hd.hdvideo.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClassifyUsers(
    @field:SerializedName("topCountries") var topCountries: String = "",
    @field:SerializedName("topDevices") val topDevices: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topCountries)
        parcel.writeString(topDevices)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClassifyUsers> {
        /**
         * Reads the strings in the same order writeToParcel wrote them; a null read fails the
         * non-null assertion and throws.
         */
        override fun createFromParcel(parcel: Parcel): ClassifyUsers =
            ClassifyUsers(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ClassifyUsers?> = arrayOfNulls(size)
    }
}
