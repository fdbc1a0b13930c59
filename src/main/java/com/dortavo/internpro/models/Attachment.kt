/*
 * Describes one attached file by id, type, identifier, name and public URL, parcelable for passing
 * between components; unset fields read "NA".
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(
    var id: String = "NA",
    var attachmentType: String = "NA",
    var fileIdentifier: String = "NA",
    var fileName: String = "NA",
    var publicUrl: String = "NA"
) : Parcelable
