/*
 * Shared top-level values: mostly compile-time string constants, four Int codes and four mutable
 * strings. The const vals are inlined where they are used, so they need no object and no startup
 * work. The vars are ordinary properties of the file's class, so reading any one of them
 * initializes all four together. Two of them read string resources from appInstance, which must be
 * ready by then.
 */
package com.dortavo.internpro.utils

import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance

const val USER_ROLE = "userRole"
const val INTERN = "INTERN"
const val SELECT = "Select"
const val ADD = "Add"
const val START_DATE = "startDate"
/**
 * The key text differs from FILTER_END_DATE below. END_DATE holds "endDateTime" and
 * FILTER_END_DATE holds "endDate", so pick the constant by the exact string needed.
 */
const val END_DATE = "endDateTime"
const val NA = "NA"
const val SESSION_PASSCODE = "sessionPasscode"
const val CRM_ACCOUNT_NUMBER = "crmAccountNumber"
const val USER_NAME = "userName"
const val USER_PICTURE_URL = "imageUrl"
const val MARRIED = "Married"
const val DEVICE_TYPE = "deviceType"
const val DEVICE_ID = "deviceId"
const val USER_ID = "userId"
const val FROM_DATE = "fromDate"
const val FILTER_END_DATE = "endDate"
const val REMOVE = "Remove"
const val UPDATE = "Update"
const val USER_EMAIL_ID = "userEmailId"
const val HI_THERE = "Hi There!"
const val DONE = "Done"
const val EDIT = "Edit"
/**
 * Unlike EDIT or DONE, this value is all uppercase, and string matches against it are case-exact.
 */
const val RESET = "RESET"
const val GO_BACK = "Go back"
const val SHOULD_AUTHENTICATE = "shouldAuthenticate"
const val SOB_USER_ID = "sobUserId"
const val SOB_SESSION_PASSCODE = "sobSessionPasscode"
const val OKAY = "Okay"
const val REQUEST_TOKEN = "requestToken"
const val DATE_SELECTION_TYPE = "DateSelectionType"
const val NEW_VISIT_CUSTOMER_SELECTION = "NewVisitCustomerSelection"
const val ENTER_MINI_3_NUMBER = "Please enter more than 3 number."
const val OBJECT_ID = "objectId"
const val OBJECT_TYPE = "objectType"
const val YES = "Yes"
const val NO = "No"
const val MALE = "Male"
const val FEMALE = "Female"
/**
 * These Int codes must stay distinct. The set is 0, 1, 2 and 6, so a new code has to avoid those
 * numbers.
 */
const val TYPE_HEADER = 0
const val TYPE_ITEM = 1
const val TYPE_EMPTY = 2
const val TYPE_BOTTOM_ITEM = 6
const val CUSTOM = "Custom"
const val LAST_7_DAYS = "Last 7 days"
const val TODAY = "Today"
const val YESTERDAY = "Yesterday"
const val NO_RECORD = "No records found"
const val CANCEL = "Cancel"
const val OK = "Ok"
const val NOTIFICATION_KEY = "notificationKey"
const val IS_LOGGED_IN = "isLoggedIn"
const val FAILURE = "failure"
const val TYPE_ANDROID = "android"
const val WEB = "web"
const val SHOULD_REFRESH_DASHBOARD = "shouldRefreshBoard"
const val SHOULD_REFRESH_VISIT_DASHBOARD = "shouldRefreshVisitBoard"
const val SHOULD_REFRESH_VISIT_LIST = "shouldRefreshVisitList"
const val SELECTED_IDS = "selectedIds"
const val IS_NOTIFICATION_PRESENT = "isNotificationPresent"
const val ERROR = "error"
const val SUCCESS = "success"
const val TYPE = "TYPE"
const val STATUS_UPDATE_SUCCESS = "Status updated successfully"
const val BRANCH_NOT_FOUND = "Currently no branch is available to apply filter"
const val VISIT_TYPE = "visitType"
const val ALLOW = "Allow"
const val CAMERA = "camera"
const val GALLERY = "gallery"
const val VISIT_DATE_SELECTION_TYPE = "visitDateSelectionType"
const val EMAIL = "email"
const val PASSWORD = "password"
const val LANG = "language"
const val APP_VERSION = "appVersion"
const val INDIA = "India"
const val DEVICE_MODEL = "deviceModel"
const val OS_VERSION = "osVersion"
const val LOAN_ACCOUNT_NUMBER = "loanAccountNumber"
const val COUNTRY_NAME = "countryName"
const val PRIMARY_COUNTRY_CODE = "primaryCountryCode"
const val COUNTRY_CODE = "countryCode"
const val OTP = "OTP"
const val EMAIL_ID = "emailId"
const val PRIMARY_MOBILE_NUMBER = "primaryMobileNumber"
const val MOBILE_NUMBER = "mobileNumber"

