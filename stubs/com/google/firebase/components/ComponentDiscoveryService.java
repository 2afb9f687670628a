package com.google.firebase.components;

// Stand-in for Firebase's ComponentDiscoveryService; only its class literal is used.
public class ComponentDiscoveryService {
}
