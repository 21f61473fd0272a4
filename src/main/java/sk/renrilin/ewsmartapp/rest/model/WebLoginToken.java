package sk.renrilin.ewsmartapp.rest.model;

/**
 * Holds one link string behind a getter and setter; the field is package-private, so code in the
 * same package can also reach it directly.
 */
public class WebLoginToken {
    String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
