/*
 * Declares the Retrofit calls to the app's main backend. They cover login and registration,
 * push-token registration, banners and articles, products and categories, stores, orders for
 * logged-in users and guests, invoices, and Braintree payment steps. Paths beginning with v2/
 * resolve against the base URL of whichever Retrofit instance creates the proxy, while the two
 * paths with a leading slash resolve from the host root. Several account and order calls identify
 * the user through an AuthToken or UserIdentifiers body, and replies are parsed by that instance's
 * converter.
 */
package sk.renrilin.ewsmartapp.rest;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import sk.renrilin.ewsmartapp.rest.model.AccountDetail;
import sk.renrilin.ewsmartapp.rest.model.ActiveOrder;
import sk.renrilin.ewsmartapp.rest.model.Advertisements;
import sk.renrilin.ewsmartapp.rest.model.BannerDashboard;
import sk.renrilin.ewsmartapp.rest.model.CategoryPecka;
import sk.renrilin.ewsmartapp.rest.model.InvoicePdf;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.OrderReceipt;
import sk.renrilin.ewsmartapp.rest.model.StoreOrdersLists;
import sk.renrilin.ewsmartapp.rest.model.UrlPdfProspect;
import sk.renrilin.ewsmartapp.rest.model.UserFCMIdentifiersAdd;
import sk.renrilin.ewsmartapp.rest.model.UserFCMIdentifiersDelete;
import sk.renrilin.ewsmartapp.rest.model.UserFCMIdentifiersUpdate;
import sk.renrilin.ewsmartapp.rest.model.UserIdentifiers;
import sk.renrilin.ewsmartapp.rest.model.WarehouseInstall;
import sk.renrilin.ewsmartapp.rest.model.WebLoginToken;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.AdvertisementsRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.BannerActions;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.CartProductsRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OrderNewGuestRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OrderNewRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Products;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.ProductsOfCategory;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.ReceiptDetailRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.StoreOrdersRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Stores;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.EnterToLoyaltyClub;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentials;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentialsSocky;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginMethod;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginMethodRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginSmsResponse;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginToken;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoyaltyEnter;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.RegistrationCredentials;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.RegistrationToNewsletter;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.Orders;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree.BraintreePayment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree.BraintreePaymentCredentials;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree.BraintreeToken;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree.BraintreeTokenCredentials;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.rest.model.body.BannersRequest;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.rest.model.body.FilterObject;
import sk.renrilin.ewsmartapp.rest.model.body.GuestOrderDetailRequest;

public interface RestService {

    @POST("v2/user/loyalty-club-registration")
    Call<LoyaltyEnter> requestEnterToLoyaltyClub(@Body EnterToLoyaltyClub enterToLoyaltyClub);

    @POST("v2/user/firebase/add")
    Call<LoginDrsId> requestFirebaseFCMTokenAdd(@Body UserFCMIdentifiersAdd fcmIdentifiersAdd);

    @POST("v2/user/firebase/update")
    Call<LoginDrsId> requestFirebaseFCMTokenUpdate(@Body UserFCMIdentifiersUpdate fcmIdentifiersUpdate);

    @POST("v2/user/firebase/delete")
    Call<LoginDrsId> requestFirebaseFCMTokenDelete(@Body UserFCMIdentifiersDelete fcmIdentifiersDelete);

    @POST("v2/user/banners")
    Call<ArrayList<BannerDashboard>> requestDashboardBanners(@Body BannersRequest offset);

    @POST("v2/user/articles/notifications")
    Call<Advertisements> requestAdvertisements(@Body AdvertisementsRequest advertisementsRequest);

    @GET("v2/user/actions")
    Call<BannerActions> requestBannerActions();

    /**
     * offset and limit go into the path, not the query. With offset 20 and limit 10 the call posts
     * to v2/user/orders-list/{drsId}/20/10, and the AuthToken is still sent as the body.
     */
    @POST("v2/user/orders-list/{drsId}/{offset}/{limit}")
    Call<Orders> requestOrderList(@Path("drsId") String drsId, @Path("offset") int offset, @Path("limit") int limit, @Body AuthToken token);