const val ON_BOARD_START_SOURCE = "onBoardStartSource"
const val SOURCE_PASSCODE = "sourcePasscode"
const val REQUEST_TYPE = "requestType"
const val REQUEST_ID = "requestId"
const val ACTION = "action"
const val IDS_TYPE = "idsType"
const val MESSAGE = "message"
const val STATUS = "status"
const val FIREBASE = "FIREBASE"
const val IN_APP = "inApp"
const val PIN_CODE = "pinCode"
const val ADDRESS = "address"
const val SOURCE = "source"
const val AUTH_ERROR_TEXT = "authErrorText"
const val SHOULD_ANIMATE = "shouldAnimate"
const val COMPLETED = "COMPLETED"
const val PAN_DOC_TYPE = "PAN"
const val AADHAAR_DOC_TYPE = "Aadhaar"
const val ID = "id"
/**
 * PENDING, REJECTED and APPROVED equal the value strings of ConveyanceStatus, so the two sets must
 * change together.
 */
const val PENDING = "PENDING"
const val REJECTED = "REJECTED"
const val APPROVED = "APPROVED"
const val NOTIFICATION_SERVICE = "notificationService"
const val FCM_REGISTRATION_ID = "fcmRegistrationId"
const val ADDRESS_TYPE = "addressType"
const val ADDRESS_VALUE = "addressValue"
const val IS_ADDRESS_POP_UP_VIEWED = "isAddressPopUpViewed"
const val SOURCE_END_INTERNSHIP = "END_INTERNSHIP"
const val INTERN_NOTIFICATION = "internNotification"
const val ROLE = "role"
const val ARTICLE_ID = "articleId"
const val NO_ACCESS = "You have no access"
const val RETRY = "Retry"
const val SAVINGS = "Savings"
const val SINGLE = "Single"
const val UNLOCK = "Unlock"
/**
 * This is a string, not a number. Compare it with text, as in "0" == ZERO, never with the Int 0.
 */
const val ZERO = "0"
/**
 * These are declared var, not const, so any code can reassign them at run time, and later readers
 * see the new text.
 */
var NO_ACTION_FOUND = "No action found!"
/**
 * It starts with a space so it can be appended right after a value: value + EMAIL_NOT_FOUND gives
 * "<value> is not found in our database".
 */
var EMAIL_NOT_FOUND = " is not found in our database"
/**
 * The message is chosen once, when the file's properties are first initialized. If DeviceUtils
 * reports no internet at that moment, the offline message stays even after the connection returns,
 * unless the var is reassigned.
 */
var DEFAULT_ERROR_MESSAGE = if (DeviceUtils.isInternetAvailable()) {
    appInstance.getString(R.string.default_error_message)
} else {
    appInstance.getString(R.string.default_internet_error_message)
}


/**
 * It is read from resources during that same initialization, so it follows the configuration in
 * effect at that moment.
 */
var OOPS = appInstance.getString(R.string.oops)
