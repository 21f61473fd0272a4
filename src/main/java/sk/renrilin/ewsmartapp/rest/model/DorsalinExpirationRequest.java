package sk.renrilin.ewsmartapp.rest.model;

/**
 * Groups a token, customer ids, a campaign name and a project id into one request object. Every
 * field starts null and is filled through setters; the snake_case field names stay as they are.
 */
public class DorsalinExpirationRequest {

    String token;
    /**
     * Nested holder whose only value is the registered id string.
     */
    MyCustomerIds customer_ids;
    String html_campaign_name;
    String project_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MyCustomerIds getCustomer_ids() {
        return customer_ids;
    }

    public void setCustomer_ids(MyCustomerIds customer_ids) {
        this.customer_ids = customer_ids;
    }

    public String getHtml_campaign_name() {
        return html_campaign_name;
    }

    public void setHtml_campaign_name(String html_campaign_name) {
        this.html_campaign_name = html_campaign_name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
