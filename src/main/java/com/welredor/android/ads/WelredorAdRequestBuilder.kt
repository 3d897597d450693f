package com.welredor.android.ads

import android.location.Location
import android.os.Bundle
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.mediation.MediationAdapter
import com.google.android.gms.ads.mediation.NetworkExtras
import com.google.android.gms.ads.mediation.customevent.CustomEvent
import com.welredor.android.WelredorSdk
import java.util.Date

/**
 * Wraps a PublisherAdRequest.Builder and forwards each setter unchanged. Every setter returns this
 * wrapper so calls can chain, and build() adds Welredor targeting before building.
 */
class WelredorAdRequestBuilder(private val welredor: WelredorSdk) {
  /**
   * One builder lives for the whole wrapper, so everything set here accumulates until build().
   * Welredor targeting is added to this same builder on each build() call.
   */
  private val builder = PublisherAdRequest.Builder()

  /**
   * Adds an exclusion to an ad request.
   *
   * When targeting allows has placed an ad from a publisher with an exclusion
   * associated to an exclusion value, the SDK will not serve another ad from
   * the same publisher that also has the same exclusion value
   *
   * @see [PublisherAdRequest.Builder.addCategoryExclusion] for more information
   */
  fun addCategoryExclusion(value: String): WelredorAdRequestBuilder {
    builder.addCategoryExclusion(value)
    // Returns the wrapper, not the Google builder, so the chain keeps reaching build() with
    // Welredor targeting.
    return this
  }

  /**
   * Registers a custom event to use with an ad request.
   *
   * You can create custom events for any ad network by implementing
   * [CustomEvent]. In your code, you can call this method to associate each
   * network with the extras object this is reserved specifically for that
   * custom event.
   *
   * @see [PublisherAdRequest.Builder.addCustomEventExtrasBundle] for
   * more information
   */
  fun addCustomEventExtrasBundle(clasz: Class<out CustomEvent>, bundle: Bundle):
      WelredorAdRequestBuilder {
    builder.addCustomEventExtrasBundle(clasz, bundle)
    return this
  }

  /**
   * Adds custom targeting information to an ad request.
   *
   * @see [PublisherAdRequest.Builder.addCustomTargeting] for more information
   */
  fun addCustomTargeting(key: String, value: String): WelredorAdRequestBuilder {
    // Welredor adds its own values under the "welredor", "ptime" and "puid" keys at build time,
    // after anything set here.
    builder.addCustomTargeting(key, value)
    return this
  }

  /**
   * Add custom targeting information to an ad request as part of a group.
   *
   * @see [PublisherAdRequest.Builder.addCustomTargeting] for more information
   */
  fun addCustomTargeting(key: String, values: List<String>): WelredorAdRequestBuilder {
    // Sends several values under one key, unlike the single-value overload.
    builder.addCustomTargeting(key, values)
    return this
  }

  /**
   * Adds a keyword for targeting purposes.
   *
   * @see [PublisherAdRequest.Builder.addKeyword] for more information
   */
  fun addKeyword(value: String): WelredorAdRequestBuilder {
    builder.addKeyword(value)
    return this
  }

  /**
   * Registers a network adapter to use with an ad request.
   *
   * @see [PublisherAdRequest.Builder.addNetworkExtras] for more information
   */
  @Deprecated(message = "Deprecated by PublishAdRequest.Builder")
  fun addNetworkExtras(value: NetworkExtras): WelredorAdRequestBuilder {
    // Still forwarded as-is; the deprecation only marks the wrapped builder method.
    builder.addNetworkExtras(value)
    return this
  }

  /**
   * Registers a network adapter to use with an ad request.
   *
   * @see [PublisherAdRequest.Builder.addNetworkExtrasBundle] for more information
   */
  fun addNetworkExtrasBundle(clasz: Class<out MediationAdapter>, bundle: Bundle):
      WelredorAdRequestBuilder {
    // The bundle is keyed by the adapter class, so each mediation adapter gets only its own
    // extras.
    builder.addNetworkExtrasBundle(clasz, bundle)
    return this
  }

  /**
   *  Adds the device ID that you want to flag as a test device.
   *
   * @see [PublisherAdRequest.Builder.addTestDevice] for more information
   */
  fun addTestDevice(value: String): WelredorAdRequestBuilder {
    builder.addTestDevice(value)
    return this
  }

  /**
   * Builds an ad request.
   *
   * @see [PublisherAdRequest.Builder.build] for more information
   */
  fun build(): PublisherAdRequest = builder.buildWithWelredorTargeting(welredor)

  /**
   * Sets the user's birthday.
   *
   * @see [PublisherAdRequest.Builder.setBirthday] for more information
   */
  @Deprecated(message = "Deprecated by PublishAdRequest.Builder")
  fun setBirthday(value: Date): WelredorAdRequestBuilder {
    // Like the other deprecated setters, this passes the value straight through with no checks.
    builder.setBirthday(value)
    return this
  }

  /**
   * Sets the URL of the content to which your app belongs.
   *
   * @see [PublisherAdRequest.Builder.setContentUrl] for more information
   */
  fun setContentUrl(value: String): WelredorAdRequestBuilder {
    builder.setContentUrl(value)
    return this
  }

  /**
   * Sets the user's gender.
   *
   * @see [PublisherAdRequest.Builder.setGender] for more information
   */
  @Deprecated(message = "Deprecated by PublishAdRequest.Builder")
  fun setGender(value: Int): WelredorAdRequestBuilder {
    builder.setGender(value)
    return this
  }

  /**
   * Indicates that an app's request for an ad should be treated as if it is
   * in an app designed to be directed toward families.
   *
   * @see [PublisherAdRequest.Builder.setIsDesignedForFamilies] for more information
   */
  @Deprecated(message = "Deprecated by PublishAdRequest.Builder")
  fun setIsDesignedForFamilies(value: Boolean): WelredorAdRequestBuilder {
    builder.setIsDesignedForFamilies(value)
    return this
  }

  /**
   * Sets the location associated with an ad request.
   *
   * @see [PublisherAdRequest.Builder.setLocation] for more information
   */
  fun setLocation(value: Location): WelredorAdRequestBuilder {
    builder.setLocation(value)
    return this
  }

  /**
   * Indicates that impressions will be recorded manually.
   *
   * @see [PublisherAdRequest.Builder.setManualImpressionsEnabled] for more information
   */
  @Deprecated(message = "Deprecated by PublishAdRequest.Builder")
  fun setManualImpressionsEnabled(value: Boolean): WelredorAdRequestBuilder {
    builder.setManualImpressionsEnabled(value)
    return this
  }

  /**
   * Sets any publisher provided ID.
   *
   * @see [PublisherAdRequest.Builder.setPublisherProvidedId] for more information
   */
  fun setPublisherProvidedId(value: String): WelredorAdRequestBuilder {
    builder.setPublisherProvidedId(value)
    return this
  }

  /**
   * Sets the Request Agent string to identify the source of ad requests.
   *
   * @see [PublisherAdRequest.Builder.setRequestAgent] for more information
   */
  fun setRequestAgent(value: String): WelredorAdRequestBuilder {
    builder.setRequestAgent(value)
    return this
  }

  /**
   * Tags this ad request for child-directed treatment.
   *
   * @see [PublisherAdRequest.Builder.tagForChildDirectedTreatment] for more information
   */
  fun tagForChildDirectedTreatment(value: Boolean): WelredorAdRequestBuilder {
    builder.tagForChildDirectedTreatment(value)
    return this
  }
}
