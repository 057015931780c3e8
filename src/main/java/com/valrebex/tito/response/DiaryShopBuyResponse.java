package com.valrebex.tito.response;

import app.core.BaseResponse;

/**
 * The reply to a purchase or other action whose msg is shown to the user.
 */
public class DiaryShopBuyResponse extends BaseResponse {

}
