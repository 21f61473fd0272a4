package sk.renrilin.ewsmartapp

/****************************************************
 * Lenses for OrderProductsResult
 ***************************************************/
object OrderProductsResultZoom
