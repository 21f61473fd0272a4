package sk.renrilin.ewsmartapp.rest.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderAddress;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderPayment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderTransfer;
import sk.renrilin.ewsmartapp.util.Util;

/**
 * Maps one order to a database row through ORMLite, keyed by the order number, with products,
 * addresses, payment and transfer stored as serialized objects. Besides plain accessors it derives
 * values: getDate formats the date, and isStoreOrder, isEshopOrder and isOfflineOrder classify the
 * order from the numeric typeValue. getMock fills this instance with sample data, including mock
 * sub-objects built by their own classes.
 */
public class OrderDetail implements Serializable {

	/**
	 * The annotations below use these column names. Renaming one changes the stored column and any
	 * query built from these public constants.
	 */
	public static final String COLUMN_NUMBER="number";
	public static final String COLUMN_INVOICE_ID="invoiceId";
	public static final String COLUMN_TYPE_VALUE="typeValue";
	public static final String COLUMN_TYPE_DESCRIPTION="typeDescription";
	public static final String COLUMN_DATE="date";
	public static final String COLUMN_STATE_VALUE="stateValue";
	public static final String COLUMN_STATE_DESCRIPTION="stateDescription";
	public static final String COLUMN_AMOUNT="amount";
	public static final String COLUMN_CURRENCY="currency";
	public static final String COLUMN_GAINED_POINTS="gainedPoints";
	public static final String COLUMN_USED_POINTS="usedPoints";
	public static final String COLUMN_PRODUCTS="products";
	public static final String COLUMN_ADDRESSES="addresses";
	public static final String COLUMN_PAYMENT="payment";
	public static final String COLUMN_TRANSFER="transfer";
	public static final String COLUMN_TICKET_NUMBER="ticketNumber";
	public static final String COLUMN_DASHBOARD_IN_STORE ="dashboardInStore";
	public static final String COLUMN_SYNC_TIMESTAMP ="syncTimeStamp";

	/**
	 * number is the primary key, so orders that share a number map to one row.
	 */
	@DatabaseField(columnName = COLUMN_NUMBER, id = true)
	private String number;

	@DatabaseField(columnName = COLUMN_INVOICE_ID)
	private String invoiceId;

	/**
	 * typeValue drives the isStoreOrder, isEshopOrder and isOfflineOrder checks. typeDescription
	 * is stored text only and plays no part in them.
	 */
	@DatabaseField(columnName = COLUMN_TYPE_VALUE)
	private int typeValue;

	@DatabaseField(columnName = COLUMN_TYPE_DESCRIPTION)
	private String typeDescription;

	@DatabaseField(columnName = COLUMN_DATE)
	private Date date;

	@DatabaseField(columnName = COLUMN_STATE_VALUE)
	private int stateValue;

	@DatabaseField(columnName = COLUMN_STATE_DESCRIPTION)
	private String stateDescription;

	@DatabaseField(columnName = COLUMN_AMOUNT)
	private BigDecimal amount;

	@DatabaseField(columnName = COLUMN_CURRENCY)
	private String currency;

	/**
	 * Both point fields are primitive doubles, so an order without points stores 0.0 rather than
	 * null.
	 */
	@DatabaseField(columnName = COLUMN_USED_POINTS)
	private double usedPoints;

	@DatabaseField(columnName = COLUMN_GAINED_POINTS)
	private double gainedPoints;

	/**
	 * These four columns hold whole objects as Java-serialized bytes. OrderProduct, OrderAddress,
	 * OrderPayment and OrderTransfer must therefore implement Serializable, and incompatible
	 * changes to those classes can stop older rows from deserializing.
	 */
	@DatabaseField(columnName = COLUMN_PRODUCTS, dataType = DataType.SERIALIZABLE)
	private ArrayList<OrderProduct> products;

	@DatabaseField(columnName = COLUMN_ADDRESSES, dataType = DataType.SERIALIZABLE)
	private ArrayList<OrderAddress> addresses;

	@DatabaseField(columnName = COLUMN_PAYMENT, dataType = DataType.SERIALIZABLE)
	private OrderPayment payment;

	@DatabaseField(columnName = COLUMN_TRANSFER, dataType = DataType.SERIALIZABLE)
	private OrderTransfer transfer;

	@DatabaseField(columnName = COLUMN_TICKET_NUMBER)
	private String ticketNumber;

	/**
	 * Stored as a primitive boolean, while its accessors use the Boolean wrapper.
	 */
	@DatabaseField(columnName = COLUMN_DASHBOARD_IN_STORE)
	private boolean dashboardInStore;

	@DatabaseField(columnName = COLUMN_SYNC_TIMESTAMP)
	private String syncTimeStamp;


