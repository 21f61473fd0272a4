package sk.renrilin.ewsmartapp

/****************************************************
 * Lenses for ExternalService
 ***************************************************/
object ExternalServiceZoom
