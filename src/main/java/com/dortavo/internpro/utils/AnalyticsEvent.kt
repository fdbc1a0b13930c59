/*
 * Lists the analytics events the app records; each value is the event name passed to
 * firebaseLogger by AnalyticsHelper, so changing a value logs that event under a new name while
 * renaming a constant does not.
 */
package com.dortavo.internpro.utils

enum class AnalyticsEvent (val value: String) {

    /**
     * Values in this first group are camel case with a leading capital.
     */
    AUTO_LOGIN ( "AutoLogin"),
    LOGIN ( "Login"),
    SET_PASSWORD ( "SetPassword"),
    OPEN_INTERN_LIST ( "OpenInternList"),
    OPEN_INTERN_DETAILS ( "OpenInternDetails"),
    INTERN_ADDED ( "InternAdded"),
    CHANGE_INTERN_STATUS ( "ChangeInternStatus"),
    OPEN_LEARN_CATEGORY_LIST ( "OpenLearnCategoryList"),
    OPEN_LEARN_LIST ( "OpenLearnList"),
    OPEN_LEARN_ITEM ( "OpenLearnItem"),
    OPEN_LEAD_LIST ( "OpenLeadList"),
    OPEN_ADD_LEAD ( "OpenAddLead"),
    LEAD_ADDED ( "LeadAdded"),
    OPEN_CONNECTOR_LIST ( "OpenConnectorList"),
    OPEN_ADD_CONNECTOR ( "OpenAddConnector"),
    CONNECTOR_ADDED ( "ConnectorAdded"),
    LOGGED_OUT ( "LoggedOut"),
    APP_OPENED ( "AppOpened"),
    BANK_ADDED("BankAdded"),
    KYC_ADDED("KycAdded"),

    QUALIFICATION_ADDED("QualificationAdded"),
    PROFILE_PICTURE_UPDATED("ProfilePictureUpdated"),


    ADD_CONVEYANCE("AddConveyance"),
    OPEN_CONVEYANCE_DETAILS("OpenConveyanceDetails"),


    /**
     * The visit and manager groups use lowercase prefixed names, and several values, such as
     * VISIT_GET_ROUTE, carry a segment like visit_create that the constant name leaves out.
     */
    BOTTOM_TAB_VISIT( "bottom_tab_Visit"),
    VISIT_DASHBOARD( "visit_dashboard"),
    VISIT_OPEN_ADVANCE_FILTER( "visit_openAdvanceFilter"),
    VISIT_CREATE( "visit_create"),
    VISIT_TYPE( "visit_type"),
    VISIT_INFORMATION_CONTINUE( "visit_informationContinue"),
    VISIT_GET_ROUTE( "visit_create_getRoute"),
    VISIT_SEARCH_ORIGIN( "visit_create_searchOrigin"),
    VISIT_TAPPED_RElATED_ADDRESS( "visit_tapped_related_address"),
    VISIT_OPEN_ADDRESS_SEARCH( "visit_open_address_search"),
    VISIT_SEARCH_DESTINATION( "visit_create_searchDestination"),
    VISIT_GET_ROUTE_CONTINUE( "visit_create_getRouteContinue"),
    VISIT_DETAIL_INITIATE_CALL( "visit_detail_initiateCall"),
    VISIT_DETAIL_LOGIN_CONTINUE( "visit_detail_loginContinue"),
    VISIT_DETAIL_CANCEL( "visit_detail_cancel"),
    VISIT_DETAIL_MORE_INFO( "visit_detail_moreInfo"),
    VISIT_PENDING_ADD_ONSITE_ATTACHMENT( "visit_pending_addOnsiteAttachment"),
    VISIT_PENDING_SUBMIT( "visit_pending_submit"),
    VISIT_CREATED( "visit_created"),
    VISIT_COMPLETED( "visit_completed"),
    /**
     * Its value, visit_advanceFilterApplied, is not derivable from the constant name.
     */
    VISIT_FILTER_APPLIED( "visit_advanceFilterApplied"),


    MANAGER_STATS_TAB( "manager_stats_tab"),
    MANAGER_CHART_TAB( "manager_chart_tab"),


    /**
     * Value ends in Clicked although the constant ends in CLICK.
     */
    UPDATE_APP_CLICK( "UpdateAppClicked"),

    CUSTOM_NOTIFICATION_READ( "CustomNotificationRead"),

    INTERN_UPDATED( "InternUpdated"),
    INTERN_ACTIVATED( "InternActivated"),


    /**
     * The semicolon ends the constant list; the body declares nothing further.
     */
    ;


}
