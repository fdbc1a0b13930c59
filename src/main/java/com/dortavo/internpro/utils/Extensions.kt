/*
 * Gathers small extension and top-level helpers for views, the keyboard, toasts and dialogs,
 * string cleaning and validation, JSON response fields, formatting and hashing. Most string checks
 * treat null, empty, "NA" and any casing of "null" as missing, and validString, isValid and
 * isValidData share that rule. The JSON helpers read the status, message, error and action fields
 * of a response, and setRequestDetails and removeRequestDetails write or reset the request id and
 * token in PrefManager. Apart from those PrefManager writes, the helpers keep no state and can be
 * called in any order.
 */
package com.dortavo.internpro.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.dortavo.internpro.databinding.LocationDialogBinding
import java.math.BigInteger
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONObject

fun Context.toast(message: String, length: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, length).show()
}

fun Context.showDefaultErrorToast() {
    Toast.makeText(this, DEFAULT_ERROR_MESSAGE, Toast.LENGTH_LONG).show()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike gone(), which frees it.
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The receiver must not be empty, because substring(0, 1) throws on an empty string.
 */
fun String.capitalizeFirstLetter(): String =
    "${substring(0, 1).upperCased()}${substring(1)}"

/**
 * A call with no argument resolves to this overload rather than the one below. "NA" is matched
 * case-sensitively, while "null" is matched in any casing.
 */
fun String?.validString(): String =
    if (this.isNullOrEmpty() || this == "NA" || this.lowerCased() == "null") "NA" else this

fun String?.validString(defaultValue: String = "NA"): String =
    if (this.isNullOrEmpty() || this == "NA" || this.lowerCased() == "null") defaultValue else this

fun String?.getValidString(defaultValue: String = "") =
    if (!isValidData()) defaultValue else this.toString()

fun String.isValidEmail(): Boolean =
    isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * getString throws if "status" is absent, and the match ignores case, so "SUCCESS" also counts.
 */
fun JSONObject.isSuccess(): Boolean = getString("status").equals("success", true)

fun JSONObject.getMessage(): String = optString("message", DEFAULT_ERROR_MESSAGE)

// JvmName keeps the getter apart from getMessage() above on the JVM.
@get:JvmName("message")
val JSONObject.message: String get() = getMessage()

fun JSONObject.getError(): String = optString("error", DEFAULT_ERROR_MESSAGE)

fun JSONObject.getAction(): String = optString("action", DEFAULT_ERROR_MESSAGE)

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

fun Fragment.hideKeyboard(view: View?) {
    if (activity != null)
        activity?.hideKeyboard(view)
}

fun Activity.hideKeyboard() {
    // Falls back to a fresh View when nothing has focus.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View?) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Extension function to hide the keyboard
 */
fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Extension function to setup a UI to hide keyboard on touch
 */
fun View.hideKeyboardWhenTappedAround() {
    // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
    // after the keyboard is hidden.
    setOnTouchListener { _, _ ->
        hideKeyboard()
        false
    }
}

fun String.getMD5Hash(): String {
    return MessageDigest
        .getInstance("MD5")
        .digest(toByteArray())
        .let {
            // BigInteger(1, ...) reads the digest as positive, and toString(16) drops leading
            // zeros, so padStart restores the full 32 hex digits.
            BigInteger(1, it).toString(16).padStart(32, '0')
        }
}

/**
 * The !! throws if the fragment is not attached to an activity.
 */
fun Fragment.getActivityAsContext(): Context = activity!!

fun String.isValidPassword() = this.length >= 8

fun String.fixExtraSpaces(): String {
    return try {
        // Runs of three and then two spaces are replaced, so four spaces collapse to one.
        this.replace("   ", " ").replace("  ", " ")
    } catch (e: Exception) {
        this
    }
}

fun Fragment.locationInfoPopUp(completion: (isButtonClicked: Boolean) -> Unit) {
    var binding = LocationDialogBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(requireContext())
        .setView(binding.root)
        .show()
    // Outside touches are ignored, so the back press is the only way to cancel the dialog.
    dialog.setCanceledOnTouchOutside(false)
    // The transparent window background lets the inflated layout's own shape show.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding.tvAction.setOnClickListener {
        // dismiss() does not fire the cancel listener, so completion runs only once, with true.
        dialog.dismiss()
        completion.invoke(true)
    }
    dialog.setOnCancelListener {
        completion.invoke(false)
    }

} // end of locationInfoPopUp

fun String.maskStartText(endIndex: Int = 8, char: String = "X"): String {
    return if (this.length > endIndex) {
        // With the defaults, "1234567890" becomes "XXXXXXXX90". A string of length 8 or less is
        // returned unchanged.
        return this.replaceRange(0, endIndex, char.repeat(endIndex))
    } else this
}

fun Double.currencyString(): String {
    // Uses the English-India locale. For example, 1500.0 formats with a ".00" suffix that is
    // stripped, while 1500.5 keeps ".50". dropCurrencyFormat removes the rupee sign and commas
    // again.
    val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "in"))
    var stringFormat = format.format(this)
    if (stringFormat.endsWith(".00", true)) {
        stringFormat = stringFormat.replace(".00", "", true)
    }
    return stringFormat
}

