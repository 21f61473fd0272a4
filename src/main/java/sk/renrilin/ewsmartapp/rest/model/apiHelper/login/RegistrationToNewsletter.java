package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * Copies the stored auth token and DRS id from SharedPrefsService when an instance is made, and
 * carries two consent flags that start false. The accessor names differ from the field names: the
 * newsletter accessors use standardEmail, and the personalized-email accessors use
 * personalizedEmail.
 */
public class RegistrationToNewsletter {

    private final String authToken;
    private final String drsId;

    private boolean standardEmail;
    private boolean personalizedEmail;

    /**
     * Both values are read once here, so a later change in preferences does not reach an existing
     * instance.
     */
    public RegistrationToNewsletter() {
        this.authToken = ServiceLocator.get(SharedPrefsService.class).getRestAuthToken();
        this.drsId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();
    }

    /**
     * A field-based serializer such as Gson writes this value under the key standardEmail, not
     * newsletterAccepted.
     */
    public boolean isNewsletterAccepted() {
        return standardEmail;
    }

    public void setNewsletterAccepted(boolean newsletterAccepted) {
        this.standardEmail = newsletterAccepted;
    }

    public boolean isPersonalizedEmailAccepted() {
        return personalizedEmail;
    }

    /**
     * The value is stored in personalizedEmail, which is the key a field-based serializer writes.
     */
    public void setPersonalizedEmailAccepted(boolean personalizedEmailAccepted) {
        this.personalizedEmail = personalizedEmailAccepted;
    }

}
