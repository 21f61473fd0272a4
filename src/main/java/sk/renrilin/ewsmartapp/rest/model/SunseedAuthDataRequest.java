package sk.renrilin.ewsmartapp.rest.model;

/**
 * Body of the PAAuth call. It carries no fields, so it is sent as an empty JSON object.
 */
public class SunseedAuthDataRequest {
}
