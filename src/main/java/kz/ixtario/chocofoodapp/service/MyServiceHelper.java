/*
 * Turns each app request into a command object run by MyCommandExecutorService through
 * startService, and routes the results back to registered listeners. Every public method that
 * returns an int takes a new id from an atomic counter. It then wraps a freshly built command,
 * that id and a per-request ResultReceiver in an intent, records the intent as pending, starts the
 * service and returns the id. The receiver hands each result to all listeners together with the id
 * and the recorded intent. cancelCommand, isPending and the receiver all share the same pending
 * map, and check lets a listener tell which command class an intent carries.
 */
package kz.ixtario.chocofoodapp.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.SparseArray;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.OrderingItem;
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.interfaces.IMyServiceCallbackListener;
import kz.ixtario.chocofoodapp.service.commands.AccountRegisterConfirmCommand;
import kz.ixtario.chocofoodapp.service.commands.ActivateVoucherCommand;
import kz.ixtario.chocofoodapp.service.commands.AddBalanceCommand;
import kz.ixtario.chocofoodapp.service.commands.AddCommentCommand;
import kz.ixtario.chocofoodapp.service.commands.AddFavouriteRestCommand;
import kz.ixtario.chocofoodapp.service.commands.AddNewUserCardCommand;
import kz.ixtario.chocofoodapp.service.commands.AddSocialAuthorizationCommand;
import kz.ixtario.chocofoodapp.service.commands.AddUserAddressCommand;
import kz.ixtario.chocofoodapp.service.commands.AddUserPhoneCommand;
import kz.ixtario.chocofoodapp.service.commands.ApplicationVersionCommand;
import kz.ixtario.chocofoodapp.service.commands.ApprovePhoneNumberCommand;
import kz.ixtario.chocofoodapp.service.commands.AttendInPromoCommand;
import kz.ixtario.chocofoodapp.service.commands.ChangeUserEmailCommand;
import kz.ixtario.chocofoodapp.service.commands.ChangeUserNameCommand;
import kz.ixtario.chocofoodapp.service.commands.ChangeUserPasswordCommand;
import kz.ixtario.chocofoodapp.service.commands.CheckQuasaViaCommand;
import kz.ixtario.chocofoodapp.service.commands.CheckPhoneVerifiedCommand;
import kz.ixtario.chocofoodapp.service.commands.CheckVoucherVerifiedCommand;
import kz.ixtario.chocofoodapp.service.commands.CreateOrderingNewCommand;
import kz.ixtario.chocofoodapp.service.commands.DeleteUserCardCommand;
import kz.ixtario.chocofoodapp.service.commands.GetAdvertisementBannerCommand;
import kz.ixtario.chocofoodapp.service.commands.GetAvailableReviewsCommand;
import kz.ixtario.chocofoodapp.service.commands.GetCitiesCommand;
import kz.ixtario.chocofoodapp.service.commands.GetCommonCuisinesCommand;
import kz.ixtario.chocofoodapp.service.commands.GetCommonFoodTypesCommand;
import kz.ixtario.chocofoodapp.service.commands.GetContactInformationCommand;
import kz.ixtario.chocofoodapp.service.commands.GetCreditCardsCommand;
import kz.ixtario.chocofoodapp.service.commands.GetCurrentVersionCommand;
import kz.ixtario.chocofoodapp.service.commands.GetDeliveryConditionCommand;
import kz.ixtario.chocofoodapp.service.commands.GetDeliveryStatusCommand;
import kz.ixtario.chocofoodapp.service.commands.GetGeocodeLocationCommand;
import kz.ixtario.chocofoodapp.service.commands.GetHistoryCommand;
import kz.ixtario.chocofoodapp.service.commands.GetHistoryOrderCommand;
import kz.ixtario.chocofoodapp.service.commands.GetMenuItemDescriptionCommand;
import kz.ixtario.chocofoodapp.service.commands.GetNewPromoCountCommand;
import kz.ixtario.chocofoodapp.service.commands.GetOrderInformationCommand;
import kz.ixtario.chocofoodapp.service.commands.GetOrderStatusesCommand;
import kz.ixtario.chocofoodapp.service.commands.GetPromoListCommand;
import kz.ixtario.chocofoodapp.service.commands.GetPromotionsCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantFoodListCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantInfoCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantMenuFoodtypesChildrenCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantPaymentTypeListCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantSquareCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantTabAboutCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantTabFoodtypesCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantTabReviewsCommand;
import kz.ixtario.chocofoodapp.service.commands.GetRestaurantsCommand;
import kz.ixtario.chocofoodapp.service.commands.GetReviewDetailInfoCommand;
import kz.ixtario.chocofoodapp.service.commands.GetStaticMapImage;
import kz.ixtario.chocofoodapp.service.commands.GetUnathorizedTokenCommand;
import kz.ixtario.chocofoodapp.service.commands.GetUserAddressListCommand;
import kz.ixtario.chocofoodapp.service.commands.GetUserBalanceHistoryCommand;
import kz.ixtario.chocofoodapp.service.commands.GetUserPhoneListCommand;
import kz.ixtario.chocofoodapp.service.commands.GetUserProfileCommand;
import kz.ixtario.chocofoodapp.service.commands.GetUserReferralListCommand;
import kz.ixtario.chocofoodapp.service.commands.GetUserSuggestAddresses;
import kz.ixtario.chocofoodapp.service.commands.GetVauchersCommand;
import kz.ixtario.chocofoodapp.service.commands.GetVerificationCodeCommand;
import kz.ixtario.chocofoodapp.service.commands.GetYandexSuggestAddresses;
import kz.ixtario.chocofoodapp.service.commands.MeasureDeliveryPriceCommand;
import kz.ixtario.chocofoodapp.service.commands.NewYearRemoteCommand;
import kz.ixtario.chocofoodapp.service.commands.ObtainTokenCommand;
import kz.ixtario.chocofoodapp.service.commands.ObtainUserTokenBackgroundCommand;
import kz.ixtario.chocofoodapp.service.commands.OrderCompleteCommand;
import kz.ixtario.chocofoodapp.service.commands.OrderNotDeliveredCommand;
import kz.ixtario.chocofoodapp.service.commands.RegisterAddressCommand;
import kz.ixtario.chocofoodapp.service.commands.RegisterNewSocialUserCommand;
import kz.ixtario.chocofoodapp.service.commands.RegisterNewUserCommand;
import kz.ixtario.chocofoodapp.service.commands.RegisterUserCommand;
import kz.ixtario.chocofoodapp.service.commands.RemoveUserAddressesCommand;
import kz.ixtario.chocofoodapp.service.commands.RemoveUserPhonesCommand;
import kz.ixtario.chocofoodapp.service.commands.ResetUserPasswordCommand;
import kz.ixtario.chocofoodapp.service.commands.SearchFoodCommand;
import kz.ixtario.chocofoodapp.service.commands.SecurePostRequestCommand;
import kz.ixtario.chocofoodapp.service.commands.SendFcmTokenCommand;
import kz.ixtario.chocofoodapp.service.commands.SendNotificationDeviceIdCommand;
import kz.ixtario.chocofoodapp.service.commands.SendNotificationSettingCommand;
import kz.ixtario.chocofoodapp.service.commands.SendVerificationCodeCommand;
import kz.ixtario.chocofoodapp.service.commands.SuggestRestaurantCommand;
import kz.ixtario.chocofoodapp.service.commands.TrackCourierLocationCommand;
import kz.ixtario.chocofoodapp.service.commands.UpdateUserAddressCommand;
import kz.ixtario.chocofoodapp.service.commands.UpdateUserPhoneCommand;