    @POST("v2/user/orders-active/{drsId}")
    Call<ArrayList<ActiveOrder>> requestActiveOrderList(@Path("drsId") String drsId, @Body AuthToken token);

    /**
     * Guest variant: the path carries no drsId, and only the AuthToken body is sent.
     */
    @POST("v2/user/unlogged-user/orders-active")
    Call<ArrayList<ActiveOrder>> requestActiveOrderLisForGuest(@Body AuthToken authToken);

    /**
     * Retrofit path-encodes orderItemName, so a slash in the search text becomes %2F instead of
     * adding a path segment, and a space becomes %20.
     */
    @POST("v2/user/order-search/{drsId}/{orderItemName}")
    Call<Orders> requestOrderSearch(@Path("drsId") String drsId, @Path("orderItemName") String orderItem, @Body AuthToken token);

    /**
     * Same path layout as requestOrderList, but the body is a FilterObject instead of an
     * AuthToken.
     */
    @POST("v2/user/orders-filter/{drsId}/{offset}/{limit}")
    Call<Orders> requestOrdersByFilter(@Path("drsId") String drsId, @Path("offset") int offset, @Path("limit") int limit,
                                       @Body FilterObject filterObject);

    /**
     * A GET call sends no body, so this lookup and the next two carry no token or identifiers,
     * only path values.
     */
    @GET("v2/user/product-search/id-or-barcode/{barcode}")
    Call<Products> requestProduct(@Path("barcode") String barcode);

    @GET("v2/user/product-id/{productID}")
    Call<Products> requestProductById(@Path("productID") String productId);

    /**
     * The product name sits in the path, so "milk 1l" is sent as milk%201l, followed by offset and
     * then limit.
     */
    @GET("v2/user/product-name/{productName}/{offset}/{limit}")
    Call<Products> requestProductByName(@Path("productName") String productName, @Path("offset") int offset, @Path("limit") int limit);

    @POST("v2/user/product/store/offer")
    Call<StoreOrdersLists> requestStoreOrders(@Body StoreOrdersRequest storeOrdersRequest);

    /**
     * Unlike the product lookups above, both category calls POST a UserIdentifiers body along with
     * the category id in the path.
     */
    @POST("v2/user/categories/{idCategory}")
    Call<CategoryPecka> requestCategoryContent(@Path("idCategory") String idCategory, @Body UserIdentifiers userIdentifiers);

    @POST("v2/user/products-category/{idCategory}/{offset}/{limit}")
    Call<ProductsOfCategory> requestProductsInCategory(@Path("idCategory")String idCategory, @Path("offset")int offset, @Path("limit")int limit, @Body UserIdentifiers userIdentifiers);

    @POST("v2/user/card/{drsId}")
    Call<AccountDetail> requestAccount(@Path("drsId") String drsId, @Body AuthToken authToken);

    @POST("v2/user/receipts/detail")
    Call<OrderReceipt> requestReceipt(@Body ReceiptDetailRequest orderRequestAsAuthToken);

    @POST("v2/user/order-detail/{orderNumber}")
    Call<OrderDetail> requestOrder(@Path("orderNumber") String orderNumber, @Body AuthToken orderRequest);

    /**
     * Both numbers are path segments in the order orderNumber then invoiceNumber, so passing the
     * arguments swapped swaps the segments.
     */
    @POST("v2/user/invoice/pdf/{orderNumber}/{invoiceNumber}")
    Call<InvoicePdf> requestInvoicePdf(@Path("orderNumber") String orderNumber,
                                       @Path("invoiceNumber") String invoiceNumber,
                                       @Body AuthToken userId);

    @POST("/apimobile/v2/user/prospect/link")
    Call<UrlPdfProspect> requestUrlPdfProspect();

    /**
     * Logged-in and guest order creation share the OrderDetail reply type but take different
     * request body types.
     */
    @POST("v2/user/order/new")
    Call<OrderDetail> requestOrderCreate(@Body OrderNewRequest orderNewRequest);

