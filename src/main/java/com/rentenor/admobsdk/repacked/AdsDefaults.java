package com.rentenor.admobsdk.repacked;

/**
 * Marks the place where a component falls back to Google's sample ad unit. The sample ids
 * themselves stay in the components.
 */
public class AdsDefaults {
}