import org.json.JSONArray;

/**
 * Ids, pending requests and listeners all live in the instance, so a request id issued by one
 * helper means nothing to another helper's isPending or cancelCommand.
 */
public class MyServiceHelper {

    /**
     * Kept in insertion order, which is the order callbacks are delivered in; duplicates and null
     * entries are accepted by addListener.
     */
    private ArrayList<IMyServiceCallbackListener> currentListeners = new ArrayList<IMyServiceCallbackListener>();
    /**
     * Starts at 0, so the first request of a helper gets id 0, the next 1, and so on.
     */
    private AtomicInteger idCounter = new AtomicInteger();
    /**
     * Maps a request id to the intent that started it. An entry exists only from runRequest until
     * a final result arrives or cancelCommand runs, and its presence is the sole test used by
     * isPending and by the result receiver.
     */
    private SparseArray<Intent> pendingActivities = new SparseArray<Intent>();
    /**
     * Used as the Context for every intent this helper builds and for every startService call,
     * including cancellation.
     */
    private Application application;

    public MyServiceHelper(Application app) {
        this.application = app;
    }

    /**
     * No duplicate check: a listener added twice receives every result twice, once per entry.
     */
    public void addListener(IMyServiceCallbackListener currentListener){
        currentListeners.add(currentListener);
    }

