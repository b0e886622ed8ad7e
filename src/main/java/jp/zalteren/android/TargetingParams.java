/*
 * Holds ad targeting values: the country, keywords and location that callers set, plus the default
 * locale's language, read again on every call.
 */
package jp.zalteren.android;

import android.location.Location;

import java.util.Locale;

public class TargetingParams {
    private String country;
    private String keywords;
    private Location location;

    public String getCountry() {
        return this.country;
    }

    public String getKeywords() {
        return this.keywords;
    }

    /**
     * Returns a language code such as "ja" for a Japanese default locale, or an empty string if no
     * default locale is found.
     */
    public String getLocale() {
        String locale = "";
        Locale defaultLoc = Locale.getDefault();
        if (defaultLoc != null) {
            locale = defaultLoc.getLanguage();
        }
        return locale;
    }

    public Location getLocation() {
        return this.location;
    }

    public void setCountry(String country) {
        // Stored in lower case whatever the device's locale, so "JP" becomes "jp"; null clears the
        // country.
        this.country = country != null ? country.toLowerCase(Locale.ROOT) : null;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLocation(Location loc) {
        this.location = loc;
    }
}
