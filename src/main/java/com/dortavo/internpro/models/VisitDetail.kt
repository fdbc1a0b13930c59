package com.dortavo.internpro.models

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One visit, read from and sent to the visit endpoints as JSON. Unset strings stay null, so Gson
 * leaves them out of a request.
 */
@Parcelize
data class VisitDetail(
    var id: String? = null,
    var parentId: String? = null,
    var userId: String? = null,
    var fullname: String? = null,
    var mobileNumber: String? = null,
    var objectId: String? = null,
    var objectType: String? = null,
    var existingVisitor: Boolean = false,
    var ownerName: String? = null,
    var reason: String? = null,
    var result: String? = null,
    var remark: String? = null,
    var status: String? = null,
    var travelMode: String = "NA",
    var startDatetime: String? = null,
    var endDatetime: String? = null,
    var estimatedDatetime: String? = null,
    var estimatedDistance: Int? = null,
    var estimatedDuration: Int? = null,
    var actualDistance: Int = 0,
    var actualDuration: Int = 0,
    var origin: Address = Address(),
    var actualOrigin: Address = Address(),
    var originChange: Boolean = false,
    var destination: Address = Address(),
    var actualDestination: Address = Address(),
    var locationDirections: LocationDirections = LocationDirections(),
    var routeAttachment: Attachment? = null,
    var onsiteAttachment: Attachment? = null,
    var anotherVisitRequired: Boolean = false,
    var pdcNumber: String? = null,
    var pdcAmount: Double? = null,
    var pdcDeposited: Boolean = false,
    var ptpDate: String? = null
) : Parcelable {
    /**
     * The map snapshot, held only in memory on its way to the upload: neither parcelled nor put
     * into the JSON (Gson skips transient fields).
     */
    @IgnoredOnParcel
    @Transient
    var routeImage: Bitmap? = null
}
