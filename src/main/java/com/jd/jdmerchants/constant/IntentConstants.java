/*
 * Holds string constants named as keys for intent extras, fragment arguments and saved state, plus
 * one integer. The code that writes a value and the code that reads it only meet if both use the
 * same text, because keys match by exact, case-sensitive string. Interface fields are implicitly
 * public, static and final. Each one here is a compile-time constant set from a literal, so the
 * Java compiler copies its value into every class that uses it. A changed value therefore takes
 * effect in those classes only after they are recompiled.
 */
package com.jd.jdmerchants.constant;

/**
 * Classes can implement this interface to use the names unqualified, or refer to them as
 * IntentConstants.NAME; either way they get the same inlined text.
 */
public interface IntentConstants {

    /**
     * The stored text is the lower-case form of the name, while some keys further down use text
     * identical to their upper-case name; both styles work, because only the exact text is
     * compared.
     */
    String ARGUMENT_KEY_DIALOG_TYPE = "argument_key_dialog_type";
    String ARGUMENT_KEY_RATION_REBATE_FIN_TYPE_ID = "argument_key_ration_rebate_fin_type_id";
    /**
     * The text ends in "_model" although the constant name does not. Renaming the constant leaves
     * the key unchanged, while editing the text changes the key for every user of it.
     */
    String ARGUMENT_KEY_PLAN_TO_CHECK_DETAIL = "argument_key_plan_to_check_detail_model";
    String ARGUMENT_KEY_RATION_REBATE_APPROVE_DIALOG_MODE = "argument_key_ration_rebate_approve_dialog_mode";

    /**
     * Text and name are identical here, so a search for either one finds the same places.
     */
    String INTENT_EXTRA_SEARCH_TYPE_LIST = "INTENT_EXTRA_SEARCH_TYPE_LIST";
    String INTENT_EXTRA_SEARCH_FILTER_LIST = "INTENT_EXTRA_SEARCH_FILTER_LIST";
    /**
     * The text drops the INTENT_ part of the name, so a search for the name alone will not find
     * places where the text was typed by hand.
     */
    String INTENT_EXTRA_SEARCH_HINT = "extra_search_hint";
    String INTENT_EXTRA_SEARCH_PV_PAGE_NAME = "extra_search_page_name";

    String KEY_ARGUMENT_SEARCH_FRAGMENT_PARAMS = "KEY_ARGUMENT_SEARCH_FRAGMENT_PARAMS";

    String INTENT_KEY_SEARCH_ADAPTER = "intent_key_search_adapter";

    String INTENT_ALL_FUNCTION_LIST = "INTENT_ALL_FUNCTION_LIST";
    String INTENT_SELECTED_FUNCTION_LIST = "INTENT_SELECTED_FUNCTION_LIST";

    /**
     * The name carries an AFTER_SALE prefix that the text lacks. Any new key for a different "home
     * state" needs other text, as the one further down that uses
     * "key_intent_wait_to_receive_home_state" has.
     */
    String AFTER_SALE_INTENT_KEY_HOME_STATE = "intent_key_home_state";
    String INTENT_KEY_SEARCH_SERVICE_STATE = "intent_key_search_service_state";

    String INTENT_KEY_FEEDBACK_QUESTION_MODEL = "intent_key_feedback_model";
    String INTENT_KEY_WAIT_TO_RECEIVE_HOME_MODEL = "intent_key_wait_to_receive_home_model";
    String KEY_ARGUMENT_AFTER_SALE_RECEIVE_ARGUMENT_CONTAINER = "key_argument_after_sale_receive_argument_container";

    String STATE_KEY_WAIT_TO_RECEIVE_CONFIRM_PARAMS = "state_key_wait_to_receive_confirm_params";

    String INTENT_KEY_PENDING_HOME_MODEL = "intent_key_pending_home_model";

    /**
     * These five service-order-log keys share a prefix but differ in their last word. One bundle
     * can hold all of them at once without one entry replacing another.
     */
    String INTENT_KEY_SERVICE_ORDER_LOG_ORDER_ID = "intent_key_service_order_log_order_id";
    String INTENT_KEY_SERVICE_ORDER_LOG_ORIGIN_ORDER_ID = "intent_key_service_order_log_origin_order_id";
    String INTENT_KEY_SERVICE_ORDER_LOG_SERVICE_ID = "intent_key_service_order_log_service_id";
    String INTENT_KEY_SERVICE_ORDER_LOG_SERVICE_STATE = "intent_key_service_order_log_service_state";
    String INTENT_KEY_SERVICE_ORDER_LOG_SERVER_ID = "intent_key_service_order_log_server_id";

