/*
 * Stand-in for the ad service that AdBootstrap starts (ad services are not rebuilt).
 * Plain: it serves no ads, so every request is answered 3 (error) with the reason.
 */
package adsdk.service;

import android.content.Context;

public final class AdService {
    /** The service's answer to one request: a message code (0 to 6) and its detail. */
    public interface Answer {
        void onAnswer(int what, String detail);
    }

    private static final int ERROR = 3;
    private static boolean started = false;

    private AdService() {
    }

    public static void start(Context context, boolean debug) {
        started = true;
    }

    public static void request(Context context, String apikey, int occasion, Answer answer) {
        if (!started) {
            answer.onAnswer(ERROR, "ad service not started");
        } else {
            answer.onAnswer(ERROR, "no ad for " + apikey + " at occasion " + occasion);
        }
    }
}
