/*
 * Two kinds of document reference, each carrying its identifiers as strings.
 */
package sk.renrilin.ewsmartapp

sealed class DocType {
    data class Order(val orderNo: String, val invoiceId: String, val itemIndex: String) : DocType()
    data class Receipt(val receiptNo: String, val itemPosition: String) : DocType()
}
