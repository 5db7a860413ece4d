// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
  public enum PublisherPrivacyPersonalizationState { DEFAULT, ENABLED, DISABLED }

  private final String maxAdContentRating;
  private final int tagForChildDirectedTreatment;
  private final int tagForUnderAgeOfConsent;
  private final List<String> testDeviceIds;
  private final PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState;

  private RequestConfiguration(Builder builder) {
    maxAdContentRating = builder.maxAdContentRating;
    tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
    tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    publisherPrivacyPersonalizationState = builder.publisherPrivacyPersonalizationState;
  }

  public String getMaxAdContentRating() {
    return maxAdContentRating;
  }

  public int getTagForChildDirectedTreatment() {
    return tagForChildDirectedTreatment;
  }

  public int getTagForUnderAgeOfConsent() {
    return tagForUnderAgeOfConsent;
  }

  /** A new list each time, which the caller may change. */
  public List<String> getTestDeviceIds() {
    return new ArrayList<>(testDeviceIds);
  }

  public PublisherPrivacyPersonalizationState getPublisherPrivacyPersonalizationState() {
    return publisherPrivacyPersonalizationState;
  }

  public Builder toBuilder() {
    return new Builder()
        .setMaxAdContentRating(maxAdContentRating)
        .setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
        .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
        .setTestDeviceIds(testDeviceIds)
        .setPublisherPrivacyPersonalizationState(publisherPrivacyPersonalizationState);
  }

  public static class Builder {
    private String maxAdContentRating = "";
    private int tagForChildDirectedTreatment = -1;
    private int tagForUnderAgeOfConsent = -1;
    private List<String> testDeviceIds = new ArrayList<>();
    private PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState =
        PublisherPrivacyPersonalizationState.DEFAULT;

    /**
     * Every value is kept as given, whereas the public SDK logs a warning and ignores any rating
     * or tag value that is not one of its own constants.
     */
    public Builder setMaxAdContentRating(String maxAdContentRating) {
      this.maxAdContentRating = maxAdContentRating;
      return this;
    }

    public Builder setTagForChildDirectedTreatment(int tagForChildDirectedTreatment) {
      this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
      return this;
    }

    public Builder setTagForUnderAgeOfConsent(int tagForUnderAgeOfConsent) {
      this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
      return this;
    }

    public Builder setTestDeviceIds(List<String> testDeviceIds) {
      this.testDeviceIds = new ArrayList<>(testDeviceIds);
      return this;
    }

    public Builder setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState state) {
      this.publisherPrivacyPersonalizationState = state;
      return this;
    }

    public RequestConfiguration build() {
      return new RequestConfiguration(this);
    }
  }
}
