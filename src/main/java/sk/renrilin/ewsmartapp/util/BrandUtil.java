/*
 * Answers whether the brand variant is active, and the answer is fixed at false.
 */
package sk.renrilin.ewsmartapp.util;

public class BrandUtil {

    private static final String NAY_BRAND = "naySmart";

    public static boolean isNayBrand(){
        return false;
    }
}
