/*
 * Dagger factory that builds PurchaseUtilNew from a PurchaseRepository provider. Each get call
 * asks the provider for a repository and returns a new PurchaseUtilNew around it, so sharing one
 * instance is left to whatever wraps this factory.
 */
package com.renvevik.util;

import com.renvevik.data.repository.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseUtilNew_Factory implements Factory<PurchaseUtilNew> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public PurchaseUtilNew_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public PurchaseUtilNew get() {
    return newInstance(purchaseRepositoryProvider.get());
  }

  // Wraps a javax.inject Provider as Dagger's own Provider type, so both kinds of provider can
  // build the same factory.
  public static PurchaseUtilNew_Factory create(
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new PurchaseUtilNew_Factory(Providers.asDaggerProvider(purchaseRepositoryProvider));
  }

  public static PurchaseUtilNew_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new PurchaseUtilNew_Factory(purchaseRepositoryProvider);
  }

  public static PurchaseUtilNew newInstance(PurchaseRepository purchaseRepository) {
    return new PurchaseUtilNew(purchaseRepository);
  }
}