fun View.blockUserInteraction() {
    // An empty click listener makes the view clickable, so it takes clicks instead of letting them
    // pass through to views behind it.
    this.setOnClickListener {
        // No action
    }
}

fun AppCompatActivity.enableToolbar() {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
}

fun String.qualifiedNameToDownload(): String {
    // "My File/2" becomes "MyFile-2".
    return this
        .replace(" ", "")
        .replace("/", "-")
}

/**
 * A fixed English locale keeps results the same on every device. lowercased() below follows the
 * device locale instead, which can differ, for example for a Turkish dotted i.
 */
fun String.lowerCased(locale: Locale = Locale.ENGLISH): String =
    this.lowercase(locale)

fun String.lowercased(): String =
    this.lowercase(Locale.getDefault())

fun String.upperCased(locale: Locale = Locale.ENGLISH): String =
    this.uppercase(locale)

/**
 * Keeps the first length characters, while getTruncatedDataFromEnd keeps the last size characters.
 */
fun String.substringTo(length: Int): String {
    var data = this
    if (this.length > length) {
        data = this.substring(0, length)
    }
    return data
}

fun Context.fetchColor(colorCode: Int): Int = ContextCompat.getColor(this, colorCode)

fun Context.fetchDrawable(backgroundCode: Int): Drawable? =
    ContextCompat.getDrawable(this, backgroundCode)

/**
 * Only length and the first character are checked: "9876543210" passes, while "0876543210" and
 * "+919876543" fail.
 */
fun String.isValidPhoneNumber() =
    this.isNotEmpty() &&
            !this.startsWith("0") &&
            !this.startsWith("+") &&
            this.isNotEmpty() &&
            this.length == 10

fun setEdittextError(et: EditText, til: TextInputLayout, message: String?) {
    et.requestFocus()
    // A null, empty, "NA" or "null" message is replaced by a message built from the field's hint.
    if (message.validString() == "NA")
        til.error = "${et.hint} cannot be empty"
    else
        til.error = message
}

fun getTruncatedDataFromEnd(value: String, size: Int): String {
    return if (value.length >= size) {
        value.substring(value.length - size)
    } else value
}

fun String?.isValid(skipping: String? = null): Boolean {
    // The expression groups as (skipping matches ignoring case) or (usable value), so
    // "NA".isValid("na") is true.
    return skipping != null && this?.lowerCased() == skipping.lowerCased() || this != null && this.isNotEmpty() &&
            this != "NA" && this.lowerCased() != "null"
}

fun String?.isValidData(): Boolean {
    return this?.isNotEmpty() == true && this != "NA" && !this.equals(
        "null",
        ignoreCase = true
    )
}

fun String.isGenderMale(): Boolean {
    return this.equals("M", true) || this.equals("Male", true)
}

fun String.getGenderText(): String {
    // Valid values of "M" or "Male" in any case give "Male", and any other valid value gives
    // "Female". Invalid input gives "NA".
    return if (isValid()) {
        if (isGenderMale()) {
            "Male"
        } else {
            "Female"
        }
    } else validString()
}

