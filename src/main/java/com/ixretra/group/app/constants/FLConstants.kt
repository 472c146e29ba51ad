/*
 * Shared constants for preference keys, screen labels, log tags, transaction type codes, list view
 * types and a member role.
 */
package com.ixretra.group.app.constants

const val JOIN_TEAM = "Join Team"
const val LOGIN_FLAG = "login_flag"
const val ACCESS_TOKEN = "access_token"
const val MY_TEAM = "My Team"
const val ADVERT_USER = "advert_user"
/**
 * Shown when a request that the user sent gets no answer.
 */
const val NETWORK_ERROR = "Network Error, Please check your connection and try again"
/**
 * The type codes are strings because they are sent as request values, and HomeFragment passes
 * TYPE_EARNED to its earning calls.
 */
const val TYPE_WITHDRAWAL = "0"
const val TYPE_EARNED = "1"
const val RC_SIGN_IN = 1122

const val TAG_OBJECT = "object--"
const val TAG_SIGN_IN = "signin--"
const val TAGFB = "fb--"
const val TAG_TEAM_LIST = "teamlist--"
const val TAG_ADS_LIST = "adlist--"
const val TAG_TEAM_DETAIL = "teamdetail--"
const val TAG_SALE_LIST = "salelist--"
const val TAG_AD_UPLOAD = "adupload--"
const val TAG_HOME_ACTIVITY = "home_activity-"

//item view types
const val VIEW_TYPE_ITEM = 0
/**
 * HomeFragment gives each row in its single list one of these values so the rows can be told
 * apart.
 */
const val VIEW_TYPE_TOP = 1
const val VIEW_TYPE_PAID = 2
const val VIEW_TYPE_EARNING = 3
const val VIEW_TYPE_REQUEST = 4

//team member role
const val OWNER = "Owner"
