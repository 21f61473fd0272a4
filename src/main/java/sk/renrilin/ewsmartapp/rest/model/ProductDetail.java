/*
 * Persists one product's full detail as a single ORMLite row keyed by barcode. Prices, flags,
 * links and text go in plain columns, while list-valued data such as availability, images,
 * parameter groups, ratings, accessories, actions and stickers go in serialized blobs. Instances
 * are filled in three ways: by the ORM through the no-argument constructor, by the setters, or all
 * at once by getMock, which overwrites this same object. getTopProductParameters builds a
 * one-group view from the stored parameter groups without changing them.
 */
package sk.renrilin.ewsmartapp.rest.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.service.ContextProvider;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ProductDetail implements Serializable {

	/**
	 * Column names used by the field annotations below; renaming a constant renames that column in
	 * the table.
	 */
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_BARCODE = "barcode";
	public static final String COLUMN_SAP_ID = "sapId";
	public static final String COLUMN_CURRENCY = "currency";
	public static final String COLUMN_ANNOTATION = "annotation";
	public static final String COLUMN_AVAILABLE_FOR_ESHOP_ORDER = "available_for_eshop_order";
	public static final String COLUMN_AVAILABLE_FOR_RESERVATION = "available_for_reservation";
	public static final String COLUMN_STORE_PRICE = "storePrice";
	public static final String COLUMN_WEB_PRICE = "webPrice";
	public static final String COLUMN_AVAILABILITY = "availability";
	public static final String COLUMN_IMAGES = "images";
	public static final String COLUMN_PARAMETERS = "productParameters";
	public static final String COLUMN_PARAMETERS_URL = "parametersUrl";
	public static final String COLUMN_RATING = "rating";
	public static final String COLUMN_RATING_URL = "ratingUrl";
	public static final String COLUMN_RATINGS = "ratings";
	public static final String COLUMN_ACCESSORY = "accessory";
	public static final String COLUMN_STORE = "store";
	public static final String COLUMN_SYNC_TIME_STAMP = "syncTimeStamp";
	public static final String COLUMN_STICKERS = "stickers";
	public static final String COLUMN_PRICE_DISCOUNT = "priceDiscount";
	public static final String COLUMN_ACTIONS = "actions";
	public static final String COLUMN_PRODUCT_URL = "productUrl";
	public static final String COLUMN_PRODUCT_LONG_DESC_URL = "productUrlLongDescription";
	public static final String COLUMN_ESHOP_AVAILABILITY = "product_eshop_availability";
	public static final String COLUMN_PRODUCT_ESHOP_AVAILABILITY_UID = "product_eshop_availability_uid";
	public static final String COLUMN_PRODUCT_ESHOP_AVAILABILITY_ID = "product_eshop_availability_id";
	public static final String COLUMN_PRODUCT_CATEGORY = "product_category";
    public static final String COLUMN_PRODUCT_CATEGORY_ANCESTORS = "product_category_ancestors";

	/**
	 * Row id and equality key. equals compares only this value, and the ORM uses it as the primary
	 * key, so two details with the same barcode map to the same row.
	 */
	@DatabaseField(columnName = COLUMN_BARCODE, id = true, index = true)
	private String barcode;

	@DatabaseField(columnName = COLUMN_SAP_ID, index = true)
	private String sapId;

	@DatabaseField(columnName = COLUMN_NAME, index = true)
	private String name;

	/**
	 * Store and web prices are kept separately as BigDecimal; each is null until set, since no
	 * default is assigned.
	 */
	@DatabaseField(columnName = COLUMN_STORE_PRICE)
	private BigDecimal storePrice;

	@DatabaseField(columnName = COLUMN_WEB_PRICE)
	private BigDecimal webPrice;

	/**
	 * Plain double, 0 until set; getMock puts 50 here. Nothing in this class relates it to the two
	 * prices.
	 */
	@DatabaseField(columnName = COLUMN_PRICE_DISCOUNT)
	private double priceDiscount;

	@DatabaseField(columnName = COLUMN_STORE)
	private int store;

	@DatabaseField(columnName = COLUMN_CURRENCY)
	private String currency;

	/**
	 * Flags are kept as int rather than boolean, so callers compare them with numbers. This field,
	 * available_for_reservation and product_eshop_availability_id default to 0.
	 */
	@DatabaseField(columnName = COLUMN_AVAILABLE_FOR_ESHOP_ORDER)
	private int available_for_eshop_order;

	@DatabaseField(columnName = COLUMN_ESHOP_AVAILABILITY)
	private String product_eshop_availability;

	@DatabaseField(columnName = COLUMN_PRODUCT_ESHOP_AVAILABILITY_ID)
	private int product_eshop_availability_id;

	@DatabaseField(columnName = COLUMN_PRODUCT_ESHOP_AVAILABILITY_UID)
	private String product_eshop_availability_uid;

	@DatabaseField(columnName = COLUMN_PRODUCT_CATEGORY)
	private String product_category;

    /**
     * Stored as one serialized blob, like every DataType.SERIALIZABLE field here, so the database
     * cannot filter on its contents. Each element type must implement Serializable for a write to
     * succeed.
     */
    @DatabaseField(columnName = COLUMN_PRODUCT_CATEGORY_ANCESTORS, dataType = DataType.SERIALIZABLE)
    private ArrayList<String> product_category_ancestors;

	@DatabaseField(columnName = COLUMN_AVAILABLE_FOR_RESERVATION)
	private int available_for_reservation;

	/**
	 * Availability entries are serialized with the list, so Availability must implement
	 * Serializable.
	 */
	@DatabaseField(columnName = COLUMN_AVAILABILITY, dataType = DataType.SERIALIZABLE)
	private ArrayList<Availability> availability;

	@DatabaseField(columnName = COLUMN_IMAGES, dataType = DataType.SERIALIZABLE)
	private ArrayList<String> images;

	@DatabaseField(columnName = COLUMN_PARAMETERS_URL)
	private String parametersUrl;

	/**
	 * Parameter groups as a serialized blob. getAllProductParameters returns this list, and
	 * getTopProductParameters builds a separate flattened group from it.
	 */
	@DatabaseField(columnName = COLUMN_PARAMETERS, dataType = DataType.SERIALIZABLE)
	private ArrayList<ProductParameterGroup> productParameters;

	/**
	 * Set directly and never computed from ratings; getMock, for example, sets 4.0 next to five
	 * separate Rating objects.
	 */
	@DatabaseField(columnName = COLUMN_RATING)
	private double rating;

	@DatabaseField(columnName = COLUMN_RATING_URL)
	private String ratingUrl;

	@DatabaseField(columnName = COLUMN_RATINGS, dataType = DataType.SERIALIZABLE)
	private ArrayList<Rating> ratings;

	@DatabaseField(columnName = COLUMN_ACCESSORY, dataType = DataType.SERIALIZABLE)
	private ArrayList<Preview> accessory;

	@DatabaseField(columnName = COLUMN_ANNOTATION)
	private String annotation;

	/**
	 * Kept as free text, not a parsed time, so no ordering or date checks happen in this class.
	 */
	@DatabaseField(columnName = COLUMN_SYNC_TIME_STAMP)
	private String syncTimeStamp;

	@DatabaseField(columnName = COLUMN_ACTIONS, dataType = DataType.SERIALIZABLE)
	private ArrayList<BannerAction> actions;

	@DatabaseField(columnName = COLUMN_STICKERS, dataType = DataType.SERIALIZABLE)
	private ArrayList<String> stickers;

	@DatabaseField(columnName = COLUMN_PRODUCT_URL)
	private String productUrl;

	@DatabaseField(columnName = COLUMN_PRODUCT_LONG_DESC_URL)
	private String productUrlLongDescription;




	/**
	 * Equality depends on the barcode alone and ignores every other field, which matches the
	 * barcode id column.
	 */
	@Override
	public boolean equals(Object o) {
		return ((ProductDetail)o).getBarcode().equals(barcode);
	}

	public ProductDetail() {
		//needed by ormlite
	}

	/**
	 * Creates an instance carrying only its key; every other field keeps its Java default of null,
	 * 0 or false.
	 */
	public ProductDetail(String barcode) {
		this.barcode = barcode;
	}

	/**
	 * Overwrites this instance's fields with fixed sample values and returns it. If called on a
	 * loaded detail, it also replaces that detail's barcode.
	 */
	public ProductDetail getMock(){

		barcode = "1234567890123";
		name = "iPhone 7";
		storePrice = new BigDecimal(799.99);
		webPrice = new BigDecimal(799.99);

		priceDiscount = 50;
		currency = "€";

		availability = new ArrayList<>();
		availability.add(new Availability("2001", 10, 1));
		availability.add(new Availability("2002", 5, 0));
		availability.add(new Availability("2003", 2, 0));
		availability.add(new Availability("2004", 0, 0));

		images = new ArrayList<>();

		images.add("http://www.three.co.uk/static/images/device_pages/MobileVersion/Apple/iPhone_7/Black/desktop/2.jpg");
		images.add("https://store.storeimages.cdn-apple.com/4974/as-images.apple.com/is/image/AppleInc/aos/published/images/i/ph/iphone7/plus/iphone7-plus-black-select-2016?wid=1200&hei=630&fmt=jpeg&qlt=95&op_sharpen=0&resMode=bicub&op_usm=0.5,0.5,0,0&iccEmbed=0&layer=comp&.v=1472430090682");
		images.add("http://www.iphone7buzz.com/wp-content/uploads/2016/06/iphone-7-renders.jpg");

		parametersUrl = "https://www.shop.example/apple-iphone-7-256-gb-jet-black-cierny#product-params";

		rating = 4.0;
		ratingUrl = "https://www.shop.example/apple-iphone-7-256-gb-jet-black-cierny#product-reviews";

		// Five ratings built by Rating's own mock method with the arguments 1, 2, 3, 4 and 4; the
		// accessory list below holds three Preview mocks.
		ratings = new ArrayList<>();
		ratings.add(new Rating().getMock(1));
		ratings.add(new Rating().getMock(2));
		ratings.add(new Rating().getMock(3));
		ratings.add(new Rating().getMock(4));
		ratings.add(new Rating().getMock(4));

		accessory = new ArrayList<>();
		accessory.add(new Preview().getMock());
		accessory.add(new Preview().getMock());
		accessory.add(new Preview().getMock());

		stickers = new ArrayList<>();
		stickers.add("Bestseller");
		stickers.add("Výpredaj");

		syncTimeStamp = "Teraz lolololo";

		product_category = "Kategoria";

        // Set to an empty list rather than null, so iterating over the ancestors yields no entries
        // and does not throw.
        product_category_ancestors = new ArrayList<>();

		// Returns this same instance, so new ProductDetail().getMock() gives a sample in one
		// expression. Fields the method does not touch, such as sapId, annotation, actions and
		// productUrl, keep their prior values.
		return this;

	}

	/**
	 * @return the barcode
	 */
	public String getBarcode() {
		return barcode;
	}

	/**
	 * @param barcode the barcode to set
	 */
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the storePrice
	 */
	public BigDecimal getStorePrice() {
		return storePrice;
	}

	/**
	 * @param storePrice the storePrice to set
	 */
	public void setStorePrice(BigDecimal storePrice) {
		this.storePrice = storePrice;
	}

	/**
	 * @return the webPrice
	 */
	public BigDecimal getWebPrice() {
		return webPrice;
	}

	/**
	 * @param webPrice the webPrice to set
	 */
	public void setWebPrice(BigDecimal webPrice) {
		this.webPrice = webPrice;
	}

	public double getPriceDiscount() {
		return priceDiscount;
	}

	public void setPriceDiscount(double priceDiscount) {
		this.priceDiscount = priceDiscount;
	}

	public int getStore() {
		return store;
	}

	public void setStore(int store) {
		this.store = store;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getAvailableForEshopOrder() {
		return available_for_eshop_order;
	}

	public void setAvailableForEshopOrder(int available_for_eshop_order) {
		this.available_for_eshop_order = available_for_eshop_order;
	}

	/**
	 * @return the availability
	 */
	public ArrayList<Availability> getAvailability() {
		// Returns the stored list itself, not a copy, so a caller's additions or removals change
		// this object.
		return availability;
	}

	/**
	 * @param availability the availability to set
	 */
	public void setAvailability(ArrayList<Availability> availability) {
		this.availability = availability;
	}

	/**
	 * @return the images
	 */
	public ArrayList<String> getImages() {
		return images;
	}

	/**
	 * @param images the images to set
	 */
	public void setImages(ArrayList<String> images) {
		this.images = images;
	}

	/**
	 * @return the parametersUrl
	 */
	public String getParametersUrl() {
		return parametersUrl;
	}

	/**
	 * @param parametersUrl the parametersUrl to set
	 */
	public void setParametersUrl(String parametersUrl) {
		this.parametersUrl = parametersUrl;
	}

	/**
	 * @return the rating
	 */
	public double getRating() {
		return rating;
	}

	/**
	 * @param rating the rating to set
	 */
	public void setRating(double rating) {
		this.rating = rating;
	}

	/**
	 * @return the ratingUrl
	 */
	public String getRatingUrl() {
		return ratingUrl;
	}

	/**
	 * @param ratingUrl the ratingUrl to set
	 */
	public void setRatingUrl(String ratingUrl) {
		this.ratingUrl = ratingUrl;
	}

	/**
	 * @return the ratings
	 */
	public ArrayList<Rating> getRatings() {
		return ratings;
	}

	/**
	 * @param ratings the ratings to set
	 */
	public void setRatings(ArrayList<Rating> ratings) {
		this.ratings = ratings;
	}

	public ArrayList<Preview> getAccessory() {
		return accessory;
	}

	public void setAccessory(ArrayList<Preview> accessory) {
		this.accessory = accessory;
	}

		public String getSyncTimeStamp() {
			return syncTimeStamp;
		}

		public void setSyncTimeStamp(String syncTimeStamp) {
			this.syncTimeStamp = syncTimeStamp;
		}

		/**
		 * @return the stickers
		 */
		public ArrayList<String> getStickers() {
			return stickers;
		}

		/**
		 * @param stickers the stickers to set
		 */
		public void setStickers(ArrayList<String> stickers) {
			this.stickers = stickers;
		}

		/**
		 * @return the actions
		 */
		public ArrayList<BannerAction> getActions() {
			return actions;
		}

		/**
		 * @param actions the actions to set
		 */
		public void setActions(ArrayList<BannerAction> actions) {
			this.actions = actions;
		}


	/**
	 * This getter, getProductUrl and getProduct_eshop_availability_uid have no matching setter, so
	 * through this class those values can be read but not changed.
	 */
	public String getProductEshopAvailability() {
		return product_eshop_availability;
	}


	public String getProductUrl() {
		return productUrl;
	}

	public String getSapId() {
		return sapId;
	}

	public void setSapId(String sapId) {
		this.sapId = sapId;
	}

	public int getAvailableForReservation() {
		return available_for_reservation;
	}

	public void setAvailableForReservation(int available_for_reservation) {
		this.available_for_reservation = available_for_reservation;
	}

	/**
	 * Returns every group as stored and in stored order, or null when none were set.
	 */
	public ArrayList<ProductParameterGroup> getAllProductParameters() {
		return productParameters;
	}

	/**
	 * Collects the parameters flagged as top from every group into one new group. The group's name
	 * comes from the product_detail_top_parameters_group_name string resource and its sort value
	 * is 0. Returns null when there are no groups, and a list with one empty group when nothing is
	 * flagged. Example: group A [a1 top, a2] and group B [b1 top] give one group [a1, b1].
	 */
	public ArrayList<ProductParameterGroup> getTopProductParameters() {

		if (getAllProductParameters() == null) {
			return null;
		}

		// Filled in group order and then parameter order, so the result keeps the stored sequence.
		ArrayList<ProductParameter> topParameters = new ArrayList<>();

		for (ProductParameterGroup group : getAllProductParameters()) {
			for (ProductParameter parameter : group.getParameters()) {

				if (parameter.isTopParameter()) {
					topParameters.add(parameter);
				}

			}
		}

		// Copied into a new ArrayList because Collections.singletonList is fixed-size, so callers
		// get a list they can add to. The ServiceLocator lookup needs ContextProvider to be
		// registered before this call.
		return new ArrayList<>(
				Collections.singletonList(
						new ProductParameterGroup(
								ServiceLocator.get(ContextProvider.class).getString(R.string.product_detail_top_parameters_group_name),
								0,
								topParameters)
				)
		);
	}

	public String getProduct_category() {
		return product_category;
	}

	public void setProduct_category(String product_category) {
		this.product_category = product_category;
	}

    public ArrayList<String> getProduct_category_ancestors() {
        return product_category_ancestors;
    }

    public void setProduct_category_ancestors(ArrayList<String> product_category_ancestors) {
        this.product_category_ancestors = product_category_ancestors;
    }

	public String getAnnotation() {
		return annotation;
	}

	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}

	public String getProductUrlLongDescription() {
		return productUrlLongDescription;
	}

	public void setProductUrlLongDescription(String productUrlLongDescription) {
		this.productUrlLongDescription = productUrlLongDescription;
	}


	/**
	 * This id has only a setter; nothing in this class reads it back.
	 */
	public void setProduct_eshop_availability_id(int product_eshop_availability_id) {
		this.product_eshop_availability_id = product_eshop_availability_id;
	}

	public String getProduct_eshop_availability_uid() {
		return product_eshop_availability_uid;
	}
}