    String INTENT_KEY_SERVICE_ORDER_LOG_APPLICATION_ID = "intent_key_service_order_log_application_id";
    String INTENT_KEY_SERVICE_ORDER_LOG_TOKEN = "intent_key_service_order_log_token";

    String INTENT_KEY_SOLVING_PROCESS_TOKEN = "intent_key_solving_process_token";
    String INTENT_KEY_SOLVING_PROCESS_SERVICE_ID = "intent_key_solving_process_service_id";

    /**
     * The text uses "serviceid" with no underscore, unlike "service_id" in the solving-process key
     * above. A reader must use this constant, because the underscore form is a different key.
     */
    String INTENT_KEY_PENDING_DETAIL_SERVICEID = "intent_key_pending_detail_serviceid";
    String INTENT_KEY_PENDING_DETAIL_APPLICATIONID = "intent_key_pending_detail_applicationid";

    String INTENT_KEY_PENDING_DETAIL_PRODUCT_LIST = "intent_key_pending_detail_product_list";
    String INTENT_PLAN_CHECK_PRODUCT_LIST = "intent_plan_check_product_list";
    String INTENT_KEY_INTENT_REPLACE_DETAIL = "intent_key_intent_replace_detail";


    String KEY_INTENT_WAIT_TO_RECEIVE_HOME_STATE = "key_intent_wait_to_receive_home_state";
    String KEY_INTENT_WAIT_TO_RECEIVE_2_MODEL = "key_intent_wait_to_receive_2_model";

    String INTENT_KEY_SERVICE_ORDER_DETAIL_PRODUCT_NAME = "intent_key_service_order_detail_product_name";
    /**
     * The text says "home_detail" where the name says only DETAIL. It still differs from the
     * "home_model" text of the solving-process home key, so the two never overwrite each other.
     */
    String INTENT_KEY_SOLVING_PROCESS_DETAIL = "intent_key_solving_process_home_detail";
    String INTENT_KEY_SOLVING_PROCESS_DETAIL_MODEL = "intent_key_solving_process_detail_model";
    String INTENT_KEY_SOLVING_PROCESS_DETAIL_TOKEN = "intent_key_solving_process_detail_token";

    String INTENT_KEY_SOLVING_PROCESS_DETAIL_SERVICE_STATE = "intent_key_solving_process_detail_service_state";
    String INTENT_KEY_SOLVING_PROCESS_DETAIL_IS_REFUND = "intent_key_solving_process_detail_is_refund";

    String INTENT_KEY_SOLVING_PROCESS_PRODUCT_NAME = "intent_key_solving_process_product_name";

    String INTENT_KEY_SOLVING_PROCESS_HOME_MODEL = "intent_key_solving_process_home_model";

    String INTENT_KEY_UPGRADE_HOME_MODEL = "intent_key_upgrade_home_model";
    String INTENT_KEY_UPGRADE_TOKEN = "intent_key_upgrade_token";
    String INTENT_KEY_UPGRADE_ID = "intent_key_upgrade_id";

    /**
     * The text ends in "part2" while the name ends in PART_2. Only the text is compared when the
     * key is looked up.
     */
    String INTENT_KEY_SOLVING_REFUND_PART_2 = "intent_key_solving_refund_part2";
    String INTENT_KEY_SOLVING_REFUND_RETURN_TYPE_ID = "intent_key_solving_refund_return_type_id";
    String INTENT_KEY_SOLVING_REFUND_IS_REFUND = "intent_key_solving_refund_is_refund";

    String KEY_INTENT_TO_EVALUATE_DETAIL_MODEL = "KEY_INTENT_TO_EVALUATE_DETAIL_MODEL";

    String KEY_INTENT_ORDER_EVALUATE_TITLE = "key_intent_order_evaluate_title";

    String KEY_INTENT_MINE_COMMODITY_HOME_MODEL = "KEY_INTENT_MINE_COMMODITY_HOME_MODEL";
    String KEY_INTENT_SALE_PROPERTY_DETAIL_COMMODITY_MODEL = "KEY_INTENT_SALE_PROPERTY_DETAIL_COMMODITY_MODEL";

    String KEY_INTENT_SALE_PROPERTY_HOME_MODEL = "KEY_INTENT_SALE_PROPERTY_HOME_MODEL";


    String KEY_INTENT_ADVERTISING_DETAIL_SUBMIT_MODEL = "KEY_INTENT_ADVERTISING_DETAIL_SUBMIT_MODEL";
    String KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER = "KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER";

    String KEY_INTENT_FEEDBACK_WEB_URL = "KEY_INTENT_FEEDBACK_WEB_URL";

