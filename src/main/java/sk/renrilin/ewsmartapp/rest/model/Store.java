/*
 * Persists a store as an ORMLite row keyed by its int id. Name, info, notes, flags and distance
 * are plain columns, while address, location and opening hours are serialized blobs. compareTo
 * orders stores by distance, so sorting a list puts the smallest distance first.
 */
package sk.renrilin.ewsmartapp.rest.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Map;

import sk.renrilin.ewsmartapp.rest.model.apiHelper.OpenHours;

public class Store implements Comparable<Store>, Serializable {

	/**
	 * Column names used by the annotations below; renaming one renames that column in the table.
	 */
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_ADDRESS = "address";
	public static final String COLUMN_LOCATION = "location";
	public static final String COLUMN_CASHBACK = "cashback";
	public static final String COLUMN_INFO = "info";
	public static final String COLUMN_OPEN_HOURS = "openHours";
	public static final String COLUMN_DISTANCE = "distance";
	public static final String COLUMN_CENTRAL_WAREHOUSE = "central_warehouse";
	public static final String COLUMN_NOTE = "note";
	public static final String COLUMN_NOTE_2 = "note2";
	public static final String COLUMN_WAREHOUSE_MOBILE_SHOPPING = "warehouseMobileShopping";
	public static final String COLUMN_DASHBOARD_IN_STORE = "dashboardInStore";
	    
	/**
	 * Row id. Rows are matched by this int, so a Store whose id was never set maps to id 0.
	 */
	@DatabaseField(columnName = COLUMN_ID, id = true)
	private int id;
	
	@DatabaseField(columnName = COLUMN_NAME)
	private String name;

	/**
	 * Address, Location and OpenHours are stored as serialized blobs, so each must implement
	 * Serializable, and their contents cannot be queried as columns.
	 */
	@DatabaseField(columnName = COLUMN_ADDRESS, dataType = DataType.SERIALIZABLE)
	private Address address;

	@DatabaseField(columnName = COLUMN_LOCATION, dataType = DataType.SERIALIZABLE)
	private Location location;

	@DatabaseField(columnName = COLUMN_CASHBACK)
	private boolean cashback;

	@DatabaseField(columnName = COLUMN_INFO)
	private String info;

	@DatabaseField(columnName = COLUMN_OPEN_HOURS, dataType = DataType.SERIALIZABLE)
	private OpenHours openHours;
	
	@DatabaseField(columnName = COLUMN_NOTE)
	private String note;
	
	@DatabaseField(columnName = COLUMN_NOTE_2)
	private String note2;

	/**
	 * Stored as a float column and used as the only sort key in compareTo; it is 0 until set.
	 */
	@DatabaseField(columnName = COLUMN_DISTANCE)
	private float distance;

	/**
	 * Kept as an int, not a boolean, and isCentralWarehouse returns it unchanged, so callers
	 * compare it with numbers.
	 */
	@DatabaseField(columnName = COLUMN_CENTRAL_WAREHOUSE)
	private int central_warehouse;

	/**
	 * warehouseMobileShopping and dashboardInStore are plain boolean columns and are false until
	 * set.
	 */
	@DatabaseField(columnName = COLUMN_WAREHOUSE_MOBILE_SHOPPING)
	private boolean warehouseMobileShopping;

	@DatabaseField(columnName = COLUMN_DASHBOARD_IN_STORE)
	private boolean dashboardInStore;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public boolean isCashback() {
		return cashback;
	}

	public void setCashback(boolean cashback) {
		this.cashback = cashback;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * Unwraps the stored OpenHours. Gives null when openHours was never set or loaded as null.
	 */
	public Map<String, String> getOpenHours() {
		return openHours != null ? openHours.getOpenHours() : null;
	}

	public void setOpenHours(OpenHours openHours) {
		this.openHours = openHours;
	}
	
	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
	public String getNote2() {
		return note2;
	}

	public void setNote2(String note2) {
		this.note2 = note2;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	/**
	 * Sorts in ascending order of distance using Float.compare. For example, 1.5 against 3.0 gives
	 * a negative result, so the store at 1.5 comes first. Equal distances give 0, and NaN sorts
	 * after every number.
	 */
	@Override
	public int compareTo(Store another) {
		return Float.compare(getDistance(), another.getDistance());
	}

	/**
	 * Returns the stored int as it is; nothing converts it to a boolean.
	 */
	public int isCentralWarehouse() {
		return central_warehouse;
	}

	public boolean isWarehouseMobileShopping() {
		return warehouseMobileShopping;
	}

	public void setWarehouseMobileShopping(boolean warehouseMobileShopping) {
		this.warehouseMobileShopping = warehouseMobileShopping;
	}

	public boolean isDashboardInStore() {
		return dashboardInStore;
	}

	public void setDashboardInStore(boolean dashboardInStore) {
		this.dashboardInStore = dashboardInStore;
	}
}