    /**
     * ArrayList.remove drops only the first entry equal to the argument, so a listener added twice
     * still receives callbacks after a single removal; an unknown listener is ignored.
     */
    public void removeListener(IMyServiceCallbackListener currentListener){
        currentListeners.remove(currentListener);
    }

    /**
     * Every int-returning action method follows these same three steps and returns the id. The
     * caller keeps that id to match it against the requestId passed to onServiceCallback, and to
     * pass it to isPending or cancelCommand.
     */
    public int getCitiesAction(){
        int requestId = createId();
        Intent i = createIntent(application, new GetCitiesCommand(), requestId);
        return runRequest(requestId, i);
    }

    /**
     * The city string goes to the command unchanged; nothing here validates it, so null or empty
     * values reach the command as given.
     */
    public int getCommonFoodTypesAction(String city) {
        int requestId = createId();
        Intent i = createIntent(application, new GetCommonFoodTypesCommand(city), requestId);
        return runRequest(requestId, i);
    }

    public int getCommonCuisinesAction(String city){
        int requestId = createId();
        Intent i = createIntent(application, new GetCommonCuisinesCommand(city), requestId);
        return runRequest(requestId, i);
    }

    public int getUserPhonesListAction(){
        int requestId = createId();
        Intent i = createIntent(application, new GetUserPhoneListCommand(), requestId);
        return runRequest(requestId, i);
    }

    public int getUserAddressListAction(){
        int requestId = createId();
        Intent i = createIntent(application, new GetUserAddressListCommand(), requestId);
        return runRequest(requestId, i);
    }

    /**
     * ids is a single String handed over as it is; if several ids must be sent, the caller has to
     * join them before calling.
     */
    public int removeUserAddressesAction(String ids){
        int requestId = createId();
        Intent i = createIntent(application, new RemoveUserAddressesCommand(ids), requestId);
        return runRequest(requestId, i);
    }

    public int removeUserPhonesAction(String ids){
        int requestId = createId();
        Intent i = createIntent(application, new RemoveUserPhonesCommand(ids), requestId);
        return runRequest(requestId, i);
    }

    public int getRestSquareAction(String rest) {
        int requestId = createId();
        Intent i = createIntent(application, new GetRestaurantSquareCommand(rest), requestId);
        return runRequest(requestId, i);
    }

    /**
     * The AddressItem goes to the command constructor, and that command is then stored in the
     * intent as the EXTRA_COMMAND extra.
     */
    public int addUserAddressAction(AddressItem item){
        int requestId = createId();
        Intent i = createIntent(application, new AddUserAddressCommand(item), requestId);
        return runRequest(requestId, i);
    }

    public int getRestaurantInfoAction(String restSlug){
        int requestId = createId();
        Intent i = createIntent(application, new GetRestaurantInfoCommand(restSlug), requestId);
        return runRequest(requestId, i);
    }

    public int addUserPhoneAction(PhoneItem item){
        int requestId = createId();
        Intent i = createIntent(application, new AddUserPhoneCommand(item), requestId);
        return runRequest(requestId, i);
    }

    public int searchFoodAction(String query, String city_slug){
        int requestId = createId();
        Intent i = createIntent(application, new SearchFoodCommand(query, city_slug), requestId);
        return runRequest(requestId, i);
    }

    public int getUserProfileAction(){
        int requestId = createId();
        Intent i = createIntent(application, new GetUserProfileCommand(), requestId);
        return runRequest(requestId, i);
    }

    /**
     * Builds ObtainTokenCommand, while the method below builds ObtainUserTokenBackgroundCommand
     * from the same arguments; the helper treats both the same way, so listeners tell them apart
     * with check against the command class.
     */
    public int obtainUserTokenAction(String userLogin, String password){
        int requestId = createId();
        Intent i = createIntent(application, new ObtainTokenCommand(userLogin, password), requestId);
        return runRequest(requestId, i);
    }
    public int obtainUserTokenBackgroundAction(String userLogin, String password){
        int requestId = createId();
        Intent i = createIntent(application, new ObtainUserTokenBackgroundCommand(userLogin, password), requestId);
        return runRequest(requestId, i);
    }