    @POST("v2/user/order/new/unlogged-user")
    Call<OrderDetail> requestGuestOrderCreate(@Body OrderNewGuestRequest orderNewRequest);

    /**
     * Each Braintree step has a logged-in URL and a guest URL that take the same credentials type,
     * so only the chosen method decides which path is called.
     */
    @POST("v2/user/order/braintree/token")
    Call<BraintreeToken> requestBraintreeToken(@Body BraintreeTokenCredentials braintreeTokenCredentials);

    @POST("v2/user/order/braintree/unlogged-user/token")
    Call<BraintreeToken> requestBraintreeTokenForGuest(@Body BraintreeTokenCredentials braintreeTokenCredentials);

    @POST("v2/user/order/braintree/verify")
    Call<BraintreePayment> requestBraintreePayment(@Body BraintreePaymentCredentials orderNewPaymentRequest);

    @POST("v2/user/order/braintree/unlogged-user/verify")
    Call<BraintreePayment> requestBraintreePaymentForGuest(@Body BraintreePaymentCredentials orderNewPaymentRequest);

    @POST("v2/user/unlogged-user/order-detail")
    Call<OrderDetail> requestOrderForGuest(@Body GuestOrderDetailRequest guestOrderDetailRequest);

    @POST("v2/user/login")
    Call<LoginDrsId> requestLogin(@Body LoginCredentials loginCredentials);

    @POST("v2/user/login/google")
    Call<LoginDrsId> requestLoginGoogle(@Body LoginCredentialsSocky googleCredentials);

    @POST("v2/user/login/google/merge-account")
    Call<LoginDrsId> requestLoginGoogleMerge(@Body LoginCredentialsSocky googleCredentials);

    @POST("v2/user/login/facebook")
    Call<LoginDrsId> requestLoginFacebook(@Body LoginCredentialsSocky facebookCredentials);

    @POST("v2/user/login/facebook/merge-account")
    Call<LoginDrsId> requestLoginFacebookMerge(@Body LoginCredentialsSocky facebookCredentials);

    @POST("v2/user/login/new-registration")
    Call<LoginDrsId> requestRegistration(@Body RegistrationCredentials registrationCredentials);

    /**
     * Returns the raw ResponseBody, so the Gson converter is skipped and the caller must close the
     * body after reading it.
     */
    @POST("v2/user/login/login-to-newsletter")
    Call<ResponseBody> requestRegistrationForNewsletter(@Body RegistrationToNewsletter registrationToNewsletter);

    /**
     * The success reply is parsed as ErrorMessage, the same type the Dorsalin and Luigi's Box
     * providers read error bodies into.
     */
    @POST("v2/user/card/{drsId}/emailValidation")
    Call<ErrorMessage> requestEmailValidation(@Path("drsId") String drsId, @Body AuthToken authToken);

    @POST("v2/user/login/sms/generate")
    Call<LoginSmsResponse> requestSendSms(@Body LoginToken loginToken);

    @POST("v2/user/login/email-or-club-card")
    Call<LoginMethod> requestLoginMethod(@Body LoginMethodRequest loginMethod);

    @POST("v2/user/login/verify/sms")
    Call<LoginDrsId> requestVerifySmsCode(@Body LoginToken loginToken);

    @POST("v2/user/login/verify/birth-date")
    Call<LoginDrsId> requestLoginWithBirthdate(@Body LoginToken loginToken);

    @POST("v2/user/login/create-source")
    Call<LoginDrsId> requestWarehouseInstall(@Body WarehouseInstall warehouseInstall);

    @GET("v2/user/stores")
    Call<Stores> requestStores();

    @POST("v2/user/get-login-token")
    Call<WebLoginToken> requestWebLoginToken(@Body UserIdentifiers userIdentifiers);

    /**
     * Another leading-slash path resolved from the host root, like requestUrlPdfProspect. The
     * reply reuses the Products type of the barcode and id lookups.
     */
    @POST("/apimobile/v2/user/product/product-base-info")
    Call<Products> requestWarehouseProducts(@Body CartProductsRequest cartProductsRequest);
}
