/*
 * Holds one notice as built by its constructor, with read-only getters for the fields the list
 * uses and one mutable flag for whether the user has seen it; compareTo gives the sort order
 * described on the class.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.util.Date;

/**
 * One notice of the advertisements list. seenByUser is set on the client, not by the API.
 * Natural order is by publishedFrom (missing dates first), then by id.
 */
public class AdvertisementDetail implements Comparable<AdvertisementDetail> {

    private int id;
    private String name;
    private String description;
    private String annotation;
    private String source;
    private Date publishedFrom;
    private Date publishedTo;
    private Date validFrom;
    private Date validTo;
    private String image;
    /**
     * Not a constructor argument, so it starts false until setSeenByUser changes it.
     */
    private boolean seenByUser;

    public AdvertisementDetail(int id, String name, String description, String annotation, String source,
                               Date publishedFrom, Date publishedTo, Date validFrom, Date validTo, String image) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.annotation = annotation;
        this.source = source;
        this.publishedFrom = publishedFrom;
        this.publishedTo = publishedTo;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The URL opened when the notice is clicked.
     */
    public String getSource() {
        return source;
    }

    public Date getPublishedFrom() {
        return publishedFrom;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public boolean isSeenByUser() {
        return seenByUser;
    }

    public void setSeenByUser(boolean seenByUser) {
        this.seenByUser = seenByUser;
    }

    @Override
    public int compareTo(AdvertisementDetail other) {
        // A missing date maps to Long.MIN_VALUE so it sorts before every real date; two missing
        // dates tie and fall through to the id comparison. other must not be null, since its field
        // is read directly.
        long time = publishedFrom == null ? Long.MIN_VALUE : publishedFrom.getTime();
        long otherTime = other.publishedFrom == null ? Long.MIN_VALUE : other.publishedFrom.getTime();
        // Long.compare avoids subtracting the times, which could overflow with MIN_VALUE. Example:
        // equal dates with ids 3 and 7 give a negative result, so id 3 comes first.
        return time != otherTime ? Long.compare(time, otherTime) : Integer.compare(id, other.id);
    }
}
