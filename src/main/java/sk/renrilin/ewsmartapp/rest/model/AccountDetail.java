/*
 * Holds a loyalty account snapshot that ORMLite stores in a table keyed by drsId, while the
 * COLUMN_ constants give the column names for queries. Date getters return display strings rather
 * than Date objects, and getMock fills the same instance with fixed sample values and flags it as
 * a mock. Two fields have no DatabaseField annotation, isMock and urlPdfProspect, so they are not
 * stored and come back with default values when a row is loaded.
 */
package sk.renrilin.ewsmartapp.rest.model;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

import sk.renrilin.ewsmartapp.util.Util;

public class AccountDetail implements Serializable {

    public static final String COLUMN_SYNC_TIME_STAMP = "syncTimeStamp";
    public static final String COLUMN_REGISTRATION_DATE = "registrationDate";
    public static final String COLUMN_EXPIRATION_DATE = "expirationDate";
    public static final String COLUMN_CARD_LEVEL = "cardLevel";
    public static final String COLUMN_CARD_POINTS = "cardPoints";
    public static final String COLUMN_CARD_CASH_AMOUNT_TWO_YEARS = "cardCashAmount2Years";
    public static final String COLUMN_EXPIRATION_POINTS = "expirationPoints";
    public static final String COLUMN_POINTS_TO_NEXT_LEVEL = "pointsToNextLevel";
    public static final String COLUMN_CARD_NUMBER = "cardNumber";
    public static final String COLUMN_DRS_ID = "drsId";
    public static final String COLUMN_CURRENCY = "currency";

    /**
     * Not a database column; it is true only after getMock has run on this instance.
     */
    private boolean isMock = false;

    /**
     * id = true makes drsId the primary key, supplied by the code and not generated, so saving two
     * objects with the same drsId targets the same row.
     */
    @DatabaseField(id = true, columnName = COLUMN_DRS_ID)
    private String drsId;

    @DatabaseField(columnName = COLUMN_SYNC_TIME_STAMP)
    private String syncTimeStamp;

    @DatabaseField(columnName = COLUMN_REGISTRATION_DATE)
    private Date registrationDate;

    @DatabaseField(columnName = COLUMN_EXPIRATION_DATE)
    private Date expirationDate;

    @DatabaseField(columnName = COLUMN_CARD_LEVEL)
    private Integer cardLevel;

    /**
     * A boxed Double can be null, unlike cardCashAmount2Years and expirationPoints, which default
     * to 0.0.
     */
    @DatabaseField(columnName = COLUMN_CARD_POINTS)
    private Double cardPoints;

    @DatabaseField(columnName = COLUMN_CARD_CASH_AMOUNT_TWO_YEARS)
    private double cardCashAmount2Years;

    @DatabaseField(columnName = COLUMN_EXPIRATION_POINTS)
    private double expirationPoints;

    @DatabaseField(columnName = COLUMN_POINTS_TO_NEXT_LEVEL)
    private Double pointsToNextLevel;

    @DatabaseField(columnName = COLUMN_CARD_NUMBER)
    private String cardNumber;

    @DatabaseField(columnName = COLUMN_CURRENCY)
    private String currency;

    /**
     * URL address of pdf for loyalty program
     */
    private String urlPdfProspect;

    public AccountDetail() {}

    /**
     * Overwrites this object's own fields and returns this, so any values already set are
     * replaced; syncTimeStamp, currency and cardCashAmount2Years are left as they were. Both dates
     * are set to the moment of the call.
     */
    public AccountDetail getMock() {
        cardNumber = "4003994155486";
        cardLevel = 1;
        registrationDate = new Date();
        cardPoints = 230.5d;
        pointsToNextLevel = 20d;
        expirationPoints = 55.5d;
        expirationDate = new Date();

        drsId = "DRS USER DUMMY";
        isMock = true;

        return this;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Integer getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(Integer cardLevel) {
        this.cardLevel = cardLevel;
    }

    public String getRegistrationDate() {
        // Formats with the shared Util formatter, and returns an empty string instead of null when
        // no date is set.
        return registrationDate != null ? Util.mFancyDateFormat.get().format(registrationDate) : "";
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Double getCardPoints() {
        return cardPoints;
    }

    public void setCardPoints(Double cardPoints) {
        this.cardPoints = cardPoints;
    }

    public Double getPointsToNextLevel() {
        return pointsToNextLevel;
    }

    public void setPointsToNextLevel(Double pointsToNextLevel) {
        this.pointsToNextLevel = pointsToNextLevel;
    }

    public double getExpirationPoints() {
        return expirationPoints;
    }

    public void setExpirationPoints(double expirationPoints) {
        this.expirationPoints = expirationPoints;
    }

    public String getExpirationDate() {
        // Same handling as the registration date: formatted text, or an empty string when the date
        // is null.
        return expirationDate != null ? Util.mFancyDateFormat.get().format(expirationDate) : "";
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getDrsId() {
        return drsId;
    }

    public void setDrsId(String drsId) {
        this.drsId = drsId;
    }

    public String getSyncTimeStamp() {
        return syncTimeStamp;
    }

    public void setSyncTimeStamp(String syncTimeStamp) {
        this.syncTimeStamp = syncTimeStamp;
    }

    public boolean isMock() {
        return isMock;
    }

    public double getCardCashAmount2Years() {
        return cardCashAmount2Years;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUrlPdfProspect() {
        return urlPdfProspect;
    }

    public void setUrlPdfProspect(String urlPdfProspect) {
        this.urlPdfProspect = urlPdfProspect;
    }

    /**
     * A card number that is null or empty means no loyalty user; the mock's card number makes
     * getMock results count as loyalty users.
     */
    public boolean isLoyaltyUser() {
        return getCardNumber() != null && !getCardNumber().isEmpty();
    }
}