	/**
	 * This field has no DatabaseField annotation, so it is kept out of the table. It exists only
	 * in memory or in Java serialization of the object.
	 */
	private String userToken;

	public enum OrderType {
		TYPE_BLUE,
		TYPE_YELLOW,
		TYPE_RED,
		TYPE_GREEN,
		TYPE_GRAY
	}

	/**
	 * Overwrites this instance with fixed sample values, builds two mock products, one address, a
	 * payment and a transfer through their own getMock methods, and returns this. ticketNumber and
	 * dashboardInStore keep whatever values they held before.
	 */
	public OrderDetail getMock() {
		this.number = "1234567890123";
		this.invoiceId = "1234567";
		// With typeValue 16, none of the three is*Order checks returns true for the mock.
		this.typeValue = 16;
		this.typeDescription = "Potvrdená";
		this.date = new Date();
		this.stateValue = 5;
		this.stateDescription = "Expedovaná";
		this.amount = new BigDecimal(22);
		this.currency = "\u20ac";
		this.usedPoints = 10.0;
		this.gainedPoints = 20.0;
		this.products = new ArrayList<>();
		this.products.add(new OrderProduct().getMock());
		this.products.add(new OrderProduct().getMock());
		this.addresses = new ArrayList<>();
		this.addresses.add(new OrderAddress().getMock());
		this.payment = new OrderPayment().getMock();
		this.transfer = new OrderTransfer().getMock();
		this.syncTimeStamp = Util.mFancyDateTimeFormat.get().format(new Date());
		return this;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public int getTypeValue() {
		return typeValue;
	}

	public void setTypeValue(int typeValue) {
		this.typeValue = typeValue;
	}

	public String getTypeDescription() {
		return typeDescription;
	}

	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}

	/**
	 * Returns the stored Date instance unformatted, or null when unset, whereas getDate returns
	 * text.
	 */
	public Date getDateObject() {
		return date;
	}
	/**
	 * Formats with Util's shared date-time format; an unset date yields an empty string.
	 */
	public String getDate() {
		if (date!=null) {
			return Util.mFancyDateTimeFormat.get().format(date);
		}
		return "";
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public int getStateValue() {
		return stateValue;
	}

	public void setStateValue(int stateValue) {
		this.stateValue = stateValue;
	}

	public String getStateDescription() {
		return stateDescription;
	}

	public void setStateDescription(String stateDescription) {
		this.stateDescription = stateDescription;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public double getUsedPoints() {
		return usedPoints;
	}

	public void setUsedPoints(double usedPoints) {
		this.usedPoints = usedPoints;
	}

	public double getGainedPoints() {
		return gainedPoints;
	}

	public void setGainedPoints(double gainedPoints) {
		this.gainedPoints = gainedPoints;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller alter this order's products.
	 */
	public ArrayList<OrderProduct> getProducts() {
		return products;
	}

	public void setProducts(ArrayList<OrderProduct> products) {
		this.products = products;
	}

	public ArrayList<OrderAddress> getAddresses() {
		return addresses;
	}

	public void setAddresses(ArrayList<OrderAddress> addresses) {
		this.addresses = addresses;
	}

	public OrderPayment getPayment() {
		return payment;
	}

	public void setPayment(OrderPayment payment) {
		this.payment = payment;
	}

	public OrderTransfer getTransfer() {
		return transfer;
	}

	public void setTransfer(OrderTransfer transfer) {
		this.transfer = transfer;
	}

	public String getSyncTimeStamp() {
		return syncTimeStamp;
	}

	public void setSyncTimeStamp(String syncTimeStamp) {
		this.syncTimeStamp = syncTimeStamp;
	}

	public String getGuestUserToken() {
		return userToken;
	}
	public String getTicketNumber() {
		return ticketNumber;
	}



	/**
	 * Each of these three checks compares typeValue with fixed codes: 2 here, 1 or 3 for
	 * isEshopOrder, and 5 for isOfflineOrder. Any other code, such as 4, makes all three false.
	 */
	public boolean isStoreOrder() {
		return typeValue== 2;
	}

	public boolean isEshopOrder() {
		return typeValue== 1 || typeValue == 3;
	}

	public boolean isOfflineOrder() {
		return typeValue== 5;
	}

	/**
	 * Autoboxes the primitive field, so it never returns null.
	 */
	public Boolean getDashboardInStore() {
		return dashboardInStore;
	}

	/**
	 * Unboxes on assignment, so passing null throws a NullPointerException.
	 */
	public void setDashboardInStore(Boolean dashboardInStore) {
		this.dashboardInStore = dashboardInStore;
	}
}