    /**
     * The int food type id and the image size string are passed through in the same order as the
     * method parameters.
     */
    public int getMenuChildItemsAction(String restSlug, int foodTypeID, String imgSize){
        int requestId = createId();
        Intent i = createIntent(application, new GetRestaurantMenuFoodtypesChildrenCommand(restSlug, foodTypeID, imgSize), requestId);
        return runRequest(requestId, i);
    }

    /**
     * urlParams is passed through verbatim; the helper neither builds nor encodes the query.
     */
    public int getRestaurantListAction(String urlParams) {
        int requestId = createId();
        Intent i = createIntent(application, new GetRestaurantsCommand(urlParams), requestId);
        return runRequest(requestId, i);
    }

    public int getHistoryAction() {
        int requestId = createId();
        Intent i = createIntent(application, new GetHistoryCommand(), requestId);
        return runRequest(requestId, i);
    }

    public int getHistoryOrderAction(int orderID) {
        int requestId = createId();
        Intent i = createIntent(application, new GetHistoryOrderCommand(orderID), requestId);
        return runRequest(requestId, i);
    }

    public int orderCompleteAction(int orderCode) {
        int requestId = createId();
        Intent i = createIntent(application, new OrderCompleteCommand(orderCode), requestId);
        return runRequest(requestId, i);
    }

    /**
     * Six positional arguments, five of them plain Strings, so swapping two of them still compiles
     * but sends the wrong values; the order here matches the RegisterUserCommand constructor.
     */
    public int registerUserAction(String email, String pass, String phone, String name, String socialName, String accessToken) {
        int requestId = createId();
        Intent i = createIntent(application, new RegisterUserCommand(email, pass, phone, name, socialName, accessToken), requestId);
        return runRequest(requestId, i);
    }

    public int getPromotionsAction(String citySlug, String imageSize) {
        int requestId = createId();
        Intent i = createIntent(application, new GetPromotionsCommand(citySlug, imageSize), requestId);
        return runRequest(requestId, i);
    }

    public int getRestAboutTabAction(String restSlug) {
        int requestId = createId();
        Intent i = createIntent(application, new GetRestaurantTabAboutCommand(restSlug), requestId);
        return runRequest(requestId, i);
    }

    public int getRestFoodtypesTabAction(String restSlug) {
        int requestId = createId();
        Intent i = createIntent(application, new GetRestaurantTabFoodtypesCommand(restSlug), requestId);
        return runRequest(requestId, i);
    }

    /**
     * typeComments and timeComment are plain ints passed straight through; the helper does no
     * range check.
     */
    public int getRestReviewsTabAction(String restSlug, String urlPage, int typeComments, int timeComment) {
        int requestId = createId();
        Intent i = createIntent(application, new GetRestaurantTabReviewsCommand(restSlug, urlPage, typeComments, timeComment), requestId);
        return runRequest(requestId, i);
    }

    public int resetUserPasswordAction(String email) {
        int requestId = createId();
        Intent i = createIntent(application, new ResetUserPasswordCommand(email), requestId);
        return runRequest(requestId, i);
    }

