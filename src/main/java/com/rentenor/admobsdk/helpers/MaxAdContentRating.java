/*
 * Option list of content-rating letters. The SDK test shows that the setter also takes a
 * constant's name as text, and that it falls back to G for unknown text.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * The maximum content rating of the ads; Unspecified leaves it to the SDK.
 */
public enum MaxAdContentRating implements OptionList<String> {
  GeneralAudiences("G"),
  MatureAudiences("MA"),
  AudiencesWithParentalGuidance("PG"),
  TeenAndOlderAudiences("T"),
  UnspecifiedAudiences("");

  private final String value;

  MaxAdContentRating(String value) {
    this.value = value;
  }

  @Override
  public String toUnderlyingValue() {
    return value;
  }
}
