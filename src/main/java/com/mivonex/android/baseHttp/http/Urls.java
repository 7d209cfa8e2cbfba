package com.mivonex.android.baseHttp.http;

/**
 * Addresses of the user agreement and privacy pages, served by the app's server.
 */
public class Urls {

    public static final String baseUserAgreement = HttpMethodManger.h5Url + "/h5/#/userAgreement";
    public static final String baseUserPrivacy = HttpMethodManger.h5Url + "/h5/#/userPrivacy";

    public static final Companion Companion = new Companion();

    public static String getBaseUserAgreement() {
        return baseUserAgreement;
    }

    public static String getBaseUserPrivacy() {
        return baseUserPrivacy;
    }

    /** For the Java callers that write Urls.Companion.getX(). */
    public static final class Companion {
        private Companion() {
        }

        public String getBaseUserAgreement() {
            return baseUserAgreement;
        }

        public String getBaseUserPrivacy() {
            return baseUserPrivacy;
        }
    }
}
