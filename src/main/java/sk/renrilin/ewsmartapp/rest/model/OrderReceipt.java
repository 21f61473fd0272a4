package sk.renrilin.ewsmartapp.rest.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.ReceiptTransfer;
import sk.renrilin.ewsmartapp.util.Util;

/**
 * Maps one receipt to a database row through ORMLite, keyed by number, with its products, transfer
 * and DPH recapitulation stored as serialized objects. It shares OrderDetail's date formatting and
 * typeValue checks but has no mock builder and no raw date getter.
 */
public class OrderReceipt implements Serializable {

	/**
	 * For the fields both classes have, these column names match the ones OrderDetail uses. The
	 * annotations below reference them.
	 */
	public static final String COLUMN_NUMBER="number";
	public static final String COLUMN_TYPE_VALUE="typeValue";
	public static final String COLUMN_TYPE_DESCRIPTION="typeDescription";
	public static final String COLUMN_DATE="date";
	public static final String COLUMN_STATE_VALUE="stateValue";
	public static final String COLUMN_STATE_DESCRIPTION="stateDescription";
	public static final String COLUMN_AMOUNT="amount";
	public static final String COLUMN_CURRENCY="currency";
	public static final String COLUMN_PRODUCTS="products";
	public static final String COLUMN_TRANSFER="transfer";
	public static final String COLUMN_DPH_RECAPITULATION="dphRecapitulation";


	/**
	 * number is the primary key, so a second receipt with the same number targets the same row.
	 */
	@DatabaseField(columnName = COLUMN_NUMBER, id = true)
	private String number;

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

	@DatabaseField(columnName = COLUMN_PRODUCTS, dataType = DataType.SERIALIZABLE)
	private ArrayList<OrderProduct> products;

	/**
	 * The stored type here is ReceiptTransfer, not OrderTransfer, and it must be Serializable for
	 * this column.
	 */
	@DatabaseField(columnName = COLUMN_TRANSFER, dataType = DataType.SERIALIZABLE)
	private ReceiptTransfer transfer;

	/**
	 * OrderDPH is written as serialized bytes. It holds a single rate with its with and without
	 * amounts, so one receipt carries one rate line.
	 */
	@DatabaseField(columnName = COLUMN_DPH_RECAPITULATION, dataType = DataType.SERIALIZABLE)
	private OrderDPH dphRecapitulation;




	/**
	 * Not annotated, so it stays out of the table; getGuestUserToken reads it.
	 */
	private String userToken;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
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
	 * Returns formatted text, or an empty string when the date is null. The Date itself has no
	 * getter in this class.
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

	public OrderDPH getDphRecapitulation() {
		return dphRecapitulation;
	}

	public void setDphRecapitulation(OrderDPH dphRecapitulation) {
		this.dphRecapitulation = dphRecapitulation;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<OrderProduct> getProducts() {
		return products;
	}

	public void setProducts(ArrayList<OrderProduct> products) {
		this.products = products;
	}

	public ReceiptTransfer getTransfer() {
		return transfer;
	}

	public void setTransfer(ReceiptTransfer transfer) {
		this.transfer = transfer;
	}


	public String getGuestUserToken() {
		return userToken;
	}



	/**
	 * Uses the same codes as OrderDetail: 2 here, 1 or 3 for isEshopOrder, and 5 for
	 * isOfflineOrder. For example, typeValue 3 makes only isEshopOrder true.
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
}
