package sk.renrilin.ewsmartapp.rest.model;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Holds one string that ORMLite maps to a database column, with only a getter to read it.
 */
public class UrlPdfProspect implements Serializable {
    /**
     * This column-name constant is reused by the field annotation below, so code elsewhere can
     * refer to the same name.
     */
    public static final String URL_PDF_PROSPECT = "urlPdfProspect";

    @DatabaseField(columnName = URL_PDF_PROSPECT)
    private String urlPdfProspect;

    public String getUrlPdfProspect() {
        return urlPdfProspect;
    }
}
