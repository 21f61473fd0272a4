package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

/**
 * Wraps a single string, binaryPdf, which stays null until setBinaryPdf is called.
 */
public class InvoicePdf implements Serializable{

	private String binaryPdf;

	public String getBinaryPdf() {
		return binaryPdf;
	}

	public void setBinaryPdf(String binaryPdf) {
		this.binaryPdf = binaryPdf;
	}
}