fun String.dropCurrencyFormat(): String {
    return this.replace("₹", "").replace(",", "").trim()
}

fun JSONObject.fetchError(): Errors {
    return Errors.get(optString("error", "NA"))
}

/**
 * A missing field passes "NA" to Actions.get, as fetchError does for Errors.get.
 */
fun JSONObject.fetchAction(): Actions? {
    return Actions.get(optString("action", "NA"))
}

fun JSONObject.fetchMessage(): String {
    return optString("message", "NA")
}

fun String.toSHA256(): String {
    return CryptoUtils.sha256(this)
}

fun ImageView.loadImage(imageUrl: String) {
    Glide.with(context).load(imageUrl).into(this)
}

fun ImageView.loadImageFromResource(id: Int) {
    Glide.with(context).load(id).into(this)
}

fun String.getFirstName(): String {
    // A single-word name is returned by both getFirstName and getLastName.
    return this.split(" ").first().trim()
}

fun String.getLastName(): String {
    return this.split(" ").last().trim()
}

fun Fragment.goBack() {
    // Does nothing when the fragment is detached. Otherwise it pops a back stack entry, or
    // finishes the activity when the stack is empty.
    activity?.let {
        if (it.supportFragmentManager.backStackEntryCount > 0) {
            it.supportFragmentManager.popBackStack()
        } else {
            it.finish()
        }
    }
}

fun String.getMiddleName(): String {
    // split always returns at least one element, so the first removeAt is safe. For example, "A B
    // C D" leaves ["B", "C"] and gives "B C", while "A B" leaves nothing and gives "".
    val names = this.split(" ").toCollection(ArrayList<String>())
    names.removeAt(0)
    if (names.isNotEmpty()) {
        names.removeAt(names.size - 1)
    }
    var data = ""
    if (names.size >= 1) {
        //At this point all the parts around the names are removed, meaning only the middle names are left
        for (names in names.iterator()) {
            data += " $names"
        }
    }
    return data.trim()
}

fun JSONObject.setRequestDetails() {
    if (this.has("userRequest")) {
        val userRequest = getJSONObject("userRequest")
        // getString throws if userRequest lacks id or token.
        PrefManager.requestId = userRequest.getString("id")
        PrefManager.requestToken = userRequest.getString("token")
    }
}

/**
 * The receiver is not read; both fields are reset to "NA".
 */
fun JSONObject.removeRequestDetails() {
    PrefManager.requestId = "NA"
    PrefManager.requestToken = "NA"
}

fun String.isValidPanCardNo(): Boolean {
    // matches() requires the whole string to fit, for example "ABCDE1234F".
    val pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.openDialer(context: Context) {
    if(!this.isValidData()) {
        context.toast("Phone number not available!!")
        return
    }
    val intent = Intent(Intent.ACTION_DIAL)
    // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
    intent.data = Uri.parse("tel:${this}")
    context.startActivity(intent)
}

fun calculateDuration(second: Int): String {
    val minutes = second / 60
    // Up to one hour shows minutes only: 3600 gives "60 min". 3700 gives 61 minutes, shown as "01
    // h: 01 m".
    if (second <= 60 * 60) {
        return "$minutes min"
    }
    val hours = minutes / 60
    val remainTime = minutes % 60
    return "${hours.toString().padStart(2, '0')} h: ${
        remainTime.toString().padStart(2, '0')
    } m"
}

fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getHorizontalSnapPreference(): Int = snapMode
        override fun getVerticalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    // The same snap mode applies to both axes, and nothing happens without a layout manager.
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Compares the which argument passed to a dialog click listener.
 */
fun Int.isPositiveButtonClicked(): Boolean = this == DialogInterface.BUTTON_POSITIVE

/** Compares dotted versions number by number, so "1.2.10" is newer than "1.2.4". */
fun isNewerVersion(latest: String, current: String): Boolean {
    val a = latest.split(".").map { it.trim().toIntOrNull() ?: 0 }
    // Missing or non-numeric parts count as 0, so "1.2" versus "1.2.0" is not newer.
    val b = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x > y
    }
    return false
}