    /**
     * Parameter order here (foodId, restSlug) is kept the same as the command's constructor.
     */
    public int getMenuItemDescription(int foodId, String restSlug) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetMenuItemDescriptionCommand(foodId, restSlug), requestId);
        return runRequest(requestId, intent);
    }

    public int getAvailableReviewsAction(String restSlug) {
        int requestedId = createId();
        Intent intent = createIntent(application, new GetAvailableReviewsCommand(restSlug), requestedId);
        return runRequest(requestedId, intent);
    }

    public int getReviewDetailInfoAction(String restSlug) {
        int requestedId = createId();
        Intent intent = createIntent(application, new GetReviewDetailInfoCommand(restSlug), requestedId);
        return runRequest(requestedId, intent);
    }

    /**
     * The command class is AddCommentCommand, not something named after this method, so a listener
     * must call check with AddCommentCommand.class to recognise this result.
     */
    public int createCommentAction(String restSlug, int rating, String text, int orderId) {
        int requestedId = createId();
        Intent intent = createIntent(application, new AddCommentCommand(restSlug, rating, text, orderId), requestedId);
        return runRequest(requestedId, intent);
    }

    public int addSocialAuthorizationAction(String provider, String token, String email, String userId) {
        int requestId = createId();
        Intent intent = createIntent(application, new AddSocialAuthorizationCommand(provider, token, email, userId), requestId);
        return runRequest(requestId, intent);
    }

    public int getVerificationCodeAction(String phoneNumber) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetVerificationCodeCommand(phoneNumber), requestId);
        return runRequest(requestId, intent);
    }

    public int sendVerificationCodeAction(String phoneNumber, String verificationCode) {
        int requestId = createId();
        Intent intent = createIntent(application, new SendVerificationCodeCommand(phoneNumber, verificationCode), requestId);
        return runRequest(requestId, intent);
    }

    public int getUserBalanceHistoryAction() {
        int requestId = createId();
        Intent intent = createIntent(application, new GetUserBalanceHistoryCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int changeUserAddressAction(AddressItem addressItem) {
        int requestId = createId();
        Intent intent = createIntent(application, new UpdateUserAddressCommand(addressItem), requestId);
        return runRequest(requestId, intent);
    }
    
    public int changeUserPhoneAction(PhoneItem phoneItem) {
        int requestId = createId();
        Intent intent = createIntent(application, new UpdateUserPhoneCommand(phoneItem), requestId);
        return runRequest(requestId, intent);
    }

    public int changeUserEmailAction(String password, String email) {
        int requestId = createId();
        Intent intent = createIntent(application, new ChangeUserEmailCommand(password, email), requestId);
        return runRequest(requestId, intent);
    }

    public int changeUserNameAction(String name) {
        int requestId = createId();
        Intent intent = createIntent(application, new ChangeUserNameCommand(name), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * All three are Strings in the order new, confirmation, old; the helper does not compare the
     * new password with its confirmation.
     */
    public int changeUserPasswordAction(String newPassword, String confirmNewPassword, String oldPassword) {
        int requestId = createId();
        Intent intent = createIntent(application, new ChangeUserPasswordCommand(newPassword, confirmNewPassword, oldPassword), requestId);
        return runRequest(requestId, intent);
    }

    public int getUserReferralListAction() {
        int requestId = createId();
        Intent intent = createIntent(application, new GetUserReferralListCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int getRestaurantPaymentTypeListAction(String restSlug, String phone) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetRestaurantPaymentTypeListCommand(restSlug, phone), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * Sends CreateOrderingNewCommand, which is the class listeners should pass to check for order
     * results.
     */
    public int createOrderAction(OrderingItem orderingItem) {
        int requestId = createId();
        Intent intent = createIntent(application, new CreateOrderingNewCommand(orderingItem), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * Despite the create prefix, this builds SendNotificationDeviceIdCommand, and the method below
     * builds SendNotificationSettingCommand.
     */
    public int createNotificationDeviceIdAction(String deviceId) {
        int requestId = createId();
        Intent intent = createIntent(application, new SendNotificationDeviceIdCommand(deviceId), requestId);
        return runRequest(requestId, intent);
    }

    public int createNotificationSettingsAction(String status) {
        int requestId = createId();
        Intent intent = createIntent(application, new SendNotificationSettingCommand(status), requestId);
        return runRequest(requestId, intent);
    }

    public int getOrderStatusesAction(int orderId) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetOrderStatusesCommand(orderId), requestId);
        return runRequest(requestId, intent);
    }

    public int getCurrentVersionAppAction() {
        int requestId = createId();
        Intent intent = createIntent(application, new GetCurrentVersionCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int getOrderInformationAction(int orderId) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetOrderInformationCommand(orderId), requestId);
        return runRequest(requestId, intent);
    }

    public int getNewPromoCountAction() {
        int requestId = createId();
        Intent intent = createIntent(application, new GetNewPromoCountCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int getPromoListAction() {
        int requestId = createId();
        Intent intent = createIntent(application, new GetPromoListCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int getContactInformationAction() {
        int requestId = createId();
        Intent intent = createIntent(application, new GetContactInformationCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int createAttendanceAction(int app_promotion) {
        int requestId = createId();
        Intent intent = createIntent(application, new AttendInPromoCommand(app_promotion), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * Uses GetYandexSuggestAddresses with only the partial text, while getUserSuggestAddresses
     * further down uses a different command that also takes a city.
     */
    public int getSuggestAddresses(String part) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetYandexSuggestAddresses(part), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * isGeoLocation is an int flag passed as it is, alongside the raw geocode and coordinates
     * strings.
     */
    public int getGeocodeLocation(String geocode, int isGeoLocation, String locationCoordinates) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetGeocodeLocationCommand(geocode, isGeoLocation, locationCoordinates), requestId);
        return runRequest(requestId, intent);
    }



    public int registerAddress(AddressItem item) {
        int requestId = createId();
        Intent intent = createIntent(application, new RegisterAddressCommand(item), requestId);
        return runRequest(requestId, intent);
    }

    public int getUserSuggestAddresses(String query, String city) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetUserSuggestAddresses(query, city), requestId);
        return runRequest(requestId, intent);
    }


    public int getDeliveryStatus(String restSlug) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetDeliveryStatusCommand(restSlug), requestId);
        return runRequest(requestId, intent);
    }

    public int getVauchers() {
        int requestId = createId();
        Intent intent = createIntent(application, new GetVauchersCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int notifyOrderNotDelivered(String order_hash) {
        int requestId = createId();
        Intent intent = createIntent(application, new OrderNotDeliveredCommand(order_hash), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * Coordinates are passed longitude first, then latitude, matching this command's constructor;
     * suggestRestaurantRequest below takes them in the opposite order.
     */
    public int measureDeliveryPrice(String restaurant_id, String longitude, String latitude, JSONArray mOrderingItems) {
        int requestId = createId();
        Intent intent = createIntent(application, new MeasureDeliveryPriceCommand(restaurant_id, longitude, latitude, mOrderingItems), requestId);
        return runRequest(requestId, intent);
    }


    /**
     * The ImageView goes into the command object, which then travels in the intent as the
     * EXTRA_COMMAND extra like every other command.
     */
    public int getStaticMapImage(String lat, String lon, String xSize, String ySize, ImageView imageView) {
        int requestId = createId();
        Intent intent = createIntent(application, new GetStaticMapImage(lat, lon, xSize, ySize, imageView), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * Both password and password2 are forwarded; no check here that they match.
     */
    public int registerNewUserAction(String username, String password, String password2, String phone, String first_name, String provider, String social_name) {
        int requestId = createId();
        Intent intent = createIntent(application, new RegisterNewUserCommand(username, password, password2, phone, first_name, provider, social_name), requestId);
        return runRequest(requestId, intent);
    }

    public int registerNewSocialUserAction(String provider, String access_token, String email) {
        int requestId = createId();
        Intent intent = createIntent(application, new RegisterNewSocialUserCommand(provider, access_token, email), requestId);
        return runRequest(requestId, intent);
    }

    public int accountRegisterConfirm(String token) {
        int requestId = createId();
        Intent intent = createIntent(application, new AccountRegisterConfirmCommand(token), requestId);
        return runRequest(requestId, intent);
    }

    public int approvePhoneNumber(String phone, String code) {
        int requestId = createId();
        Intent intent = createIntent(application, new ApprovePhoneNumberCommand(phone, code), requestId);
        return runRequest(requestId, intent);
    }

    public int checkVoucherVerified(String code) {
        int requestId = createId();
        Intent intent = createIntent(application, new CheckVoucherVerifiedCommand(code), requestId);
        return runRequest(requestId, intent);
    }

    public int checkPhoneVerified(String phone) {
        int requestId = createId();
        Intent intent = createIntent(application, new CheckPhoneVerifiedCommand(phone), requestId);
        return runRequest(requestId, intent);
    }

    public int activateVoucher(String phone, String code) {
        int requestId = createId();
        Intent intent = createIntent(application, new ActivateVoucherCommand(phone, code), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * Takes no arguments, so the returned id is the only way to match its result.
     */
    public int getUnathorizedToken(){
        int requestId = createId();
        Intent intent = createIntent(application, new GetUnathorizedTokenCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int checkQuasaVia(){
        int requestId = createId();
        Intent intent = createIntent(application, new CheckQuasaViaCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int getUserBankCards(){
        int requestId = createId();
        Intent intent = createIntent(application, new GetCreditCardsCommand(), requestId);
        return runRequest(requestId, intent);
    }

    public int deleteUserCard(String id){
        int requestId = createId();
        Intent intent = createIntent(application, new DeleteUserCardCommand(id), requestId);
        return runRequest(requestId, intent);
    }

    public int addUserCard(String cardCrypto){
        int requestId = createId();
        Intent intent = createIntent(application, new AddNewUserCardCommand(cardCrypto), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * The whole list is handed to the command in one piece.
     */
    public int securePostRequest(ArrayList<String> data){
        int requestId = createId();
        Intent intent = createIntent(application, new SecurePostRequestCommand(data), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * The caller's Context goes into the command, while the intent itself is still built and
     * started with the stored Application; the two contexts are separate.
     */
    public int applicationVersionRequest(Context context){
        int requestId = createId();
        Intent intent = createIntent(application, new ApplicationVersionCommand(context), requestId);
        return runRequest(requestId, intent);
    }

    public int newYearRemoteRequest(Context context){
        int requestId = createId();
        Intent intent = createIntent(application, new NewYearRemoteCommand(context), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * Latitude comes before longitude here, the reverse of measureDeliveryPrice.
     */
    public int suggestRestaurantRequest(int id, String title, String phone, String latitude, String longitude){
        int requestId = createId();
        Intent intent = createIntent(application, new SuggestRestaurantCommand(id, title, phone, latitude, longitude), requestId);
        return runRequest(requestId, intent);
    }

    public int trackCourierLocation(String uuid){
        int requestId = createId();
        Intent intent = createIntent(application, new TrackCourierLocationCommand(uuid), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * addAsFavorite is a boxed Boolean, so a null value is accepted and passed to the command
     * unchanged.
     */
    public int addRestToFavourite(String restaurant, Boolean addAsFavorite){
        int requestId = createId();
        Intent intent = createIntent(application, new AddFavouriteRestCommand(restaurant, addAsFavorite), requestId);
        return runRequest(requestId, intent);
    }

    public int getRestFoodList(String restaurant){
        int requestId = createId();
        Intent intent = createIntent(application, new GetRestaurantFoodListCommand(restaurant), requestId);
        return runRequest(requestId, intent);
    }

    public int getAdvsBanner(Context context, String bannerType, String imageSize){
        int requestId = createId();
        Intent intent = createIntent(application, new GetAdvertisementBannerCommand(context, bannerType, imageSize), requestId);
        return runRequest(requestId, intent);
    }

    public int getDeliveryCondition(Context context, String id, String slug){
        int requestId = createId();
        Intent intent = createIntent(application, new GetDeliveryConditionCommand(context, id, slug), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * The amount is passed as a String; no numeric parsing or check happens in the helper.
     */
    public int addBalanceAction(Context context, String criptogram, String amount){
        int requestId = createId();
        Intent intent = createIntent(application, new AddBalanceCommand(context, criptogram, amount), requestId);
        return runRequest(requestId, intent);
    }

    public int sendNewFcmToken(Context context, String token){
        int requestId = createId();
        Intent intent = createIntent(application, new SendFcmTokenCommand(context, token), requestId);
        return runRequest(requestId, intent);
    }

    /**
     * Joins the parts with ";;" except between device name and Android version, which use "-". For
     * example, with manufacturer "acme", model "X1", SDK 28, release "9" and app version "2.1",
     * the result is "Android;;0.0.7;;Acme X1-Android SDK: 28 (9);;2.1".
     */
    public String getApplicationInformation(){
        return getOSType() + ";;"+ getAPIVersion() + ";;"+ getDeviceName() + "-" + getAndroidVersion() + ";;" + getApplicationVersion();
    }

    public String getOSType(){
        return "Android";
    }

    /**
     * A fixed string returned as it is; it becomes the second field of getApplicationInformation.
     */
    public String getAPIVersion(){
        return "0.0.7";
    }

    public String getApplicationVersion(){
        // Reads from the AppController singleton, so that instance must already exist when this is
        // called.
        return AppController.getInstance().getVersionApplication();
    }

    /**
     * For SDK_INT 28 and RELEASE "9" this yields "Android SDK: 28 (9)".
     */
    public String getAndroidVersion(){
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "Android SDK: " + sdkVersion + " (" + release +")";
    }

    /**
     * startsWith is case-sensitive. Manufacturer "acme" with model "acme X1" gives "Acme X1", the
     * model alone capitalised. Manufacturer "Acme" with the same model does not match, so it gives
     * "Acme acme X1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Null or empty input gives "". A string whose first char is already upper case comes back
     * unchanged, and otherwise only that first char is upper-cased: "x1" becomes "X1" while the
     * rest is left alone.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    // Отмена коммандных запросов по id
    public void cancelCommand(int requestId) {
        // The cancel intent carries only the action and the request id, with no command and no
        // result receiver, and it does not consume a new id from the counter.
        Intent i = new Intent(application, MyCommandExecutorService.class);
        i.setAction(MyCommandExecutorService.ACTION_CANCEL_COMMAND);
        i.putExtra(MyCommandExecutorService.EXTRA_REQUEST_ID, requestId);
        application.startService(i);
        // Removing the entry locally makes the receiver drop any result that still arrives for
        // this id, even if the service goes on to finish the work. An id that is not pending is
        // simply a no-op here.
        pendingActivities.remove(requestId);
    }

    // Отслеживание завершения или выполнения запросов
    public boolean isPending(int requestId) {
        // True from runRequest until a non-progress result arrives or cancelCommand runs; false
        // for ids that were never issued by this helper.
        return pendingActivities.get(requestId) != null;
    }

    /**
     * Compares the exact runtime class with equals, so a subclass of clazz gives false. It also
     * gives false when the intent has no command extra. Listeners can pass the original intent
     * they receive in onServiceCallback to identify which request finished.
     */
    public boolean check(Intent intent, Class<? extends MyServiceBaseCommand> clazz) {
        Parcelable commandExtra = intent.getParcelableExtra(MyCommandExecutorService.EXTRA_COMMAND);
        return commandExtra != null && commandExtra.getClass().equals(clazz);
    }

    // Создание уникального ИД для каждой команды (запроса)
    private int createId() {
        // getAndIncrement keeps ids distinct even when requests are made from several threads.
        // After Integer.MAX_VALUE, the next id wraps to Integer.MIN_VALUE.
        return idCounter.getAndIncrement();
    }

    // Выполнение запроса
    private int runRequest(int requestId, Intent i) {
        // Registration comes before startService so the entry is already present when the receiver
        // checks isPending; without it, every result for this id would be dropped.
        // SparseArray.append is tuned for keys larger than all existing ones, which rising ids
        // usually are.
        pendingActivities.append(requestId, i);
        application.startService(i);
        return requestId;
    }

    // Создание интента которое является самим запросом на сервер
    private Intent createIntent(Context context, MyServiceBaseCommand command, final int requestId) {
        // Every request intent targets MyCommandExecutorService with the execute action; the
        // service distinguishes requests only by the extras added below.
        Intent i = new Intent(context, MyCommandExecutorService.class);
        i.setAction(MyCommandExecutorService.ACTION_EXECUTE_COMMAND);
        i.putExtra(MyCommandExecutorService.EXTRA_COMMAND, command);
        i.putExtra(MyCommandExecutorService.EXTRA_REQUEST_ID, requestId);

        // Each request gets its own receiver that captures its requestId. new Handler() binds to
        // the Looper of the thread building the intent, so that thread must have a Looper, and
        // results are delivered on it.
        i.putExtra(MyCommandExecutorService.EXTRA_STATUS_RECEIVER, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Read before the removal below, because after it get would return null and
                // listeners would receive a null intent for the final result.
                Intent originalIntent = pendingActivities.get(requestId);
                // Проверка на наличие ретурна результатов
                if (isPending(requestId)) {
                    // RESPONSE_PROGRESS leaves the request registered, so more callbacks with the
                    // same id are still delivered; any other code is treated as final and
                    // unregisters it. A listener therefore sees RESPONSE_PROGRESS any number of
                    // times, then at most one other code.
                    if (resultCode != MyServiceBaseCommand.RESPONSE_PROGRESS) {
                        pendingActivities.remove(requestId);
                    }
                    // Возвращение результата слушателям
                    for (IMyServiceCallbackListener currentListener : currentListeners) {
                        // Null entries in the list are skipped rather than called.
                        if (currentListener != null) {
                            // Every listener receives every result of every request made through
                            // this helper, not just its own, so each listener must filter by
                            // requestId or with check.
                            currentListener.onServiceCallback(requestId, originalIntent, resultCode, resultData);
                        }
                    }
                }
            }
        });

        return i;
    }
}
