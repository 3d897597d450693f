/*
 * Member-injection method that the singleton component implements for ObradexApplication.
 */
package com.renvevik;

public interface ObradexApplication_GeneratedInjector {
  void injectObradexApplication(ObradexApplication obradexApplication);
}
