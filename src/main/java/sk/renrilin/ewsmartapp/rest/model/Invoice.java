package sk.renrilin.ewsmartapp.rest.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.util.Util;

/**
 * Maps one invoice to a database row through ORMLite annotations, with invoiceId as the primary
 * key and the product list stored as a serialized value. Getters convert stored types for display:
 * the date becomes a formatted string and both prices become doubles. getMock fills the current
 * instance with fixed sample values and returns it.
 */
public class Invoice implements Serializable {
	/**
	 * The field annotations below use these column-name constants. Renaming one changes the stored
	 * column and any query built from these public constants.
	 */
	public static final String COLUMN_INVOICE_ID = "invoiceId";
	public static final String COLUMN_STORE_NAME = "storeName";
	public static final String COLUMN_ADDRESS = "address";
	public static final String COLUMN_DATE = "date";
	public static final String COLUMN_ICO = "ico";
	public static final String COLUMN_ICDPHD = "icdph";
	public static final String COLUMN_INVOICE_INTERNAL_NUMBER = "invoiceInternalNumber";
	public static final String COLUMN_PRODUCTS = "products";
	public static final String COLUMN_PRICE_WIDTH_DPH = "priceWithDph";
	public static final String COLUMN_PRICE_WITHOUT_DPH = "priceWithoutDph";
	public static final String COLUMN_CURRENCY = "currency";
	public static final String COLUMN_BARCODE = "barcode";
	public static final String COLUMN_SYNC_TIME_STAMP = "syncTimeStamp";

	/**
	 * id = true makes invoiceId the primary key, so two invoices with the same invoiceId map to
	 * the same row.
	 */
	@DatabaseField(columnName = COLUMN_INVOICE_ID, id = true)
	private String invoiceId;

	@DatabaseField(columnName = COLUMN_STORE_NAME)
	private String storeName;

	@DatabaseField(columnName = COLUMN_ADDRESS)
	private String address;

	@DatabaseField(columnName = COLUMN_DATE)
	private Date date;

	/**
	 * ico and invoiceInternalNumber are primitive longs, so an unset value is stored as 0, not
	 * null.
	 */
	@DatabaseField(columnName = COLUMN_ICO)
	private long ico;

	@DatabaseField(columnName = COLUMN_ICDPHD)
	private String icdph;

	@DatabaseField(columnName = COLUMN_INVOICE_INTERNAL_NUMBER)
	private long invoiceInternalNumber;

	/**
	 * DataType.SERIALIZABLE writes the whole list as Java-serialized bytes in one column.
	 * OrderProduct must therefore stay Serializable, and incompatible changes to that class can
	 * make older rows fail to deserialize.
	 */
	@DatabaseField(columnName = COLUMN_PRODUCTS, dataType = DataType.SERIALIZABLE)
	private ArrayList<OrderProduct> products;

	@DatabaseField(columnName = COLUMN_PRICE_WIDTH_DPH)
	private BigDecimal priceWithDph;

	@DatabaseField(columnName = COLUMN_PRICE_WITHOUT_DPH)
	private BigDecimal priceWithoutDph;

	@DatabaseField(columnName = COLUMN_CURRENCY)
	private String currency;

	@DatabaseField(columnName = COLUMN_BARCODE)
	private String barcode;

	@DatabaseField(columnName = COLUMN_SYNC_TIME_STAMP)
	private String syncTimeStamp;

	/**
	 * Overwrites every field of this instance rather than creating a new one, then returns this.
	 * The date and the sync stamp both take the current time.
	 */
	public Invoice getMock() {
		this.invoiceId = "1234567";
		this.storeName = "Shop, Zlate Piesky";
		this.address = "Zlate Piesky, Bratislava";
		this.date = new Date();
		this.ico = 1234;
		this.icdph = "SK1234";
		this.invoiceInternalNumber = 1234567;
		this.products = new ArrayList<>();
		this.products.add(new OrderProduct().getMock());
		this.products.add(new OrderProduct().getMock());
		this.priceWithDph = new BigDecimal(100);
		this.priceWithoutDph = new BigDecimal(80.55);
		this.currency = "\u20ac";
		this.barcode = "1234567890123";
		// Uses the same Util formatter as getDate, so the stamp has the same text form as the
		// displayed date.
		this.syncTimeStamp = Util.mFancyDateTimeFormat.get().format(new Date());
		return this;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Returns the date formatted with Util's shared date-time format, or an empty string when no
	 * date is set. No getter in this class returns the raw Date.
	 */
	public String getDate() {
		if (date != null) {
			return Util.mFancyDateTimeFormat.get().format(date);
		}
		return "";
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public long getIco() {
		return ico;
	}

	public void setIco(long ico) {
		this.ico = ico;
	}

	public String getIcdph() {
		return icdph;
	}

	public void setIcdph(String icdph) {
		this.icdph = icdph;
	}

	public long getInvoiceInternalNumber() {
		return invoiceInternalNumber;
	}

	public void setInvoiceInternalNumber(long invoiceInternalNumber) {
		this.invoiceInternalNumber = invoiceInternalNumber;
	}

	public ArrayList<OrderProduct> getProducts() {
		return products;
	}

	public void setProducts(ArrayList<OrderProduct> products) {
		this.products = products;
	}

	/**
	 * Converts the stored BigDecimal to a double for display, which can lose precision. A missing
	 * price reads as 0.
	 */
	public double getPriceWithDph() {
		if (priceWithDph != null) {
			return priceWithDph.doubleValue();
		}
		return 0;
	}

	public void setPriceWithDph(BigDecimal priceWithDph) {
		this.priceWithDph = priceWithDph;
	}

	/**
	 * Same conversion as getPriceWithDph: null becomes 0, otherwise the BigDecimal's double value
	 * is returned.
	 */
	public double getPriceWithoutDph() {
		if (priceWithoutDph != null) {
			return priceWithoutDph.doubleValue();
		}
		return 0;
	}

	public void setPriceWithoutDph(BigDecimal priceWithoutDph) {
		this.priceWithoutDph = priceWithoutDph;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getSyncTimeStamp() {
		return syncTimeStamp;
	}

	public void setSyncTimeStamp(String syncTimeStamp) {
		this.syncTimeStamp = syncTimeStamp;
	}
}
