package sk.renrilin.ewsmartapp.rest.model.body;

/**
 * Error body of the API, {"message": "..."}.
 */
public class ErrorMessage {

    private String message;

    public String getMessage() {
        return message;
    }
}
