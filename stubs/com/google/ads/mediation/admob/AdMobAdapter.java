package com.google.ads.mediation.admob;

// Stand-in for the AdMob mediation adapter; only its class literal is used.
public class AdMobAdapter {
}