    String KEY_ARGUMENT_APPLIANCE_REPAIR_MODEL = "KEY_ARGUMENT_APPLIANCE_REPAIR_MODEL";

    String KEY_INTENT_RATION_REBATE_MODEL = "key_intent_ration_rebate_model";
    String KEY_ARGUMENT_RATION_REBATE_MODEL = "key_argument_ration_rebate_model";
    String KEY_ARGUMENT_PDF_URL = "key_argument_pdf_url";

    String KEY_ARGUMENT_RATION_REBATE_APPLY_NO = "key_argument_ration_rebate_apply_no";


    String KEY_INTENT_REBATE_AGREEMENT_MODEL = "key_intent_rebate_agreement_model";
    String KEY_ARGUMENT_REBATE_AGREEMENT_REJECT_FIN_NO = "key_argument_rebate_agreement_reject_fin_no";
    String KEY_ARGUMENT_DIALOG_VENDOR_MEMO = "key_argument_dialog_vendor_memo";
    String KEY_ARGUMENT_DIALOG_HINT_MESSAGE = "key_argument_dialog_hint_message";

    String KEY_ARGUMENT_JUDGE_MANAGE_DETAIL_MODEL = "KEY_ARGUMENT_JUDGE_MANAGE_DETAIL_MODEL";
    String KEY_ARGUMENT_VENDOR_HINT_DIALOG = "key_argument_vendor_hint_dialog";


    /**
     * The after-sale names below use AFTERSALE or AFTER_SALE, but most of their texts begin with
     * "extra_module_". Searching stored or logged keys by the name's wording will miss them.
     */
    String INTENT_EXTRA_AFTER_SALE_MODEL = "extra_after_sale_model";
    String INTENT_EXTRA_AFTERSALE_ACCOUNT_NAME = "extra_module_account_name";
    String INTENT_EXTRA_AFTERSALE_OPERATION_ID = "extra_module_operation_id";
    String INTENT_EXTRA_AFTERSALE_OPERATION_NAME = "extra_module_operation_name";
    String INTENT_EXTRA_AFTERSALE_REASON = "extra_module_reason";
    String INTENT_EXTRA_AFTERSALE_TYPE_ID = "extra_module_type_id";
    String INTENT_EXTRA_AFTER_SALE_SERVICE_TOKEN = "extra_module_service_token";

    String INTENT_EXTRA_AFTER_SALE_OPERATION_MODEL = "extra_after_sale_operation_model";

    /**
     * The name spells BILLLIST, but the text is "extra_module_bill_request_params", which shares
     * the "extra_module_" prefix of the after-sale keys above.
     */
    String INTENT_EXTRA_BILLLIST_REQUEST_PARAMS = "extra_module_bill_request_params";
    String INTENT_EXTRA_SOLVING_REFUND_PARAMS = "INTENT_EXTRA_SOLVING_REFUND_PARAMS";

    String INTENT_EXTRA_WORK_STARTUP_CONTENT = "INTENT_EXTRA_WORK_STARTUP_CONTENT";
    String INTENT_EXTRA_WORK_SUBORDER_ID = "extra_module_work_suborder_id";

    String INTENT_EXTRA_MODULE_ITEM = "extra_module_item";
    String INTENT_EXTRA_MODULE_SOURCE = "INTENT_EXTRA_MODULE_SOURCE";
    String INTENT_EXTRA_MODULE_PAGE_SOURCE = "INTENT_EXTRA_MODULE_PAGE_SOURCE";

    String INTENT_ALL_BACKLOG_ICON_LIST = "INTENT_ALL_BACKLOG_ICON_LIST";
    String INTENT_EXTRA_BACKLOG_MODEL = "INTENT_EXTRA_BACKLOG_MODEL";
    String INTENT_SALE_DATA_CHART_CONTENT = "INTENT_SALE_DATA_CHART_CONTENT";

    String INTENT_KEY_PRODUCT_ID = "INTENT_KEY_PRODUCT_ID";

    String INTENT_EXTRA_UNREAD_NOTICE_COUNT = "INTENT_EXTRA_UNREAD_NOTICE_COUNT";
    String INTENT_EXTRA_LAST_PAGE_NAME = "intent_extra_last_page_name";

    String INTENT_EXTRA_TITLE_TEXT = "extra_title";
    String INTENT_EXTRA_URL = "extra_url";
    String INTENT_EXTRA_IS_NEED_TITLE = "extra_is_need_title";

    String KEY_INTENT_COMMODITY_MAJOR_HOME_MODEL = "KEY_INTENT_COMMODITY_MAJOR_HOME_MODEL";
    String KEY_INTENT_COMMODITY_MAJOR_DETAIL_MESSENGER = "KEY_INTENT_COMMODITY_MAJOR_DETAIL_MESSENGER";

