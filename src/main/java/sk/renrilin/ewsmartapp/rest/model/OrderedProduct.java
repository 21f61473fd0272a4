package sk.renrilin.ewsmartapp.rest.model;

import java.math.BigDecimal;
import java.util.Date;

import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;

/**
 * Pairs one OrderProduct with the order fields it belongs to: number, invoice id, date, amount,
 * currency and state. All values are set once in the constructor and exposed only through getters.
 * With no setters, the stored references cannot be replaced after construction.
 */
public class OrderedProduct  {

	private String number;
	private String invoiceId;
	private Date date;
	private BigDecimal amount;
	private String currency;
	private String stateDescription;
	private int stateValue;
	private OrderProduct product;

	public OrderedProduct(
			String number,
			String invoiceId,
			Date date,
			BigDecimal amount,
			String currency,
			String stateDescription,
			int stateValue,
			OrderProduct product) {
		this.number = number;
		this.invoiceId = invoiceId;
		this.date = date;
		this.amount = amount;
		this.currency = currency;
		this.stateDescription = stateDescription;
		this.stateValue = stateValue;
		this.product = product;
	}

	public String getNumber() {
		return number;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	/**
	 * Returns the Date object itself, unformatted, unlike the order classes, so a caller that
	 * modifies it changes this item.
	 */
	public Date getDate() {
		return date;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getStateDescription() {
		return stateDescription;
	}

	public int getStateValue() {
		return stateValue;
	}

	public OrderProduct getProduct() {
		return product;
	}
}
