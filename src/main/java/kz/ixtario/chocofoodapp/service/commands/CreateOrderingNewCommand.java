/*
 * Builds the JSON body for a new order from one OrderingItem and posts it to the restaurant's
 * order endpoint through the shared Volley queue. doExecute calls createParamsJSON. That method
 * combines the output of createJSONItems, createJSONInfo, createJSONVaucher and createJSONCard,
 * then adds the device id and push token. A reply becomes either a parsed order in the result
 * bundle or an error message sent through notifyFailure, and network errors go to notifyErrorTwo.
 * Login state and the moderate address are read from SharedPrefsHelper, and a successful reply
 * writes the moderate address back for the next order. The command is Parcelable and carries only
 * the ordering item.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.MenuItemDescription;
import kz.ixtario.chocofoodapp.data.OrderResponseItem;
import kz.ixtario.chocofoodapp.data.OrderingItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderingNewCommand extends MyServiceBaseCommand {

    /**
     * The order being placed. Every builder method reads it, and it is the only state written to a
     * Parcel.
     */
    private OrderingItem mOrderingItem;
    /**
     * Request timeout in milliseconds. doExecute uses it with zero retries, so a single attempt
     * may wait up to 60 seconds.
     */
    private static final int SOCKET_TIMEOUT = 60000;

    /*
    Создание заказа
    */
    public CreateOrderingNewCommand(OrderingItem orderingItem) {
        mOrderingItem = orderingItem;
    }

    /**
     * Turns each order item into an object with food id, count, optional additionals, supplements
     * and an optional modification. If any put throws JSONException, the empty array created at
     * the start is returned, so a partial item list is never sent.
     */
    public JSONArray createJSONItems() {

        JSONArray mItemsArray = new JSONArray();
        JSONObject jsonObjectOrderItem;
        JSONArray jsonArrayOrderItems;

        try {
            jsonArrayOrderItems = new JSONArray();
            for (int i = 0; i < mOrderingItem.getOrderItemsList().size(); i++) {

                OrderingItem.OrderItem orderItem = mOrderingItem.getOrderItemsList().get(i);
                jsonObjectOrderItem = new JSONObject();
                jsonObjectOrderItem.put("food", orderItem.getFoodId());
                jsonObjectOrderItem.put("count", orderItem.getCount());

                // Additionals whose is_supplement is 0 send the id at the same index of
                // getListAdditionalId, so that list must line up with getAdditionals and be at
                // least as long. Example: additionals [A(0), B(1)] with ids [7, 9] give
                // "additionals": [7].
                if (orderItem.getAdditionals() != null && !orderItem.getAdditionals().isEmpty()) {
                    List<Integer> integerAdditionalIdList = new ArrayList<>();
                    for (int j = 0; j < orderItem.getAdditionals().size(); j++) {
                        if (orderItem.getAdditionals().get(j).getIs_supplement() == 0) {
                            integerAdditionalIdList.add(orderItem.getListAdditionalId().get(j));
                        }
                    }
                    jsonObjectOrderItem.put("additionals", new JSONArray(integerAdditionalIdList));
                }

                // Additionals whose is_supplement is 1 become objects with id, count and price; in
                // the example above, B yields one such object. Values other than 0 and 1 land in
                // neither array. Unlike "additionals", "supplements" is sent even when it is
                // empty.
                JSONArray additionalsArray = new JSONArray();
                if (orderItem.getAdditionals() != null) {
                    if (orderItem.getAdditionals().size() > 0) {
                        for (int j = 0; j < orderItem.getAdditionals().size(); j++) {
                            if (orderItem.getAdditionals().get(j).getIs_supplement() == 1) {
                                JSONObject additionalObject = new JSONObject();
                                additionalObject.put("supplement", orderItem.getAdditionals().get(j).getId());
                                additionalObject.put("count", orderItem.getAdditionals().get(j).getCount());
                                additionalObject.put("price", orderItem.getAdditionals().get(j).getPrice());
                                additionalsArray.put(additionalObject);
                            }
                        }
                    }
                }

                jsonObjectOrderItem.put("supplements", additionalsArray);

                // A modification id of 0 means none was chosen, so the key is left out.
                if (orderItem.getModificationId() != 0) {
                    jsonObjectOrderItem.put("modification", orderItem.getModificationId());
                }

                // put items to array
                jsonArrayOrderItems.put(jsonObjectOrderItem);

            }
            // put array object
            mItemsArray = jsonArrayOrderItems;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mItemsArray;
    }
    /**
     * Each card field is added only when it is non-empty, so the result can be an empty object.
     * createParamsJSON attaches it only when a token or cryptogram exists, so card_stick on its
     * own never reaches the request.
     */
    public JSONObject createJSONCard() {
        JSONObject cardObject = new JSONObject();
        try {
            if(mOrderingItem.getCardToken()!=null&&mOrderingItem.getCardToken().length()>0) {
                cardObject.put("token", mOrderingItem.getCardToken());
            }
            if(mOrderingItem.getCardCrypto()!=null&&mOrderingItem.getCardCrypto().length()>0) {
                cardObject.put("card_cryptogram", mOrderingItem.getCardCrypto());
            }
            if(mOrderingItem.getCardSaveBoolean()!=null&&mOrderingItem.getCardSaveBoolean().length()>0) {
                cardObject.put("card_stick", mOrderingItem.getCardSaveBoolean());
            }

        } catch (JSONException e) {
                e.printStackTrace();
            }
        return cardObject;
    }

    /**
     * Builds "orderinfo". The fixed fields are always written; the optional ones are added only
     * when non-null (strings) or non-zero (person amount and change), and both numbers are sent as
     * strings.
     */
    public JSONObject createJSONInfo() {

        JSONObject objectInfo = new JSONObject();
        try {
            objectInfo.put("restaurant", mOrderingItem.getRestaurantId());
            objectInfo.put("restaurant_slug", mOrderingItem.getRestaurantSlug());
            objectInfo.put("latitude", mOrderingItem.getLatitude());
            objectInfo.put("longitude", mOrderingItem.getLongitude());
            objectInfo.put("is_use_balance", String.valueOf(mOrderingItem.getUseBalance()));
            objectInfo.put("delivery_kind", mOrderingItem.getDeliveryKind());

            // Guests, meaning no user token is stored, send the typed name and phone. Logged-in
            // users send a phone id and the stored first name instead.
            if (SharedPrefsHelper.getUserToken() == null) {
                objectInfo.put("name", mOrderingItem.getName());
                objectInfo.put("phone", String.valueOf(mOrderingItem.getPhone()));
            } else {
                objectInfo.put("phone_id", String.valueOf(mOrderingItem.getPhoneId()));
                objectInfo.put("name", SharedPrefsHelper.getUserFirstName());
            }

            // Guests pass this token in the body because getHeaders adds Authorization only when a
            // user token is stored.
            if (SharedPrefsHelper.getUserToken() == null) {
                objectInfo.put("access_token", SharedPrefsHelper.getUnathorizedToken());
            }

            if (mOrderingItem.getDelayDate() != null) {
                objectInfo.put("delay_date", mOrderingItem.getDelayDate());
            }

            if (mOrderingItem.getDelayTime() != null) {
                objectInfo.put("delay_time", mOrderingItem.getDelayTime());
            }

            // This runs after the branch above, so a non-null ordering name replaces the stored
            // first name for logged-in users as well.
            if (mOrderingItem.getName() != null) {
                objectInfo.put("name", mOrderingItem.getName());
            }

            if (mOrderingItem.getPassword() != null) {
                objectInfo.put("password", mOrderingItem.getPassword());
            }

            if (mOrderingItem.getUsername() != null) {
                objectInfo.put("username", mOrderingItem.getUsername());
            }

            if (mOrderingItem.getCity() != null) {
                objectInfo.put("city", mOrderingItem.getCity());
            }

            if (mOrderingItem.getStreet() != null) {
                objectInfo.put("street", mOrderingItem.getStreet());
            }

            if (mOrderingItem.getBuilding() != null) {
                objectInfo.put("building", mOrderingItem.getBuilding());
            }

            if (mOrderingItem.getBlock() != null) {
                objectInfo.put("block", mOrderingItem.getBlock());
            }

            if (mOrderingItem.getApartment() != null) {
                objectInfo.put("apartment", mOrderingItem.getApartment());
            }

            if (mOrderingItem.getEntrance() != null) {
                objectInfo.put("entrance", mOrderingItem.getEntrance());
            }

            if (mOrderingItem.getFloor() != null) {
                objectInfo.put("floor", mOrderingItem.getFloor());
            }

            if (mOrderingItem.getDoorCode() != null) {
                objectInfo.put("doorcode", mOrderingItem.getDoorCode());
            }

            if (mOrderingItem.getComment() != null) {
                objectInfo.put("comment", mOrderingItem.getComment());
            }

            if (mOrderingItem.getPersonAmount() != 0) {
                objectInfo.put("person_amount", String.valueOf(mOrderingItem.getPersonAmount()));
            }

            if (mOrderingItem.getChangeFrom() != 0) {
                objectInfo.put("change_from", String.valueOf(mOrderingItem.getChangeFrom()));
            }

            if (mOrderingItem.getRegistration() != null) {
                objectInfo.put("registration", mOrderingItem.getRegistration());
            }

            /*
            * user agent
            * */
            objectInfo.put("user_agent", "Android");

            // payment type
            if (mOrderingItem.getPaymentType().equals("cash")) {
                // Only "cash", "card" and "balance" are copied; any other payment type leaves
                // payment_type out. The payment type must be non-null, because equals is called on
                // it directly.
                objectInfo.put("payment_type", "cash");
            }
            if (mOrderingItem.getPaymentType().equals("card")) {
                objectInfo.put("payment_type", "card");
            }
            if (mOrderingItem.getPaymentType().equals("balance")) {
                objectInfo.put("payment_type", "balance");
            }

            // The value doExecute saved from the previous successful order reply.
            objectInfo.put("moderate_address", SharedPrefsHelper.getModerateAddress());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objectInfo;
    }

    /**
     * Always sets "code" and uses "" when there is no voucher. This lets createParamsJSON call
     * getString("code") without a missing-key exception.
     */
    public JSONObject createJSONVaucher() {
        JSONObject mCodeObject = new JSONObject();
        try {

            if(mOrderingItem.getVaucher()!=null&&mOrderingItem.getVaucher().length()>0) {
                mCodeObject.put("code", mOrderingItem.getVaucher());
            }else{
                mCodeObject.put("code","");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mCodeObject;
    }


    /**
     * The four builders run before the try, and each catches its own JSONException. A failure in
     * one of them yields an empty piece instead of aborting the whole body.
     */
    public JSONObject createParamsJSON() {
        JSONObject mRequestParams = new JSONObject();
        JSONObject mOrderInfo = new JSONObject();
        JSONObject mVaucherObject = new JSONObject();
        JSONObject mCardObject = new JSONObject();
        JSONArray mOrderItems = new JSONArray();

        /*
        *  item number
        * */
        mOrderItems = createJSONItems();
        /*
        *  orderinfo
        * */
        mOrderInfo = createJSONInfo();
        /*
        *  vaucher code
        * */
        mVaucherObject = createJSONVaucher();
        /*
        *  card info
        * */
        mCardObject = createJSONCard();
        /*
        *  request params
        * */
        try {

            mRequestParams.put("orderitems", mOrderItems);
            mRequestParams.put("orderinfo", mOrderInfo);

            // The card block is sent only when a token or a cryptogram is non-empty.
            if ((mOrderingItem.getCardToken() != null && mOrderingItem.getCardToken().length() > 0) || (mOrderingItem.getCardCrypto() != null && mOrderingItem.getCardCrypto().length() > 0)) {
                mRequestParams.put("card", mCardObject);
            }
            // Example: a null voucher gives code "" of length 0, so no "voucher" key is sent.
            if (mVaucherObject.getString("code").length() > 0) {
                mRequestParams.put("voucher", mVaucherObject);
            }
            mRequestParams.put("device_id", AppController.getInstance().getDeviceID());
            mRequestParams.put("fcm_token", SharedPrefsHelper.getFcmToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mRequestParams;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://ixtario.kz/debug-api/" + mOrderingItem.getRestaurantSlug() + "/orders/order/new/";

        System.out.println(getClass().getSimpleName() + " " + url);

        // createParamsJSON runs once, here, while the request is built, so changes to the ordering
        // item after this point do not reach this request.
        JsonObjectRequest mRequestObject = new JsonObjectRequest(url, createParamsJSON(), new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                System.out.println(response);

                Bundle data = new Bundle();

                // A null reply, or one whose "error" key is non-null, reports failure. Anything
                // else counts as a created order.
                if (response != null) {
                    // A non-null "error" key means failure. If the parsed message is empty,
                    // the generic server data error message is sent instead.
                    if (response.has("error") && !response.isNull("error")) {
                        String mErrorResponse = JSONParser.parseErrorResponse(response);
                        if (mErrorResponse.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", mErrorResponse);
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                        }
                        notifyFailure(data);
                    } else {
                        // On success, a history refresh is requested before the reply is parsed.
                        AppController.getInstance().getServiceHelper().getHistoryAction();
                        OrderResponseItem orderResponseItem = JSONParser.parseOrderCreateResponse(response, 0);
                        // The saved address feeds "moderate_address" in createJSONInfo on the next
                        // order.
                        if (orderResponseItem.getModerateAddress() != null) {
                            SharedPrefsHelper.saveModerateAddress(orderResponseItem.getModerateAddress());
                        }
                        data.putParcelable("BUNDLE_ORDER_ITEM", orderResponseItem);
                        notifySuccess(data);
                    }
                } else {
                    data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Timeouts and lost connections are also logged as an event. Every Volley error
                // then goes to notifyErrorTwo.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }

                notifyErrorTwo(error);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                return super.getParams();
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Only logged-in users get the Authorization header; guests rely on access_token
                // inside orderinfo.
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                }
                return headers;
            }
        };

        mRequestObject.setShouldCache(false);
        // Zero retries means one attempt that may last up to SOCKET_TIMEOUT; caching is turned off
        // on the line above.
        mRequestObject.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(mRequestObject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the ordering item is written; the private constructor below reads it back in the
        // same order.
        parcel.writeParcelable(mOrderingItem, flags);
    }

    private CreateOrderingNewCommand(Parcel in) {
        mOrderingItem = in.readParcelable(OrderingItem.class.getClassLoader());
    }

    /**
     * Rebuilds commands through the private Parcel constructor.
     */
    public static final Parcelable.Creator<CreateOrderingNewCommand> CREATOR = new Parcelable.Creator<CreateOrderingNewCommand>() {
        public CreateOrderingNewCommand createFromParcel(Parcel in) {
            return new CreateOrderingNewCommand(in);
        }

        public CreateOrderingNewCommand[] newArray(int size) {
            return new CreateOrderingNewCommand[size];
        }
    };
}