    String INTENT_EXTRA_PASSWORD_VERIFY_IS_TRANSLUCENCE = "password_verify_is_translucence";

    String KEY_ARGUMENT_VENDOR_MODEL = "key_argument_vendor_model";
    String KEY_INTENT_VENDOR_MODEL = "key_intent_vendor_model";
    String KEY_ARGUMENT_VENDOR_MODEL_DIALOG_COMPANY = "key_argument_vendor_model_dialog_company";
    /**
     * The text names a "union_detail_vo", which is not in the constant name; the two must not be
     * assumed to match.
     */
    String KEY_ARGUMENT_VENDOR_DETAIL = "key_argument_vendor_union_detail_vo";
    String KEY_ARGUMENT_VENDOR_REFUND_MODEL = "key_argument_vendor_refund_model";
    String KEY_ARGUMENT_REFUND_VENDOR_DETAIL_DIRECTION = "key_argument_refund_vendor_detail_direction";

    /**
     * Three direction-from keys with different texts follow. A value stored under one of them
     * cannot be read back through another.
     */
    String KEY_INTENT_SEARCH_DIRECTION_FROM = "key_intent_search_direction_from";
    String KEY_ARGUMENT_COMMON_SEARCH_DIRECTION_FROM = "key_argument_common_search_direction_frome";
    String KEY_ARGUMENT_DIRECTION_FROM = "KEY_ARGUMENT_DIRECTION_FROM";

    String KEY_ARGUMENT_VENDOR_HOME_INDEX_TAB = "key_argument_vendor_home_index_tab";

    String KEY_INTENT_VENDOR_SKU_LIST_MODEL = "key_intent_vendor_sku_list_model";
    String KEY_INTENT_VENDOR_INFO_MODEL = "key_intent_vendor_info_model";
    String KEY_ARGUMENT_VENDOR_STOCK_ORDER_NO = "key_argument_vendor_stock_order_no";

    String KEY_INTENT_QUICK_ITEM_CHILD_CLICK_LISTENER = "key_intent_quick_item_child_click_listener";

    String KEY_INTENT_SCHEDULE_SEARCH_SPINNER = "key_intent_schedule_search_spinner";
    String KEY_ARGUMENT_AS_SCHEDULE_DIALOG_PARAM = "key_argument_as_schedule_dialog_param";

    String KEY_INTENT_VENDOR_DETAIL_DIRECTION_FROM = "key_intent_vendor_detail_direction_from";

    String KEY_INTENT_VENDOR_DETAIL_ORDER_NO = "key_intent_vendor_detail_order_no";

    String KEY_INTENT_ANSWER_DETAIL_MODEL = "KEY_INTENT_ANSWER_DETAIL_MODEL";

    String KEY_INTENT_JUDGE_LEVEL_INFO = "key_intent_judge_level_info";
    String KEY_INTENT_JUDGE_STATUS_INFO = "key_intent_judge_status_info";
    /**
     * Upper-case text equal to its name, next to two lower-case keys of the same group; each stays
     * a separate key.
     */
    String KEY_INTENT_JUDGE_CURRENT_DATE = "KEY_INTENT_JUDGE_CURRENT_DATE";

    String KEY_ARGUMENT_PURCHASE_PRODUCT_DETAIL_DIRECTION = "KEY_ARGUMENT_PURCHASE_PRODUCT_DETAIL_DIRECTION";
    /**
     * Name and text are mixed case. Since keys are case-sensitive, the text must be reproduced
     * exactly, capital letters included.
     */
    String KEY_INTENT_CommodityQualification_FROM_OWN_COMMODITY = "KEY_INTENT_CommodityQualification_FROM_OWN_COMMODITY";

    String KEY_INTENT_ORDER_EVALUATE_HOME = "KEY_INTENT_ORDER_EVALUATE_HOME";

    String KEY_ARGUMENT_PUSH_CONTENT_ID = "KEY_ARGUMENT_PUSH_CONTENT_ID";

    /**
     * The text has no "extra_" prefix, unlike the fragment-index and function-model keys after it.
     */
    String INTENT_EXTRA_GESTURE_OPERATE_TYPE = "gesture_operate_type";
    String INTENT_EXTRA_FRAGMENT_INDEX = "extra_fragment_index";
    String INTENT_EXTRA_FUNCTION_MODEL = "extra_function_model";

    /**
     * The only int member, so it cannot be used as one of the string keys. Its name marks it as a
     * starting value for request codes.
     */
    int REQUEST_CODE_BASE = 1000;
}
