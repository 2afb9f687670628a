package com.google.ads.mediation.facebook;

// Stand-in for the Facebook mediation adapter; only its class literal is used.
public class FacebookMediationAdapter {
}
