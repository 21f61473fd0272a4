/*
 * Declares the autocomplete and search calls for Luigi's Box, each on an absolute URL whose fixed
 * query part sets the result type. Retrofit appends tracker_id and q after that fixed part, and
 * for the two search calls also size and page. The typed text is percent-encoded by Retrofit, so
 * spaces or symbols in it cannot break the fixed query.
 */
package sk.renrilin.ewsmartapp.rest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import sk.renrilin.ewsmartapp.rest.model.CategoriesLBAutocomplete;
import sk.renrilin.ewsmartapp.rest.model.CategoriesLBSearch;
import sk.renrilin.ewsmartapp.rest.model.ProductsLBAutocomplete;
import sk.renrilin.ewsmartapp.rest.model.ProductsLBSearch;

public interface LuigisBoxRestService {

    @GET("https://live.luigisbox.com/autocomplete/v2?type=category:10")
    Call<CategoriesLBAutocomplete> requestAutocompleteCategories(@Query("tracker_id") String trackerId, @Query("q") String typedText);

    @GET("https://live.luigisbox.com/autocomplete/v2?type=public_product:10")
    Call<ProductsLBAutocomplete> requestAutocompleteProducts(@Query("tracker_id") String trackerId, @Query("q") String searchQuery);

    @GET("https://live.luigisbox.com/search?f[]=type:category")
    Call<CategoriesLBSearch> requestSearchCategoryWithTypedPhrase(@Query("tracker_id") String trackerId, @Query("q") String typedText, @Query("size") int size,
                                                                  @Query("page") int page);

    /**
     * The repeated f[] parameters are sent exactly as written. Product search therefore always
     * asks for type public_product together with only the listed availability_rank_text values,
     * and changing the requested availabilities means editing this URL.
     */
    @GET("https://live.luigisbox.com/search?f[]=type:public_product&f[]=availability_rank_text:IN_STOCK&f[]=availability_rank_text:NOT_IN_STOCK&f[]=availability_rank_text:AVAILABILITY_SOLD&f[]=availability_rank_text:EXHIBIT_ON_ESHOP&f[]=availability_rank_text:AVAILABILITY_NOT_AVAILABLE&f[]=availability_rank_text:CURRENTLY_NOT_AVAILABLE&f[]=availability_rank_text:AVAILABILITY_PREORDER&f[]=availability_rank_text:UNAVAILABLE_FOR_SALE_ACTION")
    Call<ProductsLBSearch> requestSearchProductsWithTypedPhrase(@Query("tracker_id") String trackerId, @Query("q") String typedText, @Query("size") int size,
                                                                @Query("page") int page);
}
